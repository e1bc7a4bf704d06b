/*
 * Declares the binding type for activity_address_main, exposing the home and company rows, their
 * text and arrow views and the title bar view. It also holds two bindable variables, an event
 * handler and a view model. The getters read the public fields, and the abstract setters are
 * implemented by the concrete subclass that fills these fields. Static inflate and bind factories
 * create instances for the activity_address_main layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.activity.AddressMainActivity;
import com.belsaren.tab.minelibrary.model.MineAddressMainViewModel;

public abstract class ActivityAddressMainBinding extends ViewDataBinding {

    /**
     * Holds the handler that the subclass setter writes and getEventListener returns; it is null
     * until a handler is set.
     */
    @Bindable
    public AddressMainActivity.AddressHandler mEventListener;

    /**
     * Holds the view model that the subclass setter writes and getViewModel returns; it is null
     * until one is set.
     */
    @Bindable
    public MineAddressMainViewModel mViewModel;

    @NonNull
    public final ConstraintLayout clCompany;

    @NonNull
    public final ConstraintLayout clHome;

    @NonNull
    public final View llTitleBar;

    @NonNull
    public final ImageView next1;

    @NonNull
    public final ImageView next2;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvHomeAddress;

    @NonNull
    public final TextView tvHomeCompany;

    /**
     * The argument order here must match the order in which the subclass constructor casts its
     * bindings array, so reordering either side swaps views between fields.
     */
    public ActivityAddressMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCompany, ConstraintLayout clHome, View llTitleBar, ImageView next1, ImageView next2, TextView tvCompany, TextView tvHome, TextView tvHomeAddress, TextView tvHomeCompany) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCompany = clCompany;
        this.clHome = clHome;
        this.llTitleBar = llTitleBar;
        this.next1 = next1;
        this.next2 = next2;
        this.tvCompany = tvCompany;
        this.tvHome = tvHome;
        this.tvHomeAddress = tvHomeAddress;
        this.tvHomeCompany = tvHomeCompany;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityAddressMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_address_main and returns the concrete binding that inflateInternal
        // creates for that layout id.
        return ViewDataBinding.<ActivityAddressMainBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_address_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityAddressMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressMainBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_address_main, null, false, component);
    }

    /**
     * Wraps a view that already holds an inflated activity_address_main layout instead of
     * inflating a new one.
     */
    public static ActivityAddressMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddressMainBinding)bind(component, view, com.belsaren.tab.minelibrary.R.layout.activity_address_main);
    }

    @Nullable
    public AddressMainActivity.AddressHandler getEventListener() {
        return mEventListener;
    }

    /**
     * The subclass decides whether setting the handler triggers any rebind work.
     */
    public abstract void setEventListener(@Nullable AddressMainActivity.AddressHandler eventListener);

    @Nullable
    public MineAddressMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass decides whether setting the view model triggers any rebind work.
     */
    public abstract void setViewModel(@Nullable MineAddressMainViewModel viewModel);
}
