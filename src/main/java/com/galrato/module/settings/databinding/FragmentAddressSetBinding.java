/*
 * Declares typed view fields and two bindable variables, a fragment and a view model, for the
 * fragment_address_set layout, and leaves both setters to a subclass. The static inflate and bind
 * methods resolve that layout resource and return the result cast to this type. The overloads
 * without a component pass the default DataBindingComponent. Callers set the fragment and view
 * model after creating the binding; the implementation in this package reads the view model while
 * binding and the fragment when a click arrives.
 */
package com.galrato.module.settings.databinding;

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

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.settings.address.AddressSetFragment;
import com.galrato.module.settings.viewmodel.AddressSetViewModel;

public abstract class FragmentAddressSetBinding extends ViewDataBinding {
    /**
     * Set through setFragment; it stays null until a caller sets it.
     */
    @Bindable
    public AddressSetFragment mFragment;

    /**
     * Set through setViewModel. Its homeAddress and companyAddress LiveData feed the two address
     * text views.
     */
    @Bindable
    public AddressSetViewModel mViewModel;

    @NonNull
    public final ConstraintLayout clAddress;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHomeLine;

    @NonNull
    public final ImageView next1;

    @NonNull
    public final ImageView next2;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvCompanyAddress;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvHomeAddress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewCompany;

    @NonNull
    public final View viewHome;

    /**
     * Receives the views in the order the implementation casts them from its bindings array.
     * _localFieldCount is the number of observable fields the subclass may register, which is two
     * for this layout.
     */
    public FragmentAddressSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout clAddress, ConstraintLayout clTitle, ImageView ivBack,
                                        ImageView ivHomeLine, ImageView next1, ImageView next2, TextView tvCompany,
                                        TextView tvCompanyAddress, TextView tvHome, TextView tvHomeAddress,
                                        TextView tvTitle, View viewCompany, View viewHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddress = clAddress;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivHomeLine = ivHomeLine;
        this.next1 = next1;
        this.next2 = next2;
        this.tvCompany = tvCompany;
        this.tvCompanyAddress = tvCompanyAddress;
        this.tvHome = tvHome;
        this.tvHomeAddress = tvHomeAddress;
        this.tvTitle = tvTitle;
        this.viewCompany = viewCompany;
        this.viewHome = viewHome;
    }

    /**
     * attachToParent works as in LayoutInflater.inflate. It uses the default DataBindingComponent.
     */
    @NonNull
    public static FragmentAddressSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                    boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is the DataBindingComponent handed on to binding adapters.
     */
    @Deprecated
    @NonNull
    public static FragmentAddressSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
                                                    @Nullable Object component) {
        return (FragmentAddressSetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_address_set, viewGroup, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the root is not attached to any container.
     */
    @NonNull
    public static FragmentAddressSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflate with an explicitly given component.
     */
    @Deprecated
    @NonNull
    public static FragmentAddressSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (FragmentAddressSetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_address_set, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static FragmentAddressSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the fragment_address_set layout id and the given component to ViewDataBinding.bind.
     */
    @Deprecated
    public static FragmentAddressSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddressSetBinding) ViewDataBinding.bind(component, view, R.layout.fragment_address_set);
    }

    /**
     * Returns the value last stored by setFragment, or null.
     */
    @Nullable
    public AddressSetFragment getFragment() {
        return this.mFragment;
    }

    /**
     * The implementation stores the value, sets its dirty flag and requests a rebind.
     */
    public abstract void setFragment(@Nullable AddressSetFragment AddressSetFragment);

    @Nullable
    public AddressSetViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable AddressSetViewModel AddressSetViewModel);
}
