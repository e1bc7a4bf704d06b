/*
 * Binds the OTA new-version screen's views to a MyVehicleOtaViewModel300N and sends clicks on four
 * views to a NewVersionFragment300N.ClickHandler. The setters and the LiveData change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, then refreshes only the views whose bits are set. Six LiveData fields of
 * the view model are watched through registration slots 0 to 5. The slot number links
 * updateLiveDataRegistration, onFieldChange and the low flag bits. Clicks pass through
 * ClickHandler objects, which call back into _internalCallbackOnClick with a numeric source id.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.adapter.ServiceBindingAdapters;
import com.galrato.module.service.ui.ota.NewVersionFragment300N;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

import callback.ClickHandler;

public class FragmentNewVersionFragment300NBindingImpl extends FragmentNewVersionFragment300NBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout includes no sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives mapBindings the view ids for array slots 13 to 19. Those views are only handed to
        // the base class and are never updated here; slots 0 to 12 are the views this class binds
        // and untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.iv_vehicle, 14);
        sViewsWithIds.put(R.id.tv_version_size, 15);
        sViewsWithIds.put(R.id.tv_log_title, 16);
        sViewsWithIds.put(R.id.tv_log_scroll, 17);
        sViewsWithIds.put(R.id.ll_sche, 18);
        sViewsWithIds.put(R.id.text_install_safety, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Row at slot 6 whose visibility follows viewModel.scheduled. It is kept here because the base
     * class does not expose it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree and fills a 20-slot array, indices 0 to 19. The private
     * constructor then casts each slot to its view type.
     */
    public FragmentNewVersionFragment300NBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNewVersionFragment300NBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData registration slots, matching cases 0 to 5 in
        // onFieldChange. The casts must follow the base constructor's parameter order, not index
        // order.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Clears the tag that mapBindings used to find each bound view, for indices 0 to 12. Slots
        // 13 to 19 were found by id, so they carry no such tag.
        this.cancelSubscribeButton.setTag(null);
        this.subscribeButton.setTag(null);
        this.versionActionButton.setTag(null);
        this.hintText.setTag(null);
        this.backImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.logContentText.setTag(null);
        this.stateText.setTag(null);
        this.stateInfoText.setTag(null);
        this.vehicleTypeText.setTag(null);
        this.versionNameText.setTag(null);
        this.loadProgressBar.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Source ids do not follow the field numbers: mCallback2 carries 3, mCallback3 carries 4
        // and mCallback4 carries 2. _internalCallbackOnClick switches on these ids.
        mCallback2 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 4);
        mCallback4 = new ClickHandler(this, 2);
        // Runs after the callbacks exist, because the first executeBindings attaches them under
        // the 0x100 bit that invalidateAll sets.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x100, not OR-ing it in. Every mask in executeBindings
     * contains 0x100, so the next pass rereads all LiveData and reattaches the click listeners;
     * only this bit triggers the listener block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set. It reads under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any other id, so callers can tell the variable
     * was not taken. A value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.ota.NewVersionFragment300N.ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x40, but no block in executeBindings depends on that bit alone.
     * _internalCallbackOnClick reads eventListener when each click arrives, so a new listener
     * takes effect on the next click without touching the views.
     */
    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.ota.NewVersionFragment300N.ClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    /**
     * Sets 0x80, which is part of every LiveData mask (0x181 to 0x1a0). The next pass therefore
     * rereads all six fields and moves each registration to the new model's LiveData. With a null
     * model the registrations are cleared and the views get null, 0 or false values.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings. An
     * unknown slot returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateLog((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNewVersionState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeScheduleTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNewVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeScheduleSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVehicleType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit for its slot, 1 shifted left by the slot number, so slot 0 gives
     * 0x1. It does this only for BR._all and returns true to report that a rebind is needed; any
     * other fieldId is ignored.
     */
    private boolean onChangeUpdateLog(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewVersionUpdateLog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewVersionState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNewVersionState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScheduleTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScheduleSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScheduleSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVehicleType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies then zeroes mDirtyFlags inside the lock. A change that lands during the pass sets
     * fresh bits for the next pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one model, even if setViewModel runs meanwhile.
        MyVehicleOtaViewModel300N viewModel = this.viewModel;
        String viewModelNewVersionUpdateLogValue = null;
        int viewModelNewVersionStateValue = 0;
        String viewModelStateMessage = null;
        String viewModelStateTitle = null;
        String viewModelScheduleTimeValue = null;
        String viewModelNewVersionNameValue = null;
        int viewModelScheduleSuccessVisibility = 0;
        String viewModelVehicleTypeValue = null;

        // 0x1bf covers bits 0 to 5, 7 and 8 but not 0x40. A pass caused only by setEventListener
        // therefore skips all reads.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Example: a remarkText change sets only 0x1, so only the 0x181 blocks run here and
            // below. 0x80 from setViewModel or 0x100 from invalidateAll matches every one of these
            // masks.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelNewVersionUpdateLog = (viewModel != null) ? viewModel.remarkText : null;
                // Re-registering on each pass keeps slot 0 observing the current model's
                // remarkText, not a previous model's.
                updateLiveDataRegistration(0, viewModelNewVersionUpdateLog);
                viewModelNewVersionUpdateLogValue = (viewModelNewVersionUpdateLog != null) ? viewModelNewVersionUpdateLog.getValue() : null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Integer> viewModelNewVersionState = (viewModel != null) ? viewModel.otaState : null;
                updateLiveDataRegistration(1, viewModelNewVersionState);
                // safeUnbox turns a missing Integer into 0. Example: with otaState unset,
                // setOtaProgress below still receives 0.
                viewModelNewVersionStateValue = ViewDataBinding.safeUnbox((viewModelNewVersionState != null) ? viewModelNewVersionState.getValue() : null);
                // Title and message come only from a model. With no model both stay null, and the
                // two state texts are cleared.
                if (viewModel != null) {
                    viewModelStateMessage = viewModel.getStateMessage(viewModelNewVersionStateValue);
                    viewModelStateTitle = viewModel.getStateTitle(viewModelNewVersionStateValue);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> viewModelScheduleTime = (viewModel != null) ? viewModel.scheduledTime : null;
                updateLiveDataRegistration(2, viewModelScheduleTime);
                viewModelScheduleTimeValue = (viewModelScheduleTime != null) ? viewModelScheduleTime.getValue() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> viewModelNewVersionName = (viewModel != null) ? viewModel.newVersionText : null;
                updateLiveDataRegistration(3, viewModelNewVersionName);
                viewModelNewVersionNameValue = (viewModelNewVersionName != null) ? viewModelNewVersionName.getValue() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> viewModelScheduleSuccess = (viewModel != null) ? viewModel.scheduled : null;
                updateLiveDataRegistration(4, viewModelScheduleSuccess);
                // A null scheduled value unboxes to false, which makes the row VISIBLE.
                boolean viewModelScheduleSuccessValue = ViewDataBinding.safeUnbox((viewModelScheduleSuccess != null) ? viewModelScheduleSuccess.getValue() : null);
                if (viewModelScheduleSuccessValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                // the row is hidden once the schedule succeeded
                viewModelScheduleSuccessVisibility = viewModelScheduleSuccessValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> viewModelVehicleType = (viewModel != null) ? viewModel.vehicleType : null;
                updateLiveDataRegistration(5, viewModelVehicleType);
                viewModelVehicleTypeValue = (viewModelVehicleType != null) ? viewModelVehicleType.getValue() : null;
            }
        }
        // Only invalidateAll sets 0x100, so listeners are attached once per full invalidation, not
        // on each data change.
        if ((dirtyFlags & 0x100L) != 0) {
            // Click routing: cancelSubscribeButton id 4 calls startCheck, subscribeButton id 3
            // calls showTimeDialog, versionActionButton id 2 calls onConfirmClick, and backImage
            // id 1 calls onCancelClick.
            BindingAdapters.setOnClick(this.cancelSubscribeButton, mCallback3);
            BindingAdapters.setOnClick(this.subscribeButton, mCallback2);
            BindingAdapters.setOnClick(this.versionActionButton, mCallback4);
            BindingAdapters.setOnClick(this.backImage, mCallback1);
        }
        // Each write reuses the mask of the read that produced its value. A local computed above
        // is only meaningful when that same mask matched.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelScheduleTimeValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView6.setVisibility(viewModelScheduleSuccessVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.logContentText, viewModelNewVersionUpdateLogValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.stateText, viewModelStateMessage);
            TextViewBindingAdapter.setText(this.stateInfoText, viewModelStateTitle);
            ServiceBindingAdapters.setOtaProgress(this.loadProgressBar, viewModelNewVersionStateValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleTypeText, viewModelVehicleTypeValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.versionNameText, viewModelNewVersionNameValue);
        }
    }

    /**
     * sourceId comes from the ClickHandler built in the constructor. The listener is read once per
     * click, a null listener drops the click, and an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        NewVersionFragment300N.ClickHandler eventListener = this.eventListener;
        switch(sourceId) {
            case 1: {
                if (eventListener != null) {
                    eventListener.onCancelClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (eventListener != null) {
                    eventListener.onConfirmClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (eventListener != null) {
                    eventListener.showTimeDialog();
                }
                break;
            }
            case 4: {
                if (eventListener != null) {
                    eventListener.startCheck();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remarkText
        flag 1 (0x2L): viewModel.otaState
        flag 2 (0x4L): viewModel.scheduledTime
        flag 3 (0x8L): viewModel.newVersionText
        flag 4 (0x10L): viewModel.scheduled
        flag 5 (0x20L): viewModel.vehicleType
        flag 6 (0x40L): eventListener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scheduled) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scheduled) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
