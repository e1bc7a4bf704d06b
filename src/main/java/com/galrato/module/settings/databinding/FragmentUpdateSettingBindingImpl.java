/*
 * Binds the update-settings screen: it shows the autoDownload LiveData of a SoftUpdateViewModel as
 * the checked state of switchAuto and sends clicks on the back image and on the switch to the
 * UpdateSettingFragment variable. Setters and the LiveData observer set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the view model, re-registers the observer and
 * updates the switch, and it attaches the click listeners only on a full rebind. A tap on the
 * switch reaches the fragment through its click listener, and the fragment is looked up only when
 * a click arrives.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.settings.R;

public class FragmentUpdateSettingBindingImpl extends FragmentUpdateSettingBinding implements callback.CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 of the bindings array are filled through these ids; slot 0 is the root
        // LinearLayout, and slots 1 and 2 are ivBack and switchAuto, found by tag.
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_title_line, 5);
        sViewsWithIds.put(R.id.cl_options, 6);
        sViewsWithIds.put(R.id.tv_auto, 7);
        sViewsWithIds.put(R.id.tv_auto_hint, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentUpdateSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0: the autoDownload LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAuto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.CallbackClickListener(this, 1);
        // In executeBindings, id 1 goes on ivBack and id 2 on switchAuto; _internalCallbackOnClick
        // maps 1 to onBackClick and 2 to onSwitchChanged.
        mCallback2 = new callback.CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 autoDownload changed, 0x2 fragment set, 0x4 view model set, 0x8 full
                // rebind.
                mDirtyFlags = 0x8L;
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
        if (com.galrato.module.settings.BR.fragment == variableId) {
            setFragment((com.galrato.module.settings.ui.settings.update.UpdateSettingFragment) variable);
        }
        else if (com.galrato.module.settings.BR.viewModel == variableId) {
            setViewModel((com.galrato.module.settings.viewmodel.SoftUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.settings.ui.settings.update.UpdateSettingFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings; the fragment is used only when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.galrato.module.settings.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.SoftUpdateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so a new view model re-reads autoDownload and moves the
            // observer to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.galrato.module.settings.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoDownload((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAutoDownload(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoDownload, int fieldId) {
        // Only a whole-value change marks bit 0x1; returning true asks the base class for a
        // rebind.
        if (fieldId == com.galrato.module.settings.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding set new bits and
            // bring another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAutoDownloadGetValueViewModelAutoDownloadJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAutoDownload = null;
        com.galrato.module.settings.viewmodel.SoftUpdateViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelAutoDownloadGetValue = null;

        // 0xd means autoDownload changed, the view model was set, or a full rebind; a fragment
        // change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.autoDownload
                    viewModelAutoDownload = viewModel.autoDownload;
                }
                // With a null view model this registers null, removing the observer on any earlier
                // LiveData.
                updateLiveDataRegistration(0, viewModelAutoDownload);


                // A missing view model or an unset value leaves null, which safeUnbox below turns
                // into false, so the switch is shown unchecked.
                if (viewModelAutoDownload != null) {
                    // read viewModel.autoDownload.getValue()
                    viewModelAutoDownloadGetValue = viewModelAutoDownload.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoDownload.getValue())
                viewModelAutoDownloadGetValueViewModelAutoDownloadJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoDownloadGetValue);
        }
        // Listeners are attached only when 0x8 is set, which the constructor's invalidateAll does.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.switchAuto, mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Whenever this runs it replaces the switch's current checked state, including one the
            // user just toggled, with the LiveData value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAuto, viewModelAutoDownloadGetValueViewModelAutoDownloadJavaLangBooleanFalse);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.galrato.module.settings.ui.settings.update.UpdateSettingFragment fragment = null;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Any id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // fragment
                fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // A click made while no fragment is set is dropped.
                if (fragmentJavaLangObjectNull) {
                    fragment.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment
                fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSwitchChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
