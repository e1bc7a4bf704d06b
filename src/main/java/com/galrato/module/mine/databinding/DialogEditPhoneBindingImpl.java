/*
 * Connects the edit-phone dialog layout to its fragment. The constructor finds the views, creates
 * two click listeners and schedules one bind, and executeBindings then attaches those listeners to
 * the cancel and confirm buttons. A click reaches _internalCallbackOnClick, which calls whatever
 * fragment is set at that moment. The fragment field and mDirtyFlags are shared across the
 * methods. In mDirtyFlags, bit 0x2 drives the listener bind and bit 0x1 only records a fragment
 * change, and the flags are read and written under the instance lock.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;

import callback.ClickCallback;

public class DialogEditPhoneBindingImpl extends DialogEditPhoneBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * mapBindings fills a six-slot array. This table puts the title, input and underline views
     * into slots 3 to 5, and the constructor reads slots 0 to 2 as the root and the two buttons.
     */
    private static final SparseIntArray viewIndices = new SparseIntArray();
    static {
        viewIndices.put(R.id.tv_title, 3);
        viewIndices.put(R.id.et_vin, 4);
        viewIndices.put(R.id.iv_edit_line, 5);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;

    public DialogEditPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIndices));
    }
    private DialogEditPhoneBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the views that mapBindings has already located. The root view gets
        // setRootTag instead, which ties it to this binding.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // listeners
        cancelClickListener = new ClickCallback(this, 1);
        confirmClickListener = new ClickCallback(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment drops a pending 0x1 bit, but executeBindings acts on 0x2
                // alone, so no binding is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. A setFragment call on its own therefore reports pending work
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id DataBindingIds.position is accepted, and it is routed to setFragment; any
        // other id returns false. A null variable clears the fragment, while an object of another
        // type fails the cast with ClassCastException.
        if (com.galrato.module.mine.DataBindingIds.position == variableId) {
            setFragment((com.galrato.module.mine.ui.bind.EditPhoneDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.bind.EditPhoneDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // executeBindings never reads this bit. Clicks read fragment at click time, so a new
            // fragment takes effect without re-attaching listeners.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding see the new fragment, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(com.galrato.module.mine.DataBindingIds.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since the constructor passes 0 as the local field count,
        // so every change report is declined.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means that a change made during the
        // bind sets a fresh bit, which a later pass then handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and both listeners get attached. A later
        // setFragment leaves only 0x1, so this test fails and the listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.cancelButton, this.cancelClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.confirmButton, this.confirmClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int methodFlags, android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);



        switch (methodFlags) {
            case (1) : {
                if(fragmentJavaLangObjectNull) {



                    fragment.dismissDialog();
                }
                break;
            }
            case (2) : {
                if(fragmentJavaLangObjectNull) {



                    fragment.onConfirm();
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
