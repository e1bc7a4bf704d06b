/*
 * Binds the new-version update screen: it fills the version-name and update-log text views from
 * two LiveData fields of a SoftUpdateViewModel and sends clicks on the update button and the back
 * image to the NewVersionFragment variable. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads only the
 * affected values and pushes them into the views. The fragment is never read during binding, only
 * at click time, so it can be set before or after the view model.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.settings.R;

public class FragmentUpdateNewBindingImpl extends FragmentUpdateNewBinding implements callback.CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are still captured: each layout id here maps to a slot
        // of the bindings array, slots 5 to 8, while slot 0 is the root and slots 1 to 4 are views
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_update_bg, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.tv_log_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentUpdateNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot per captured view, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: id 0 is the update-log LiveData and id 1 the
        // version-name LiveData, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to find these views in mapBindings and are cleared afterwards.
        this.btnUpdate.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogContent.setTag(null);
        this.tvVersionName.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new callback.CallbackClickListener(this, 2);
        // Source ids cross the field names: mCallback1 (id 2, download) goes on btnUpdate and
        // mCallback2 (id 1, back) goes on ivBack; see _internalCallbackOnClick.
        mCallback2 = new callback.CallbackClickListener(this, 1);
        // Sets only bit 0x10, replacing the all-ones initial value, so the first pass attaches the
        // click listeners and, because 0x10 is in both text masks, also reads both LiveData
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 update log changed, 0x2 version name changed, 0x4 fragment set,
                // 0x8 view model set, 0x10 full rebind. Assigning instead of OR-ing is enough
                // because 0x10 already selects every binding.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including 0x4 from setNewVersionFragment even
            // though no view depends on the fragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than fragment and viewModel, so the caller can tell that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (com.galrato.module.settings.BR.fragment == variableId) {
            setNewVersionFragment((com.galrato.module.settings.ui.settings.update.NewVersionFragment) variable);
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
    public void setNewVersionFragment(@Nullable com.galrato.module.settings.ui.settings.update.NewVersionFragment NewVersionFragment) {
        this.newVersionFragment = NewVersionFragment;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings; a new fragment takes effect only
            // because clicks read newVersionFragment when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.galrato.module.settings.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.settings.viewmodel.SoftUpdateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both text masks (0x19 and 0x1a), so a new view model re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.galrato.module.settings.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the id given to updateLiveDataRegistration in
                // executeBindings; any other id returns false and causes no rebind.
                return onChangeViewModelNewVersionUpdateLog((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewVersionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewVersionUpdateLog(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewVersionUpdateLog, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true asks the base
        // class to schedule a rebind.
        if (fieldId == com.galrato.module.settings.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewVersionName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewVersionName, int fieldId) {
        if (fieldId == com.galrato.module.settings.BR._all) {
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
        // Taking and clearing the bits under the lock means a change that arrives while the views
        // are being updated sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewVersionNameGetValue = null;
        java.lang.String viewModelNewVersionUpdateLogGetValue = null;
        com.galrato.module.settings.viewmodel.SoftUpdateViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewVersionUpdateLog = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewVersionName = null;

        // 0x1b is the union of the two masks below; after only setNewVersionFragment (0x4) nothing
        // in this block runs.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 means the log changed, the view model was set, or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newVersionUpdateLog
                    viewModelNewVersionUpdateLog = viewModel.newVersionUpdateLog;
                }
                // With a null view model this registers null, which drops the observer on the
                // previous LiveData; a new view model moves the observer to its own LiveData.
                updateLiveDataRegistration(0, viewModelNewVersionUpdateLog);


                if (viewModelNewVersionUpdateLog != null) {
                    // read viewModel.newVersionUpdateLog.getValue()
                    viewModelNewVersionUpdateLogGetValue = viewModelNewVersionUpdateLog.getValue();
                }
            }
            // Example: the version-name LiveData emits and the bits become 0x2; 0x2 & 0x19 is 0,
            // so the log is skipped, while 0x2 & 0x1a is nonzero, so only tvVersionName is
            // refreshed.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.newVersionName
                    viewModelNewVersionName = viewModel.newVersionName;
                }
                updateLiveDataRegistration(1, viewModelNewVersionName);


                if (viewModelNewVersionName != null) {
                    // read viewModel.newVersionName.getValue()
                    viewModelNewVersionNameGetValue = viewModelNewVersionName.getValue();
                }
            }
        }
        // Listeners are attached only on a full rebind; they are fixed objects, so no other change
        // needs to attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnUpdate, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.ivBack, mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no view model, or a LiveData holding no value, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogContent, viewModelNewVersionUpdateLogGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionName, viewModelNewVersionNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // newVersionFragment != null
        boolean newVersionFragmentJavaLangObjectNull = false;
        // newVersionFragment
        com.galrato.module.settings.ui.settings.update.NewVersionFragment newVersionFragment = null;



        // sourceId is the id given to each CallbackClickListener in the constructor; any id other
        // than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // newVersionFragment
                newVersionFragment = this.newVersionFragment;
                // newVersionFragment != null
                newVersionFragmentJavaLangObjectNull = (newVersionFragment) != (null);
                // The fragment is read at click time, so a click made while no fragment is set is
                // ignored.
                if (newVersionFragmentJavaLangObjectNull) {
                    newVersionFragment.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // newVersionFragment
                newVersionFragment = this.newVersionFragment;
                // newVersionFragment != null
                newVersionFragmentJavaLangObjectNull = (newVersionFragment) != (null);
                if (newVersionFragmentJavaLangObjectNull) {
                    newVersionFragment.onDownloadClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
