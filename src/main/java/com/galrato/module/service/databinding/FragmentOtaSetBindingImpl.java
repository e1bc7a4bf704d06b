/*
 * Binds the OTA settings screen. The two switches show OtaSetViewModel's wifiOnly and autoUpgrade
 * values, and clicks on the back image and both switches go to an OtaSetFragment.ActionHandler.
 * Setters and LiveData callbacks only set bits in mDirtyFlags. executeBindings takes and clears
 * them under the lock and updates only the matching views. LiveData slots 0 and 1 tie
 * updateLiveDataRegistration to onFieldChange.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.viewmodel.OtaSetViewModel;

import callback.ClickHandler;

public class FragmentOtaSetBindingImpl extends FragmentOtaSetBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for array slots 4 to 11. Slots 0 to 3 are the root, the back image and the two
        // switches, the only views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.cl_options, 6);
        sViewsWithIds.put(R.id.tv_auto, 7);
        sViewsWithIds.put(R.id.tv_auto_hint, 8);
        sViewsWithIds.put(R.id.iv_auto_line, 9);
        sViewsWithIds.put(R.id.tv_night, 10);
        sViewsWithIds.put(R.id.tv_night_hint, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentOtaSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOtaSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots: 0 for wifiOnly and 1 for autoUpgrade.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAuto.setTag(null);
        this.switchNight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Click routing: ivBack uses mCallback1 (id 1, navigateBack), switchNight uses mCallback2
        // (id 3, onResetClick) and switchAuto uses mCallback3 (id 2, onSaveClick).
        mCallback2 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 2);
        // Runs after the callbacks are built, because the first pass attaches them under 0x10.
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask in executeBindings, so the next pass rereads both values and
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, checked under the writers' lock.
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
     * Returns false for any id other than eventListener or viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setEventListener((com.galrato.module.service.ui.ota.OtaSetFragment.ActionHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrato.module.service.viewmodel.OtaSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is never tested on its own in executeBindings. The listener is read when a click
     * arrives, so replacing it needs no view update.
     */
    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.ota.OtaSetFragment.ActionHandler EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }
    /**
     * 0x8 is in both 0x19 and 0x1a, so a new model refreshes both switches and moves both
     * registrations.
     */
    @Override
    public void setViewModel(@Nullable com.galrato.module.service.viewmodel.OtaSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is registered on wifiOnly and slot 1 on autoUpgrade, whatever the handler names say.
     * Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNightInstall((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAutoDownload((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and reports a rebind only for BR._all.
     */
    private boolean onChangeNightInstall(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNightInstall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoDownload(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoDownload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and zeroing the flags inside the lock means a change during the pass is kept for the
     * next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNightInstallValue = false;
        boolean viewModelAutoDownloadValue = false;
        OtaSetViewModel viewModel = mViewModel;

        // 0x1b covers bits 0, 1, 3 and 4 but not 0x4, so a listener-only change skips both reads.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelNightInstall = (viewModel != null) ? viewModel.wifiOnly : null;
                updateLiveDataRegistration(0, viewModelNightInstall);
                // A null model or null value unboxes to false, leaving the switch unchecked.
                viewModelNightInstallValue = ViewDataBinding.safeUnbox((viewModelNightInstall != null) ? viewModelNightInstall.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelAutoDownload = (viewModel != null) ? viewModel.autoUpgrade : null;
                updateLiveDataRegistration(1, viewModelAutoDownload);
                viewModelAutoDownloadValue = ViewDataBinding.safeUnbox((viewModelAutoDownload != null) ? viewModelAutoDownload.getValue() : null);
            }
        }
        // Listeners are attached only when invalidateAll has set 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClick(this.ivBack, mCallback1);
            BindingAdapters.setOnClick(this.switchAuto, mCallback3);
            BindingAdapters.setOnClick(this.switchNight, mCallback2);
        }
        // Example: an autoUpgrade change sets 0x2, which matches 0x1a but not 0x19, so only
        // switchAuto is updated.
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchAuto, viewModelAutoDownloadValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchNight, viewModelNightInstallValue);
        }
    }
    /**
     * The listener is read once per click, and a null listener drops the click. Ids other than 1
     * to 3 do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener
        com.galrato.module.service.ui.ota.OtaSetFragment.ActionHandler eventListener = mEventListener;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.navigateBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onSaveClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                eventListenerJavaLangObjectNull = (eventListener) != (null);
                if (eventListenerJavaLangObjectNull) {
                    eventListener.onResetClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wifiOnly
        flag 1 (0x2L): viewModel.autoUpgrade
        flag 2 (0x4L): eventListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
