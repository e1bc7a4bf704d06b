/*
 * Declares the binding type for the activity_address_admin layout, exposing its title bar view and
 * two text views as final fields and offering static factories. Factories without a component
 * argument use DataBindingUtil's default component. The others pass the layout id to
 * inflateInternal or bind, which build the concrete binding. The type declares no variables, so it
 * has nothing to observe.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddressAdminBinding extends ViewDataBinding {

    @NonNull
    public final View llTitleBar;

    @NonNull
    public final TextView tvNavigation;

    @NonNull
    public final TextView tvTakeover;

    /**
     * _localFieldCount goes to the base class as the number of observable fields; each view
     * reference is assigned once and never changes.
     */
    public ActivityAddressAdminBinding(Object _bindingComponent, View _root, int _localFieldCount, View llTitleBar, TextView tvNavigation, TextView tvTakeover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitleBar = llTitleBar;
        this.tvNavigation = tvNavigation;
        this.tvTakeover = tvTakeover;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityAddressAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressAdminBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressAdminBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_address_admin, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ActivityAddressAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressAdminBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddressAdminBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_address_admin, null, false, component);
    }

    /**
     * Wraps a view that already holds an inflated activity_address_admin layout instead of
     * inflating a new one.
     */
    public static ActivityAddressAdminBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddressAdminBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddressAdminBinding)bind(component, view, com.belsaren.tab.minelibrary.R.layout.activity_address_admin);
    }
}
