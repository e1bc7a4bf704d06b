/*
 * Binds the vehicle status layout and keeps seven text views in step with seven LiveData fields of
 * the view model. The setters store a variable, mark everything dirty and schedule a rebind.
 * executeBindings then registers an observer on each LiveData under local ids 0 to 6 and copies
 * each current value into its text view. When a registered LiveData emits, the library calls
 * onFieldChange, which sets that id's dirty bit and requests another pass. The dirty flags are one
 * long guarded by this object's lock.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

/**
 * Binds activity_vehicle_status: views by id or binding tag, its variables set by the screen.
 */
public class ActivityVehicleStatusBindingImpl extends ActivityVehicleStatusBinding {

    /**
     * Slots 0 to 3 are absent because mapBindings finds the root and the three bound text views
     * (status, mileage label and mileage value) by their binding tags. The other 18 views sit at
     * slots 4 through 21 by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.window_state, 4);
        sViewsWithIds.put(R.id.door_state, 5);
        sViewsWithIds.put(R.id.tv_taildoor, 6);
        sViewsWithIds.put(R.id.iv_lf_door, 7);
        sViewsWithIds.put(R.id.iv_rf_door, 8);
        sViewsWithIds.put(R.id.iv_lr_door, 9);
        sViewsWithIds.put(R.id.iv_rr_door, 10);
        sViewsWithIds.put(R.id.iv_taildoor, 11);
        sViewsWithIds.put(R.id.iv_lf_door_anim, 12);
        sViewsWithIds.put(R.id.iv_lr_door_anim, 13);
        sViewsWithIds.put(R.id.iv_rf_door_anim, 14);
        sViewsWithIds.put(R.id.iv_rr_door_anim, 15);
        sViewsWithIds.put(R.id.tv_wheel, 16);
        sViewsWithIds.put(R.id.tv_front_tires, 17);
        sViewsWithIds.put(R.id.tv_third_tires, 18);
        sViewsWithIds.put(R.id.tv_rear_tires, 19);
        sViewsWithIds.put(R.id.tv_fourth_tires, 20);
        sViewsWithIds.put(R.id.iv_car_stop, 21);
    }

    /**
     * All bits set means everything is pending. onFieldChange adds single bits to this value.
     */
    private long mDirtyFlags = -1L;

    public ActivityVehicleStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 22 slots: the root at 0 plus the 21 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ActivityVehicleStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as localFieldCount, one observer slot for each LiveData registered in
        // executeBindings under ids 0 to 6.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[21]);
        // Clears the binding tags used to locate the three text-bound views and the root.
        // setRootTag then stores this binding on the root.
        statusText.setTag(null);
        mileageLabel.setTag(null);
        mileageValue.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, which makes the first LiveData
        // registrations and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter, invalidateAll or LiveData change until executeBindings zeroes the
        // flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes BR ids to the typed setters and returns false for ids this layout does not
        // declare. A value of the wrong type throws ClassCastException at the cast.
        if (BR.activity == variableId) {
            setActivity((com.belsaren.tab.carlibrary.activity.VehicleStatusActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.VehicleStatusViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.VehicleStatusActivity activity) {
        // Stored before the flags change, so the scheduled pass sees it.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.VehicleStatusViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs when a registered LiveData emits. It sets the bit for that local id, so id 3
     * (frontTireStatus) ORs in 1L << 3 = 8. Returning true asks the library to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Every pass re-reads all seven LiveData and resets all seven texts, whichever bits were
        // set.
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every lookup below uses the same view model. A null model
        // makes every LiveData null.
        final com.belsaren.tab.carlibrary.model.VehicleStatusViewModel viewModel = mViewModel;
        LiveData<?> live0 = viewModel == null ? null : viewModel.statusText;
        // Observes live0 under local id 0, replacing any LiveData registered there before. Passing
        // null removes the observer. Ids 1 to 6 follow the same pattern for the other six fields.
        updateLiveDataRegistration(0, live0);
        // getValue is null while the LiveData has never been given a value.
        Object value0 = live0 == null ? null : live0.getValue();
        LiveData<?> live1 = viewModel == null ? null : viewModel.mileageLabel;
        updateLiveDataRegistration(1, live1);
        Object value1 = live1 == null ? null : live1.getValue();
        LiveData<?> live2 = viewModel == null ? null : viewModel.mileageValue;
        updateLiveDataRegistration(2, live2);
        Object value2 = live2 == null ? null : live2.getValue();
        LiveData<?> live3 = viewModel == null ? null : viewModel.frontTireStatus;
        updateLiveDataRegistration(3, live3);
        Object value3 = live3 == null ? null : live3.getValue();
        LiveData<?> live4 = viewModel == null ? null : viewModel.thirdTireStatus;
        updateLiveDataRegistration(4, live4);
        Object value4 = live4 == null ? null : live4.getValue();
        LiveData<?> live5 = viewModel == null ? null : viewModel.rearTireStatus;
        updateLiveDataRegistration(5, live5);
        Object value5 = live5 == null ? null : live5.getValue();
        LiveData<?> live6 = viewModel == null ? null : viewModel.fourthTireStatus;
        updateLiveDataRegistration(6, live6);
        Object value6 = live6 == null ? null : live6.getValue();
        // A null result, from a missing model, LiveData or value, shows as an empty string.
        // Anything else goes through String.valueOf, so an Integer 120 shows as "120".
        statusText.setText(value0 == null ? "" : String.valueOf(value0));
        mileageLabel.setText(value1 == null ? "" : String.valueOf(value1));
        mileageValue.setText(value2 == null ? "" : String.valueOf(value2));
        // Front, third, rear and fourth tire status go to the tire texts of the same names.
        tvFrontTires.setText(value3 == null ? "" : String.valueOf(value3));
        tvThirdTires.setText(value4 == null ? "" : String.valueOf(value4));
        tvRearTires.setText(value5 == null ? "" : String.valueOf(value5));
        tvFourthTires.setText(value6 == null ? "" : String.valueOf(value6));
    }
}
