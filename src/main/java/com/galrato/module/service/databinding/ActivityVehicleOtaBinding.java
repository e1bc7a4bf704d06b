/*
 * Gives typed entry points for the activity_vehicle_ota layout: each bind or inflate method passes
 * the layout id and a binding component to ViewDataBinding and casts the result to this type. The
 * methods without a component argument use DataBindingUtil's default component.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

public abstract class ActivityVehicleOtaBinding extends ViewDataBinding {
    public ActivityVehicleOtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Binds a view already inflated from activity_vehicle_ota; the cast would fail on a view from
     * another layout.
     */
    public static ActivityVehicleOtaBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVehicleOtaBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return ((ActivityVehicleOtaBinding)bind(bindingComponent, view, R.layout.activity_vehicle_ota));
    }

    @NonNull
    public static ActivityVehicleOtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehicleOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVehicleOtaBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ((ActivityVehicleOtaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vehicle_ota, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static ActivityVehicleOtaBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ((ActivityVehicleOtaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vehicle_ota, null, false, bindingComponent));
    }
}
