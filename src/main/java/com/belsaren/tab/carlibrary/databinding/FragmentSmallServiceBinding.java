/*
 * Declares the binding for the small service layout: a list container with three recycler views, a
 * title and a subtitle. It adds two bindable variables, a click handler and the owning fragment.
 * The static factories either inflate fragment_small_service or bind an existing view tree,
 * filling in the default data binding component when none is given. Both variables follow one
 * pattern: an abstract setter implemented by the concrete binding, and a getter that returns the
 * public field, which stays null until set.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.fragment.ServiceSmallFragment;

public abstract class FragmentSmallServiceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final RecyclerView thirdRecycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Set through setHandler and null until then; getHandler returns it without checks.
     */
    @Bindable
    public ServiceSmallFragment.ServiceItemClickListener handler;

    @Bindable
    public ServiceSmallFragment fragment;

    /**
     * Views must be passed in parameter order. The three recycler views share one type, so
     * swapping them still compiles but binds the wrong list.
     */
    public FragmentSmallServiceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout listContainer, RecyclerView firstRecycler,
            RecyclerView secondRecycler, RecyclerView thirdRecycler, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static FragmentSmallServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmallServiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSmallServiceBinding)bind(component, view, R.layout.fragment_small_service);
    }

    @NonNull
    public static FragmentSmallServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmallServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // With attachToParent true the inflated root is added to group, and the returned binding
        // still refers to that root rather than to group.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmallServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
        return (FragmentSmallServiceBinding)inflateInternal(inflater, R.layout.fragment_small_service, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSmallServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentSmallServiceBinding)inflateInternal(inflater, R.layout.fragment_small_service, null, false, component);
    }

    public abstract void setHandler(@Nullable ServiceSmallFragment.ServiceItemClickListener handler);

    @Nullable
    public ServiceSmallFragment.ServiceItemClickListener getHandler() {
        return handler;
    }

    /**
     * Abstract like setHandler, so its effect on the views depends on the concrete binding.
     */
    public abstract void setFragment(@Nullable ServiceSmallFragment fragment);

    @Nullable
    public ServiceSmallFragment getFragment() {
        return fragment;
    }
}
