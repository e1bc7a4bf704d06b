/*
 * Wires the remarks dialog's cancel and confirm buttons to the fragment held in mFragment. The
 * constructor maps the views into a six-slot array, creates one click listener per button and
 * requests a bind. executeBindings attaches the listeners only when bit 0x2 of mDirtyFlags is set.
 * A later click calls cancel or confirm on whichever fragment is stored at that moment, so
 * changing the fragment never requires rebinding.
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

public class DialogEditRemarksBindingImpl extends DialogEditRemarksBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The id-only views go into slots 3 to 5. Slot 0 is read as the root FrameLayout, and slots 1
     * and 2 as the cancel and confirm buttons.
     */
    private static final SparseIntArray viewIndices = new SparseIntArray();
    static {
        viewIndices.put(R.id.tv_title, 3);
        viewIndices.put(R.id.et_remarks, 4);
        viewIndices.put(R.id.iv_edit_line, 5);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;

    public DialogEditRemarksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIndices));
    }
    private DialogEditRemarksBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views. setRootTag then registers this
        // binding on the root view.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // listeners
        cancelClickListener = new ClickCallback(this, 1);
        confirmClickListener = new ClickCallback(this, 2);
        // Sets the flags to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards a pending 0x1 bit. Nothing reads that bit
                // during a bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either bit is set, including the bit that setFragment alone sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id DataBindingIds.position. A null value clears the fragment, and an
        // object that is not a RemarksDialogFragment throws ClassCastException from the cast.
        if (com.galrato.module.mine.DataBindingIds.position == variableId) {
            setFragment((com.galrato.module.mine.ui.person.dialog.RemarksDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.mine.ui.person.dialog.RemarksDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Marks bit 0x1 under the lock. executeBindings tests only 0x2, so this bit changes
            // nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.mine.DataBindingIds.position);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change is ever claimed.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset together, so updates that arrive while the bind runs
            // remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True for the first bind and after invalidateAll, but false for a pass triggered only by
        // setFragment, which carries just 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, this.cancelClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.confirmClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int methodFlags, android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        fragmentJavaLangObjectNull = (mFragment) != (null);



        switch (methodFlags) {
            case (1) : {
                if(fragmentJavaLangObjectNull) {



                    mFragment.cancel();
                }
                break;
            }
            case (2) : {
                if(fragmentJavaLangObjectNull) {



                    mFragment.confirm();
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
