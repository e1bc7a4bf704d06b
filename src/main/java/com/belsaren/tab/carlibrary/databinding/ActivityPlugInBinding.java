/*
 * Holds the five views of the plug-in layout that screen code reaches, plus two bindable
 * variables, a click handler and a VehicleChargeViewModel. Each variable has a getter here and a
 * setter left to the subclass. The views are final and set once by the constructor, which the
 * generated subclass fills from its mapped view array.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_plug_in layout: the views its screen uses and its variables.
 */
public abstract class ActivityPlugInBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.CheckBox keepWarmSwitch;

    @NonNull
    public final android.widget.TextView keepWarmLabel;

    @NonNull
    public final android.view.View keepTimeRow;

    @NonNull
    public final android.widget.Button confirmButton;

    /**
     * The subclass's click listeners read this each time a view is clicked, so it may stay null
     * until setHandler is called without causing a failure.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity.ClickHandler mHandler;

    @Bindable
    protected com.belsaren.tab.carlibrary.model.VehicleChargeViewModel mViewModel;

    /**
     * Takes the views in the order close, switch, label, row, confirm; the subclass passes mapped
     * slots 1 to 5 in exactly that order.
     */
    protected ActivityPlugInBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView closeButton, android.widget.CheckBox keepWarmSwitch, android.widget.TextView keepWarmLabel, android.view.View keepTimeRow, android.widget.Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.keepWarmSwitch = keepWarmSwitch;
        this.keepWarmLabel = keepWarmLabel;
        this.keepTimeRow = keepTimeRow;
        this.confirmButton = confirmButton;
    }

    /**
     * In the subclass this also sets every dirty bit, notifies BR.handler and requests a rebind.
     */
    public abstract void setHandler(@Nullable com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity.ClickHandler handler);

    @Nullable
    public com.belsaren.tab.carlibrary.activity.plugin.PlugInActivity.ClickHandler getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleChargeViewModel viewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.VehicleChargeViewModel getViewModel() {
        return mViewModel;
    }
}
