/*
 * Typed entry point for the fragment_vehicle_shares layout. Each inflate and bind overload hands
 * that layout id to ViewDataBinding and casts the result to this type. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take
 * one explicitly. Unlike the detail and host bindings, the bindable view model and listener fields
 * here are named viewModel and eventListener without a prefix, and the getters read those fields.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;

public abstract class FragmentVehicleSharesBinding extends ViewDataBinding {
    public FragmentVehicleSharesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setEventListener(@Nullable com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions eventListener);
    @Nullable
    public com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions getEventListener() {
        // Returns the stored field directly, with no copy and no rebind.
        return eventListener;
    }
    public abstract void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyVehicleViewModel viewModel);
    @Nullable
    public com.galrato.module.mine.viewmodel.MyVehicleViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static FragmentVehicleSharesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with attachToRoot false, so the returned root is not yet
        // in any hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVehicleSharesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleSharesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentVehicleSharesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_shares, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentVehicleSharesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentVehicleSharesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_shares, null, false, bindingComponent);
    }
    public static FragmentVehicleSharesBinding bind(@NonNull View view) {
        // Binds an existing view, which must have been inflated from fragment_vehicle_shares for
        // the cast to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVehicleSharesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentVehicleSharesBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_vehicle_shares);
    }
    /**
     * Subclass setters assign these unprefixed fields, and getViewModel and getEventListener
     * return them.
     */
    @Bindable
    public com.galrato.module.mine.viewmodel.MyVehicleViewModel viewModel;
    @Bindable
    public com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions eventListener;
}
