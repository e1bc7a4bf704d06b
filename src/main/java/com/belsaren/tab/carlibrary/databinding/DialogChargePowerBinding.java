package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.charge.ChargePowerDialogFragment;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

/**
 * Base class for a binding.
 */
public abstract class DialogChargePowerBinding extends ViewDataBinding {

    /**
     * Set through setVariable with the id BR.fragment, not a separate id. Click handlers read it
     * at click time, and while it is null the clicks do nothing.
     */
    @Bindable
    public ChargePowerDialogFragment chargePowerFragment;
    /**
     * Its chargeLimit LiveData decides which of the two check boxes is checked.
     */
    @Bindable
    public VehicleChargeViewModel viewModel;

    @NonNull
    public final TextView tvCancel;
    /**
     * Checked only when the charge limit is anything other than 90, including no value.
     */
    @NonNull
    public final CheckBox checkBox100;
    /**
     * Checked only when the charge limit is exactly 90.
     */
    @NonNull
    public final CheckBox checkBox90;
    @NonNull
    public final ConstraintLayout layoutPower100;
    @NonNull
    public final ConstraintLayout layoutPower90;
    @NonNull
    public final TextView tvPower100;
    @NonNull
    public final TextView tvPower90;
    @NonNull
    public final TextView tvTitle;

    /**
     * Initialize the base class and other members.
     * @param rootView The root to which this binding is attached.
     * @param localFieldCount The number of local fields.
     * @param bindingComponent The binding component.
     * @param tvCancel The View for referencing.
     * @param checkBox100 The View for referencing.
     * @param checkBox90 The View for referencing.
     * @param layoutPower100 The View for referencing.
     * @param layoutPower90 The View for referencing.
     * @param tvPower100 The View for referencing.
     * @param tvPower90 The View for referencing.
     * @param tvTitle The View for referencing.
     */
    public DialogChargePowerBinding(Object bindingComponent, View rootView, int localFieldCount,
            TextView tvCancel, CheckBox checkBox100, CheckBox checkBox90,
            ConstraintLayout layoutPower100, ConstraintLayout layoutPower90, TextView tvPower100,
            TextView tvPower90, TextView tvTitle) {
        // The subclass passes 1, for the chargeLimit LiveData it observes as local field 0.
        super(bindingComponent, rootView, localFieldCount);
        this.tvCancel = tvCancel;
        this.checkBox100 = checkBox100;
        this.checkBox90 = checkBox90;
        this.layoutPower100 = layoutPower100;
        this.layoutPower90 = layoutPower90;
        this.tvPower100 = tvPower100;
        this.tvPower90 = tvPower90;
        this.tvTitle = tvTitle;
    }

    /**
     * Sets the fragment variable value.
     * @param chargePowerFragment The variable value.
     */
    public abstract void setChargePowerFragment(@Nullable ChargePowerDialogFragment chargePowerFragment);

    /**
     * Gets the fragment variable value.
     * @return The variable value.
     */
    @Nullable
    public ChargePowerDialogFragment getChargePowerFragment() {
        // Returns null until set.
        return chargePowerFragment;
    }

    /**
     * Sets the viewModel variable value.
     * @param viewModel The variable value.
     */
    public abstract void setViewModel(@Nullable VehicleChargeViewModel viewModel);

    /**
     * Gets the viewModel variable value.
     * @return The variable value.
     */
    @Nullable
    public VehicleChargeViewModel getViewModel() {
        // Returns null until set. A null view model leaves checkBox100 checked.
        return viewModel;
    }

    /**
     * Inflates the views in the layout.
     * @param inflater The LayoutInflater object.
     * @return The ViewBinding object.
     */
    @NonNull
    public static DialogChargePowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the layout.
     * @param inflater The LayoutInflater object.
     * @param bindingComponent The binding component.
     * @return The ViewBinding object.
     */
    @Deprecated
    @NonNull
    public static DialogChargePowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root element's layout params are
        // not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_charge_power, null, false, bindingComponent);
    }

    /**
     * Inflates the views in the layout.
     * @param inflater The LayoutInflater object.
     * @param root The root.
     * @return The ViewBinding object.
     */
    @NonNull
    public static DialogChargePowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the layout.
     * @param inflater The LayoutInflater object.
     * @param root The root.
     * @param attachToRoot Attached to root.
     * @param bindingComponent The binding component.
     * @return The ViewBinding object.
     */
    @Deprecated
    @NonNull
    public static DialogChargePowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogChargePowerBinding>inflateInternal(inflater, R.layout.dialog_charge_power, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds the specified view root.
     * @param view The root view to bind to.
     * @return The ViewBinding object.
     */
    public static DialogChargePowerBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specified view root.
     * @param view The root view to bind to.
     * @param bindingComponent The binding component.
     * @return The ViewBinding object.
     */
    @Deprecated
    public static DialogChargePowerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root inflated from dialog_charge_power.
        return (DialogChargePowerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_charge_power);
    }
}
