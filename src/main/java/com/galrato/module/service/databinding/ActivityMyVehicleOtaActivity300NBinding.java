/*
 * Declares the abstract binding type for the activity_my_vehicle_ota_activity300_n layout, with
 * static helpers to inflate the layout or bind an existing view. Each helper without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart. The
 * counterpart calls ViewDataBinding.inflateInternal or bind with this layout's resource id and
 * casts the result to this type.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

public abstract class ActivityMyVehicleOtaActivity300NBinding extends ViewDataBinding {

    /**
     * localFieldCount sets the number of observable slots in ViewDataBinding; the implementation
     * in this package passes zero.
     */
    public ActivityMyVehicleOtaActivity300NBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ActivityMyVehicleOtaActivity300NBinding inflateFromInflater(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoRoot(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    @NonNull
    public static ActivityMyVehicleOtaActivity300NBinding inflateWithComponentNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false for attach returns a root view that belongs to no
        // ViewGroup.
        return (ActivityMyVehicleOtaActivity300NBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_vehicle_ota_activity300_n, null, false, component);
    }

    @NonNull
    public static ActivityMyVehicleOtaActivity300NBinding inflateFromInflaterAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    @NonNull
    public static ActivityMyVehicleOtaActivity300NBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root.
        return (ActivityMyVehicleOtaActivity300NBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_vehicle_ota_activity300_n, root, attachToRoot, component);
    }

    public static ActivityMyVehicleOtaActivity300NBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    public static ActivityMyVehicleOtaActivity300NBinding bindFromViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The layout id tells bind which binding to create
        // for it.
        return (ActivityMyVehicleOtaActivity300NBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_vehicle_ota_activity300_n);
    }

}
