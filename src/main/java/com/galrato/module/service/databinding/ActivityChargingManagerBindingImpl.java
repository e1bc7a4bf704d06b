/*
 * Binds the charging-manager screen. It reads a total and a time range from ObservableFields on
 * the activity, chooses a hint from the view model's vehicle LiveData, and gives three views click
 * listeners that call the event listener. Setters and observer callbacks OR bits into mDirtyFlags
 * under a lock. executeBindings takes the flags, clears them, recomputes only the groups whose
 * bits are set and writes the matching TextViews. Each read also re-registers an observer on slots
 * 0 to 2, so a later change to one of those fields comes back through onFieldChange as a new bit
 * and triggers another pass.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

public class ActivityChargingManagerBindingImpl extends ActivityChargingManagerBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Located views fill slots 5 to 15. Slots 0 to 4 hold the root, ivBack, tvVehicleValue,
        // tvTimeValue and the total TextView kept in mboundView4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.cl_vehicle_container, 6);
        sViewsWithIds.put(R.id.tv_vehicle, 7);
        sViewsWithIds.put(R.id.tv_driver, 8);
        sViewsWithIds.put(R.id.tv_driver_value, 9);
        sViewsWithIds.put(R.id.cl_time_container, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_stats_title, 12);
        sViewsWithIds.put(R.id.ll_stats, 13);
        sViewsWithIds.put(R.id.tv_recent_records, 14);
        sViewsWithIds.put(R.id.rv_recent_records, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /* Dirty flags:
        0x1   activity.totalChargingNums
        0x2   viewModel.vehicleList
        0x4   activity.timeRange
        0x8   eventListener
        0x10  activity
        0x20  viewModel
        0x40  full rebind
        0x80  / 0x100  vehicle list value present / null
        0x200 / 0x400  vehicle selected / not selected
    */
    private long mDirtyFlags = -1L;

    public ActivityChargingManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 16 slots, for indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityChargingManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Watches 3 observed slots: 0 for the total field, 1 for the vehicle list and 2 for the
        // time-range field, as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTimeValue.setTag(null);
        this.tvVehicleValue.setTag(null);
        setRootTag(root);
        // Each id matches a case in _internalCallbackOnClick. executeBindings attaches 1 to
        // ivBack, 2 to tvVehicleValue and 3 to tvTimeValue.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so it forces every group
                // to be recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches none of the three branches returns false and leaves every field
        // unchanged.
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity.ClickHandler) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.ChargingManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 belongs to both the 0x51 and 0x54 masks, so a new activity refreshes the total
            // and the time range, including their observer registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity.ClickHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // 0x8 belongs to no mask, because the listeners read mEventListener on each click and
            // no view has to change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.ChargingManagerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 belongs to the 0x62 mask, so a new view model re-reads the vehicle list and
            // recomputes the hint.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. A
        // true result makes the base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityTotalChargingNums((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleList((androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.GarageBean>>) object, fieldId);
            case 2 :
                return onChangeActivityTimeRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityTotalChargingNums(androidx.databinding.ObservableField<java.lang.String> ActivityTotalChargingNums, int fieldId) {
        // Only a whole-object change counts. An ObservableField reports set with BR._all, while
        // any other id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleList(androidx.lifecycle.MutableLiveData<java.util.List<com.galrato.basemodule.data.network.model.GarageBean>> ViewModelVehicleList, int fieldId) {
        // Sets 0x2 so the next pass re-reads the list's current value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityTimeRange(androidx.databinding.ObservableField<java.lang.String> ActivityTimeRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass marks the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity activity = mActivity;
        com.galrato.module.service.viewmodel.ChargingManagerViewModel viewModel = mViewModel;
        java.lang.String vehicleHintText = null;
        androidx.databinding.ObservableField<java.lang.String> activityTotalChargingNums = null;
        java.lang.String activityTotalChargingNumsVal = null;
        androidx.databinding.ObservableField<java.lang.String> activityTimeRange = null;
        java.lang.String activityTimeRangeVal = null;
        androidx.lifecycle.LiveData<java.util.List<com.galrato.basemodule.data.network.model.GarageBean>> viewModelVehicleList = null;
        java.util.List<com.galrato.basemodule.data.network.model.GarageBean> viewModelVehicleListValue = null;
        boolean viewModelVehicleListValueNull = false;
        boolean viewModelVehicleListEmpty = false;
        // Starts as true, so a missing view model, a missing LiveData or a null value all lead to
        // the first hint string.
        boolean vehicleNotSelected = true;

        // 0x55 joins the full-rebind, activity, time-range and total bits. The inner masks 0x51
        // and 0x54 split it: for example, flags of 0x1 enter the total block but skip the time
        // range.
        if ((dirtyFlags & 0x55L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {

                    if (activity != null) {
                        // read activity.totalChargingNums
                        activityTotalChargingNums = activity.getTotalText();
                    }
                    // Runs even when the field is null, so slot 0 follows the activity's current
                    // field, or drops its observer when there is none.
                    updateRegistration(0, activityTotalChargingNums);


                    if (activityTotalChargingNums != null) {
                        // read activity.totalChargingNums.get()
                        activityTotalChargingNumsVal = activityTotalChargingNums.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (activity != null) {
                        // read activity.timeRange
                        activityTimeRange = activity.getSelectionText();
                    }
                    // Keeps slot 2 on the activity's current time-range field, as slot 0 does for
                    // the total.
                    updateRegistration(2, activityTimeRange);


                    if (activityTimeRange != null) {
                        // read activity.timeRange.get()
                        activityTimeRangeVal = activityTimeRange.get();
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vehicleList
                    viewModelVehicleList = viewModel.getGarageVehicles();
                }
                // Re-points slot 1 at the view model's current LiveData, which is null when the
                // view model is.
                updateLiveDataRegistration(1, viewModelVehicleList);


                if (viewModelVehicleList != null) {
                    // read viewModel.vehicleList.getValue()
                    viewModelVehicleListValue = viewModelVehicleList.getValue();
                }

                // Bits 0x100 and 0x80 are set only in the local copy, to pick the branch below,
                // and never reach mDirtyFlags.
                viewModelVehicleListValueNull = (viewModelVehicleListValue) == (null);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelVehicleListValueNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The size is read only when a value exists (0x80), and an empty list is treated the same
        // as a missing one.
        if ((dirtyFlags & 0x80L) != 0) {
                // read viewModel.vehicleList.getValue().size() == 0
                viewModelVehicleListEmpty = (viewModelVehicleListValue != null ? viewModelVehicleListValue.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (!viewModelVehicleListValueNull) {
                    // Worked cases: a null value keeps true, an empty list gives true, and a list
                    // of two gives false.
                    vehicleNotSelected = viewModelVehicleListEmpty;
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(vehicleNotSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // Shows the first string when there is no vehicle list or it is empty, and the
                // second string otherwise.
                vehicleHintText = vehicleNotSelected ? "\u8bf7\u9009\u62e9" : "\u5df2\u9009\u62e9";
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // The listeners are fixed objects, so they are attached only on a full rebind and
                // not on each data change.
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvTimeValue, mCallback3);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvVehicleValue, mCallback2);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                // Written only when the total's group is dirty. A null value is passed through
                // when the activity or its field is null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, activityTotalChargingNumsVal);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeValue, activityTimeRangeVal);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // Written whenever the list, the view model or a full rebind is marked, even if
                // the chosen string is unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleValue, vehicleHintText);
        }
    }

    // Dispatches a click by callback id: 1 back, 2 vehicle, 3 date
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mEventListener once. With no listener set a click does nothing, and an id outside
        // 1 to 3 is ignored.
        com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity.ClickHandler eventListener = mEventListener;
        switch (sourceId) {
            case 1:
                if (eventListener != null) {
                    eventListener.onBackClick(callbackArg_0);
                }
                break;
            case 2:
                if (eventListener != null) {
                    eventListener.onVehicleClick(callbackArg_0);
                }
                break;
            case 3:
                if (eventListener != null) {
                    eventListener.onDateClick(callbackArg_0);
                }
                break;
        }
    }
}
