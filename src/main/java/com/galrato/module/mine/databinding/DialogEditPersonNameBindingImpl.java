/*
 * Connects the person-name dialog layout to a PersonNameDialogFragment by sending taps on the
 * cancel and confirm buttons to the fragment's cancel and confirm. The constructor fills a
 * six-slot view array for the base binding and creates two ClickCallbacks whose source ids come
 * back through _internalCallbackOnClick. Dirty flags under the instance lock mark pending work.
 * executeBindings attaches the debounced listeners only when flag 0x2 is set, which invalidateAll
 * does from the constructor.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.PersonNameDialogFragment;

public class DialogEditPersonNameBindingImpl extends DialogEditPersonNameBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so mapBindings receives null for included layouts.
        sIncludes = null;
        // Only slots 3 to 5 are listed by view id; the root and both buttons occupy slots 0 to 2
        // without an entry here.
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

    public DialogEditPersonNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, indexes 0 to 5, enough for the highest listed slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEditPersonNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the buttons and the root after their references are kept.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmListener = new callback.ClickCallback(this, 2);
        // Id 1 is cancel and id 2 is confirm in _internalCallbackOnClick. Changing one side
        // requires changing the other.
        mCancelListener = new callback.ClickCallback(this, 1);
        // Raises flag 0x2, so the first executeBindings wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1. That costs nothing, because only 0x2 leads to work in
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
            setFragment((PersonNameDialogFragment) variable);
        }
        else {
            // Returns false for any id except fragment, so the caller knows the variable was not
            // accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable PersonNameDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Flag 0x1 triggers no work, because the callbacks read this.fragment at each click,
            // so a replaced fragment is used from the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a flag set during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 from invalidateAll reaches this block. A pass with 0x1 alone leaves the
        // listeners already attached.
        if ((dirtyFlags & 0x2L) != 0) {
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.cancelButton, this.mCancelListener);
                com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.confirmButton, this.mConfirmListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PersonNameDialogFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Without a fragment both taps are ignored, as is any id other than 1 or 2.
        fragmentJavaLangObjectNull = (fragment) != (null);
        switch(sourceId) {
            case 1: {
                // fragment.cancel()
                if (fragmentJavaLangObjectNull) {


                    fragment.cancel();
                }
                break;
            }
            // A tap on confirmButton goes through mConfirmListener, created with id 2, and reaches
            // this case.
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
