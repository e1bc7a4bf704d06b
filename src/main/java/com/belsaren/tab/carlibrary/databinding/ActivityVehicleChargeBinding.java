/*
 * Declares the vehicle charge screen's binding: typed references to its views and two bindable
 * variables, a click handler and a view model. A subclass locates the views in the inflated layout
 * and passes them to the constructor, so the view fields never change after that. The subclass
 * also implements the two setters. The getters return whatever was last set, or null before any
 * set.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_vehicle_charge layout: the views its screen uses and its variables.
 */
public abstract class ActivityVehicleChargeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView keepWarmText;

    @NonNull
    public final android.widget.TextView tvChargerConnectStatus;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPlugIn;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTvReserve;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMax;

    @NonNull
    public final android.widget.TextView vehicleName;

    @NonNull
    public final android.view.View chargeProgress;

    @NonNull
    public final android.widget.ImageView ivVehicleBg;

    /**
     * Holds the handler that the shown subclass's click listeners call. Only the subclass writes
     * it, in setClickHandler, and getClickHandler exposes it.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity.ClickHandler mClickHandler;

    /**
     * Holds the screen's view model. The subclass stores it in setViewModel but none of its
     * bindings read it.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.model.VehicleChargeViewModel mViewModel;

    /**
     * Takes each view already located by the subclass, in this fixed order. localFieldCount goes
     * straight to ViewDataBinding and sizes its table of observed fields.
     */
    protected ActivityVehicleChargeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView backButton, android.widget.TextView keepWarmText, android.widget.TextView tvChargerConnectStatus, androidx.constraintlayout.widget.ConstraintLayout clPlugIn, androidx.constraintlayout.widget.ConstraintLayout clTvReserve, androidx.constraintlayout.widget.ConstraintLayout clMax, android.widget.TextView vehicleName, android.view.View chargeProgress, android.widget.ImageView ivVehicleBg) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.keepWarmText = keepWarmText;
        this.tvChargerConnectStatus = tvChargerConnectStatus;
        this.clPlugIn = clPlugIn;
        this.clTvReserve = clTvReserve;
        this.clMax = clMax;
        this.vehicleName = vehicleName;
        this.chargeProgress = chargeProgress;
        this.ivVehicleBg = ivVehicleBg;
    }

    /**
     * In the shown subclass this stores the handler, marks every binding dirty and schedules a
     * rebind. Null is accepted and turns every click into a no-op.
     */
    public abstract void setClickHandler(@Nullable com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity.ClickHandler clickHandler);

    @Nullable
    public com.belsaren.tab.carlibrary.activity.charge.VehicleChargeActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * In the shown subclass this stores the model and schedules a rebind like setClickHandler, and
     * nothing reads it afterwards.
     */
    public abstract void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleChargeViewModel viewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.VehicleChargeViewModel getViewModel() {
        return mViewModel;
    }
}
