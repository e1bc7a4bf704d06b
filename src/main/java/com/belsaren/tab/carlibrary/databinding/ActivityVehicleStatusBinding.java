/*
 * Declares the vehicle status screen's binding: typed references to 21 views covering status and
 * mileage text, window and door indicators, four door images with matching animation images, a
 * taildoor, tire texts and a stop image. It also declares two bindable variables, the activity and
 * a view model. A subclass finds the views in the inflated layout and passes them to the
 * constructor, after which the view fields stay fixed. The subclass implements both setters, and
 * the getters return the last value set, or null before any set.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_vehicle_status layout: the views its screen uses and its variables.
 */
public abstract class ActivityVehicleStatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView mileageLabel;

    @NonNull
    public final android.widget.TextView mileageValue;

    /**
     * windowState and doorState are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final android.view.View windowState;

    @NonNull
    public final android.view.View doorState;

    @NonNull
    public final android.widget.TextView tvTaildoor;

    @NonNull
    public final android.widget.ImageView ivLfDoor;

    @NonNull
    public final android.widget.ImageView ivRfDoor;

    @NonNull
    public final android.widget.ImageView ivLrDoor;

    @NonNull
    public final android.widget.ImageView ivRrDoor;

    @NonNull
    public final android.widget.ImageView ivTaildoor;

    /**
     * The four door animation images are declared in the order left front, left rear, right front,
     * right rear, which differs from the static door images above.
     */
    @NonNull
    public final android.widget.ImageView ivLfDoorAnim;

    @NonNull
    public final android.widget.ImageView ivLrDoorAnim;

    @NonNull
    public final android.widget.ImageView ivRfDoorAnim;

    @NonNull
    public final android.widget.ImageView ivRrDoorAnim;

    @NonNull
    public final android.widget.TextView tvWheel;

    /**
     * In the shown subclass, these four tire texts (front, third, rear and fourth) show the view
     * model's matching tire status LiveData.
     */
    @NonNull
    public final android.widget.TextView tvFrontTires;

    @NonNull
    public final android.widget.TextView tvThirdTires;

    @NonNull
    public final android.widget.TextView tvRearTires;

    @NonNull
    public final android.widget.TextView tvFourthTires;

    @NonNull
    public final android.widget.ImageView ivCarStop;

    /**
     * Holds the screen's activity. The shown subclass stores it in setActivity, but none of its
     * bindings read it.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.activity.VehicleStatusActivity mActivity;

    /**
     * Holds the view model whose seven LiveData values the shown subclass reads on every binding
     * pass.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.model.VehicleStatusViewModel mViewModel;

    /**
     * Receives all 21 views in this fixed order, matching bindings slots 1 to 21 in the subclass.
     * localFieldCount sizes ViewDataBinding's table of observed fields.
     */
    protected ActivityVehicleStatusBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView statusText, android.widget.TextView mileageLabel, android.widget.TextView mileageValue, android.view.View windowState, android.view.View doorState, android.widget.TextView tvTaildoor, android.widget.ImageView ivLfDoor, android.widget.ImageView ivRfDoor, android.widget.ImageView ivLrDoor, android.widget.ImageView ivRrDoor, android.widget.ImageView ivTaildoor, android.widget.ImageView ivLfDoorAnim, android.widget.ImageView ivLrDoorAnim, android.widget.ImageView ivRfDoorAnim, android.widget.ImageView ivRrDoorAnim, android.widget.TextView tvWheel, android.widget.TextView tvFrontTires, android.widget.TextView tvThirdTires, android.widget.TextView tvRearTires, android.widget.TextView tvFourthTires, android.widget.ImageView ivCarStop) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
        this.mileageLabel = mileageLabel;
        this.mileageValue = mileageValue;
        this.windowState = windowState;
        this.doorState = doorState;
        this.tvTaildoor = tvTaildoor;
        this.ivLfDoor = ivLfDoor;
        this.ivRfDoor = ivRfDoor;
        this.ivLrDoor = ivLrDoor;
        this.ivRrDoor = ivRrDoor;
        this.ivTaildoor = ivTaildoor;
        this.ivLfDoorAnim = ivLfDoorAnim;
        this.ivLrDoorAnim = ivLrDoorAnim;
        this.ivRfDoorAnim = ivRfDoorAnim;
        this.ivRrDoorAnim = ivRrDoorAnim;
        this.tvWheel = tvWheel;
        this.tvFrontTires = tvFrontTires;
        this.tvThirdTires = tvThirdTires;
        this.tvRearTires = tvRearTires;
        this.tvFourthTires = tvFourthTires;
        this.ivCarStop = ivCarStop;
    }

    /**
     * In the shown subclass this stores the activity, marks every binding dirty, notifies property
     * callbacks and schedules a rebind. Null is accepted.
     */
    public abstract void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.VehicleStatusActivity activity);

    @Nullable
    public com.belsaren.tab.carlibrary.activity.VehicleStatusActivity getActivity() {
        return mActivity;
    }

    /**
     * In the shown subclass a new model makes the next pass re-register all seven LiveData. Null
     * blanks the seven bound texts.
     */
    public abstract void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleStatusViewModel viewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.VehicleStatusViewModel getViewModel() {
        return mViewModel;
    }
}
