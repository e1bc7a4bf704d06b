/*
 * Binds the OTA download dialog, a FrameLayout holding a content text and cancel and confirm
 * buttons, to its fragment. Only the buttons are wired: a full refresh attaches two ClickHandlers,
 * and a tap calls onCancelClick or onConfirmClick on the fragment held at that moment. Nothing is
 * observed, so setting the fragment raises a flag but changes no view.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;

import callback.ClickHandler;

public class DialogOtaDownloadBindingImpl extends DialogOtaDownloadBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvContent is found by view id and placed in slot 3. sIncludes is null because no layouts
        // are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 serves btnCancel and mCallback2 serves btnConfirm. Both are created once and
     * kept.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogOtaDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root FrameLayout, 1 the cancel button, 2 the confirm
        // button and 3 the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogOtaDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // This sets flag 0x2, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.service.ui.ota.OtaDownloadDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.service.ui.ota.OtaDownloadDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings tests only 0x2, so this bit causes a rebind pass that updates no
            // view. Clicks pick up the new fragment through mFragment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x2; 0x2 & 0x2 is nonzero, so the
        // listeners attach. After only setFragment the flags are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.btnConfirm, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from btnCancel and case 2 from btnConfirm. Each reads mFragment and does
        // nothing while it is null, so taps before setFragment are ignored.
        switch(sourceId) {
            case 1: {
                com.galrato.module.service.ui.ota.OtaDownloadDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCancelClick();
                }
                break;
            }
            case 2: {
                com.galrato.module.service.ui.ota.OtaDownloadDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
