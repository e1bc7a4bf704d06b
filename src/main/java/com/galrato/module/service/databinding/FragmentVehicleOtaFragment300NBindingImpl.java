/*
 * Binds the vehicle OTA screen layout to a MyVehicleOtaViewModel300N and a VehicleOtaFragment300N
 * click handler. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-registers observers on the view
 * model's five LiveData fields, and writes only the texts and visibilities whose bits are set.
 * Four ClickHandler instances send taps on the back icon, the settings icon, the check button and
 * the new-version row through _internalCallbackOnSourceClick to whatever listener is current at
 * tap time. Flag bit 7 (0x80) stands for a full rebind and is part of every update mask.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.ota.VehicleOtaFragment300N;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickCallback so the four ClickHandler objects made in the constructor
 * can call back into _internalCallbackOnSourceClick with their source id.
 */
public class FragmentVehicleOtaFragment300NBindingImpl extends FragmentVehicleOtaFragment300NBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by ID and land in slots 10 to 16 of the
        // bindings array; mapBindings fills slots 0 to 9 from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_vehicle, 12);
        sViewsWithIds.put(R.id.tv_current_version, 13);
        sViewsWithIds.put(R.id.web_load_progressbar, 14);
        sViewsWithIds.put(R.id.iv_new_lines, 15);
        sViewsWithIds.put(R.id.ll_versions, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Container in slot 4 with no public field; its visibility follows viewModel.queryingTask.
     */
    @NonNull
    private final LinearLayout mboundView4;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Each callback is created once in the constructor with a fixed source id (1 back, 2 settings,
     * 3 check version, 4 new-version row) and is attached to its view only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentVehicleOtaFragment300NBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, one for each index from 0 to 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleOtaFragment300NBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of LiveData slots, matching the registration ids 0 to 4
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[15]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[14]
            );
        // Clears the binding tags that mapBindings used to place these views in the array; views
        // found only by ID are not touched here.
        this.btnCheckVersion.setTag(null);
        this.clNew.setTag(null);
        this.ivBack.setTag(null);
        this.ivOtaSet.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvNewVersion.setTag(null);
        this.tvNewVersionValue.setTag(null);
        this.tvVehicleType.setTag(null);
        this.tvVersionHint.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Starts with a full rebind, so the first executeBindings pass fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them: bit 0x80 alone is enough, because
                // every update mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x20, which updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for variable ids this layout does not use; a value of the wrong type fails
     * with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setListener((VehicleOtaFragment300N.VehicleOtaFragment300NClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MyVehicleOtaViewModel300N) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable VehicleOtaFragment300N.VehicleOtaFragment300NClickHandler Listener) {
        // The listener is read from mListener at tap time, so the 0x20 bit set below matches none
        // of the update masks in executeBindings, and the rebind it requests changes no view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyVehicleOtaViewModel300N ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every LiveData mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
            // model re-registers all five observers and refreshes every text and visibility, but
            // it does not re-attach the click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // otaState, 1 installIdle, 2 queryingTask, 3 newVersionText, 4 vehicleType.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewVersionState((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmNewestVersion((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmNewVersionName((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmVehicleType((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVmNewVersionState(MutableLiveData<Integer> VmNewVersionState, int fieldId) {
        // Only a change reported as BR.all marks bit 0x1 and returns true; any other field id is
        // ignored and returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the hint text and the new-version row's visibility.
     */
    private boolean onChangeVmNewestVersion(MutableLiveData<Boolean> VmNewestVersion, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which drives the loading container and the hint's visibility.
     */
    private boolean onChangeVmIsLoading(MutableLiveData<Boolean> VmIsLoading, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which drives tvNewVersionValue.
     */
    private boolean onChangeVmNewVersionName(MutableLiveData<String> VmNewVersionName, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which drives tvVehicleType.
     */
    private boolean onChangeVmVehicleType(MutableLiveData<String> VmVehicleType, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        MyVehicleOtaViewModel300N viewModel = mViewModel;
        // viewModel.getStateSummary(safeUnbox(viewModel.otaState.getValue()))
        String viewModelGetStateSummary = null;
        // viewModel.installIdle ? @string/service_ota_version_newest : @string/service_ota_find_new_version
        String viewModelNewestVersionHint = null;
        // viewModel.installIdle ? View.GONE : View.VISIBLE
        int viewModelNewestVersionViewGONEViewVISIBLE = 0;
        // viewModel.queryingTask ? View.VISIBLE : View.GONE
        int viewModelMyIsLoadingViewVISIBLEViewGONE = 0;
        // viewModel.queryingTask ? View.INVISIBLE : View.VISIBLE
        int viewModelMyIsLoadingViewINVISIBLEViewVISIBLE = 0;
        // viewModel.newVersionText.getValue()
        String viewModelNewVersionNameGetValue = null;
        // viewModel.vehicleType.getValue()
        String viewModelVehicleTypeGetValue = null;

        // 0xdf covers bits 0 to 4, 6 and 7; a pass with only the listener bit 0x20 skips every
        // read below.
        if ((dirtyFlags & 0xdfL) != 0) {

            // Runs when otaState changed (0x1), the view model changed (0x40) or on a full rebind
            // (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                // viewModel.otaState
                LiveData<Integer> viewModelNewVersionState = null;
                if (viewModel != null) {
                    // read viewModel.otaState
                    viewModelNewVersionState = viewModel.otaState;
                }
                // Re-registers slot 0 on the current LiveData. With a null view model this passes
                // null, which drops any observer left on an earlier view model's otaState.
                updateLiveDataRegistration(0, viewModelNewVersionState);

                // read safeUnbox(viewModel.otaState.getValue())
                int viewModelNewVersionStateValue = safeUnbox(viewModelNewVersionState != null ? viewModelNewVersionState.getValue() : null);

                // A null view model leaves the summary null, so tvNewVersion is cleared. With a
                // view model but an unset otaState, safeUnbox turns null into 0 and
                // getStateSummary(0) supplies the text.
                if (viewModel != null) {
                    // read viewModel.getStateSummary(safeUnbox(viewModel.otaState.getValue()))
                    viewModelGetStateSummary = viewModel.getStateSummary(viewModelNewVersionStateValue);
                }
            }
            // installIdle chooses both the hint string and the new-version row's visibility.
            // safeUnbox maps a missing value to false, so with no data the hint uses
            // service_ota_find_new_version and clNew is VISIBLE.
            if ((dirtyFlags & 0xc2L) != 0) {
                // viewModel.installIdle
                LiveData<Boolean> viewModelNewestVersion = null;
                if (viewModel != null) {
                    // read viewModel.installIdle
                    viewModelNewestVersion = viewModel.installIdle;
                }
                updateLiveDataRegistration(1, viewModelNewestVersion);

                // read safeUnbox(viewModel.installIdle.getValue())
                boolean viewModelNewestVersionValue = safeUnbox(viewModelNewestVersion != null ? viewModelNewestVersion.getValue() : null);

                if(viewModelNewestVersionValue) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                // read viewModel.installIdle ? @string/service_ota_version_newest : @string/service_ota_find_new_version
                viewModelNewestVersionHint = tvVersionHint.getResources().getString(viewModelNewestVersionValue ? R.string.service_ota_version_newest : R.string.service_ota_find_new_version);
                // read viewModel.installIdle ? View.GONE : View.VISIBLE
                viewModelNewestVersionViewGONEViewVISIBLE = viewModelNewestVersionValue ? View.GONE : View.VISIBLE;
            }
            // queryingTask drives two visibilities. While it is true, the slot-4 container shows
            // and tvVersionHint becomes INVISIBLE but keeps its space in the layout; while it is
            // false or null, the container is GONE and the hint is VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {
                // viewModel.queryingTask
                LiveData<Boolean> viewModelMyIsLoading = null;
                if (viewModel != null) {
                    // read viewModel.queryingTask
                    viewModelMyIsLoading = viewModel.queryingTask;
                }
                updateLiveDataRegistration(2, viewModelMyIsLoading);

                // read safeUnbox(viewModel.queryingTask.getValue())
                boolean viewModelMyIsLoadingValue = safeUnbox(viewModelMyIsLoading != null ? viewModelMyIsLoading.getValue() : null);

                if(viewModelMyIsLoadingValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                // read viewModel.queryingTask ? View.VISIBLE : View.GONE
                viewModelMyIsLoadingViewVISIBLEViewGONE = viewModelMyIsLoadingValue ? View.VISIBLE : View.GONE;
                // read viewModel.queryingTask ? View.INVISIBLE : View.VISIBLE
                viewModelMyIsLoadingViewINVISIBLEViewVISIBLE = viewModelMyIsLoadingValue ? View.INVISIBLE : View.VISIBLE;
            }
            // newVersionText is shown as is; a null LiveData or an unset value leaves
            // tvNewVersionValue with null text.
            if ((dirtyFlags & 0xc8L) != 0) {
                // viewModel.newVersionText
                LiveData<String> viewModelNewVersionName = null;
                if (viewModel != null) {
                    // read viewModel.newVersionText
                    viewModelNewVersionName = viewModel.newVersionText;
                }
                updateLiveDataRegistration(3, viewModelNewVersionName);

                // read viewModel.newVersionText != null ? viewModel.newVersionName.getValue() : null
                viewModelNewVersionNameGetValue = ((viewModelNewVersionName != null) ? (viewModelNewVersionName.getValue()) : (null));
            }
            // vehicleType follows the same pattern for tvVehicleType under bit 0x10,
            // re-registering slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {
                // viewModel.vehicleType
                LiveData<String> viewModelVehicleType = null;
                if (viewModel != null) {
                    // read viewModel.vehicleType
                    viewModelVehicleType = viewModel.vehicleType;
                }
                updateLiveDataRegistration(4, viewModelVehicleType);

                // read viewModel.vehicleType != null ? viewModel.vehicleType.getValue() : null
                viewModelVehicleTypeGetValue = ((viewModelVehicleType != null) ? (viewModelVehicleType.getValue()) : (null));
            }
        }
        // View writes use the same masks as the reads above, so each view is written only when one
        // of its inputs changed.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewVersion, viewModelGetStateSummary);
        }
        // Click listeners are attached only on a full rebind (bit 0x80), because the callback
        // objects never change after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.btnCheckVersion, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.clNew, mCallback4);
            BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.ivOtaSet, mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewVersionValue, viewModelNewVersionNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.tvVehicleType, viewModelVehicleTypeGetValue);
        }
        // tvVersionHint takes its text from installIdle here and its visibility from queryingTask
        // below, so the two updates run independently.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.clNew.setVisibility(viewModelNewestVersionViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvVersionHint, viewModelNewestVersionHint);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView4.setVisibility(viewModelMyIsLoadingViewVISIBLEViewGONE);
            this.tvVersionHint.setVisibility(viewModelMyIsLoadingViewINVISIBLEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnSourceClick(int sourceId , View callbackArg_0) {
        // listener
        VehicleOtaFragment300N.VehicleOtaFragment300NClickHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // sourceId is the number each ClickHandler was created with in the constructor; an unknown
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // The listener is read when the tap happens, so a listener set after the last
                // rebind is used at once, and a tap with no listener set is ignored.
                if (listenerJavaLangObjectNull) {
                    listener.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onOtaSetClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The check-version button (source 3) calls onRefreshClicked.
                    listener.onRefreshClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // listener
                listener = mListener;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // The new-version row (source 4), shown only while installIdle is false, calls
                    // onNewVersionClicked.
                    listener.onNewVersionClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otaState
        flag 1 (0x2L): viewModel.installIdle
        flag 2 (0x4L): viewModel.queryingTask
        flag 3 (0x8L): viewModel.newVersionText
        flag 4 (0x10L): viewModel.vehicleType
        flag 5 (0x20L): eventListener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flags 8-11 (0x100L-0x800L): branches of safeUnbox(viewModel.queryingTask.getValue())
        flags 12-15 (0x1000L-0x8000L): branches of safeUnbox(viewModel.installIdle.getValue())
    flag mapping end*/
}
