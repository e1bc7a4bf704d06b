/*
 * Declares the view fields and factory methods for the fragment_apa_vehicle_real layout, and
 * leaves the handling of the event listener to a concrete subclass. bind and the inflate variants
 * all pass that layout id to ViewDataBinding, using the default DataBindingComponent unless one is
 * passed in, and cast the result to this type. The eventListener field is @Bindable. Callers set
 * it through setEventListener so the subclass can flag a rebind, and getEventListener returns it
 * as stored, possibly null.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import com.galrato.basemodule.ui.view.DirectionalImageView;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.ApaVehicleRealFragment;

public abstract class FragmentApaVehicleRealBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView imgAll;
    @NonNull
    public final DirectionalImageView imgControl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTipState;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views that the subclass has already resolved from the inflated tree. The parameter
     * order, not the slot order, decides which view goes into which field, and _localFieldCount is
     * the number of observable fields the subclass tracks.
     */
    public FragmentApaVehicleRealBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTitle, ImageView imgAll, DirectionalImageView imgControl,
            ImageView ivBack, ImageView ivEdit, SurfaceView surfaceView, TextView tvTip,
            TextView tvTipState, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.imgAll = imgAll;
        this.imgControl = imgControl;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.surfaceView = surfaceView;
        this.tvTip = tvTip;
        this.tvTipState = tvTipState;
        this.tvTitle = tvTitle;
    }

    /**
     * Wraps a view already inflated from fragment_apa_vehicle_real, using the default component;
     * root is expected to be the top view of that layout.
     */
    public static FragmentApaVehicleRealBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApaVehicleRealBinding bindWithComponent(@NonNull View root, @Nullable Object component) {
        return (FragmentApaVehicleRealBinding) ViewDataBinding.bind(component, root, R.layout.fragment_apa_vehicle_real);
    }

    @NonNull
    public static FragmentApaVehicleRealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass the eventual parent so the root's layout params resolve against it; with attachToRoot
     * true, the view is also added to root.
     */
    @NonNull
    public static FragmentApaVehicleRealBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentApaVehicleRealBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentApaVehicleRealBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apa_vehicle_real, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentApaVehicleRealBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentApaVehicleRealBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apa_vehicle_real, null, false, component);
    }

    /**
     * May return null until setEventListener has been called.
     */
    @Nullable
    public ApaVehicleRealFragment.ControlClickHandler getEventListener() {
        return eventListener;
    }

    /**
     * The subclass in this module stores the value, marks the binding dirty and requests a rebind;
     * assigning the field directly skips those steps.
     */
    public abstract void setEventListener(@Nullable ApaVehicleRealFragment.ControlClickHandler eventListener);

    /**
     * Read by the subclass's handleClick at the moment of each click; while it is null, clicks are
     * dropped.
     */
    @Bindable
    public ApaVehicleRealFragment.ControlClickHandler eventListener;
}
