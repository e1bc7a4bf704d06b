/*
 * Connects the device-management views to a DeviceManageViewModel and a DeviceManageClickHandler.
 * The view model's deviceName and loginTime LiveData are observed as local fields 0 and 1. Their
 * change callbacks, like the setters, only set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then takes and clears the bits and formats only the strings
 * whose inputs changed into currentDeviceName and currentLoginTime. On the first pass it also
 * attaches two click callbacks that reach the handler by source id.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

/**
 * Binds fragment_device_manage. It shows viewModel.deviceName and curTime through format strings, and
 * sends clicks on backIcon and currentDeviceLayout to the listener.
 */
public class FragmentDeviceManageBindingImpl extends FragmentDeviceManageBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray idIndexMap;
    static {
        includedLayouts = null;
        // Views without binding expressions take slots 5 to 10. Slots 0 to 4 are the root
        // LinearLayout, backIcon, currentDeviceLayout, currentLoginTime and currentDeviceName.
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.cl_title, 5);
        idIndexMap.put(R.id.tv_title, 6);
        idIndexMap.put(R.id.tv_cur_device, 7);
        idIndexMap.put(R.id.cl_recent, 8);
        idIndexMap.put(R.id.tv_recent_device, 9);
        idIndexMap.put(R.id.recycler_view, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentDeviceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = five bound views (indices 0 to 4) plus the six entries of idIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, idIndexMap));
    }
    private FragmentDeviceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: deviceName is field 0 and loginTime is field 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.currentDeviceLayout.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.currentDeviceName.setTag(null);
        this.currentLoginTime.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values in _internalCallbackOnClick: 1 for backIcon and 2 for
        // currentDeviceLayout.
        mCallback1 = new CallbackClickListener(this, 1);
        mCallback2 = new CallbackClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x10, which lies in every mask of
        // executeBindings, so the first pass fills both texts and attaches the clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone reaches every branch, so discarding other pending bits loses nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending 0x4 from setListener counts too, although no branch of executeBindings
            // tests it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller knows the variable is not part of this
        // layout. A value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.galrato.module.settings.ui.account.device.DeviceManageFragment.DeviceManageClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.DeviceManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.settings.ui.account.device.DeviceManageFragment.DeviceManageClickHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            // No mask includes 0x4. Clicks see the new handler because _internalCallbackOnClick
            // reads mListener each time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.DeviceManageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so both strings are rebuilt from the new view model
            // and both observers move to its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration indices: 0 is deviceName and 1 is
        // loginTime.
        switch (localFieldId) {
            case 0 :
                return onCurNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCurTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onCurNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurName, int fieldId) {
        // Only a value change of deviceName sets 0x1. Returning true makes the framework schedule
        // a rebind.
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurTime, int fieldId) {
        // Example: a new login time sets 0x2, which hits 0x1b and 0x1a but not 0x19, so only
        // currentLoginTime is set again.
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means bits set during this pass stay for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGetValueCurrentDeviceNameAndroidStringSetAccountDeviceNameViewModelDeviceNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginTime = null;
        java.lang.String viewModelLoginTimeGetValueCurrentLoginTimeAndroidStringSetDeviceCurLoginTimeViewModelLoginTimeGetValue = null;
        com.galrato.module.settings.viewmodel.DeviceManageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;

        // 0x1b is the union of the two text masks, 0x19 (deviceName, viewModel, full) and 0x1a
        // (loginTime, viewModel, full). The work is skipped when only 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.deviceName;
                    }
                    // With no view model this registers null, removing the observer from any
                    // earlier deviceName LiveData.
                    updateLiveDataRegistration(0, viewModelDeviceName);

                    // The raw value stays null when the view model, the LiveData or its value is
                    // missing. It is still passed below as the format argument of
                    // set_account_device_name, so the text is rebuilt from the resource in every
                    // case.
                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        viewModelDeviceNameGetValueCurrentDeviceNameAndroidStringSetAccountDeviceNameViewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                    }

                    // read @string/set_account_device_name
                    viewModelDeviceNameGetValueCurrentDeviceNameAndroidStringSetAccountDeviceNameViewModelDeviceNameGetValue = ((this.currentDeviceName.getResources()).getString(R.string.set_account_device_name, viewModelDeviceNameGetValueCurrentDeviceNameAndroidStringSetAccountDeviceNameViewModelDeviceNameGetValue));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTime
                        viewModelLoginTime = viewModel.loginTime;
                    }
                    // Same pattern as deviceName: registration slot 1, with null clearing any
                    // earlier loginTime observer.
                    updateLiveDataRegistration(1, viewModelLoginTime);

                    if (viewModelLoginTime != null) {
                        // read viewModel.loginTime.getValue()
                        viewModelLoginTimeGetValueCurrentLoginTimeAndroidStringSetDeviceCurLoginTimeViewModelLoginTimeGetValue = viewModelLoginTime.getValue();
                    }

                    // read @string/set_device_cur_login_time
                    viewModelLoginTimeGetValueCurrentLoginTimeAndroidStringSetDeviceCurLoginTimeViewModelLoginTimeGetValue = ((this.currentLoginTime.getResources()).getString(R.string.set_device_cur_login_time, viewModelLoginTimeGetValueCurrentLoginTimeAndroidStringSetDeviceCurLoginTimeViewModelLoginTimeGetValue));
            }
        }
        // Runs only after invalidateAll. The callbacks are fixed objects that read mListener at
        // click time, so later setListener calls need no rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.currentDeviceLayout, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.backIcon, mCallback1);
        }
        // Same mask as the block that built the string, so setText only gets a value computed in
        // this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentDeviceName, viewModelDeviceNameGetValueCurrentDeviceNameAndroidStringSetAccountDeviceNameViewModelDeviceNameGetValue);
        }
        // Guarded by 0x1a like the loginTime formatting above, for the same reason.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentLoginTime, viewModelLoginTimeGetValueCurrentLoginTimeAndroidStringSetDeviceCurLoginTimeViewModelLoginTimeGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.galrato.module.settings.ui.account.device.DeviceManageFragment.DeviceManageClickHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                // Source 1 is backIcon. With no handler set, the click is ignored.
                if (listenerJavaLangObjectNull) {
                    listener.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.galrato.module.settings.ui.account.device.DeviceManageFragment.DeviceManageClickHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Source 2 is currentDeviceLayout. onRemarkSaved takes no arguments, so the
                    // clicked view is not passed on.
                    listener.onRemarkSaved();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel.loginTime
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
