/*
 * Connects the nickname dialog layout to a NickNameDialogFragment by sending taps on the cancel
 * and confirm buttons to the fragment's cancel and confirm. The constructor fills a six-slot view
 * array, passes it to the base binding and creates two ClickCallbacks whose source ids return
 * through _internalCallbackOnClick. Dirty flags held under the instance lock mark pending work.
 * executeBindings attaches the debounced listeners only when flag 0x2 is set, which invalidateAll
 * does from the constructor onward.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.NickNameDialogFragment;

public class DialogEditNickNameBindingImpl extends DialogEditNickNameBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Lists only slots 3 to 5 by view id; the root and both buttons fill slots 0 to 2 without
        // an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.iv_edit_line, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mConfirmListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelListener;

    public DialogEditNickNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, indexes 0 to 5, enough for the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEditNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the button and root views now that they are held by reference.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmListener = new callback.ClickCallback(this, 2);
        // Id 1 means cancel and id 2 means confirm in _internalCallbackOnClick. The two must be
        // changed together.
        mCancelListener = new callback.ClickCallback(this, 1);
        // Sets flag 0x2, so the first executeBindings wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1. That is harmless, because only 0x2 causes work in
                // executeBindings.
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
        if (DataBindingIds.fragment == variableId) {
            setFragment((NickNameDialogFragment) variable);
        }
        else {
            // Returns false for an unknown variable id, so the caller can tell nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable NickNameDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // executeBindings ignores 0x1, because the callbacks read this.fragment on each click,
            // so a new fragment applies from the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a flag raised during binding
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. A pass with only 0x1 set leaves the listeners as they
        // are.
        if ((dirtyFlags & 0x2L) != 0) {
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.cancelButton, this.mCancelListener);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.confirmButton, this.mConfirmListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        NickNameDialogFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // With no fragment set, taps on either button do nothing, and an id other than 1 or 2 also
        // does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        switch(sourceId) {
            // A tap on cancelButton reaches mCancelListener, built with id 1, and lands here.
            case 1: {
                // fragment.cancel()
                if (fragmentJavaLangObjectNull) {


                    fragment.cancel();
                }
                break;
            }
            case 2: {
                // fragment.confirm()
                if (fragmentJavaLangObjectNull) {


                    fragment.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
