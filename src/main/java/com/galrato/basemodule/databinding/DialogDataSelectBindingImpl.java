/*
 * Binds the data-selection dialog layout to a DataSelectDialog and sends its two buttons to the
 * dialog's cancel and confirm methods. The constructor maps five views, clears their binding tags
 * and builds two ClickListener callbacks with ids 1 and 2. It then calls invalidateAll, so the
 * first executeBindings pass attaches those callbacks. mDirtyFlags is shared between the setters
 * and executeBindings under the instance lock: bit 0x1 marks a new dialog and bit 0x2 a full
 * invalidation. Click listeners are attached only on 0x2, because each click reads mDialog at the
 * moment it happens, so replacing the dialog needs no reattachment.
 */
package com.galrato.basemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.BR;
import com.galrato.basemodule.R;

import callback.ClickListener;
import com.galrato.basemodule.ui.view.BindingAdapters;

public class DialogDataSelectBindingImpl extends DialogDataSelectBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found only by id fill slots 3 and 4 of the bindings array. Slots 0 to 2 hold the
        // root and the two buttons, which are found by their binding tags.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_item_list, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogDataSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: the root plus four views, indexed as in the
        // super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDataSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange never has anything to handle.
        // The super call passes bindings[4] before bindings[3], so the argument order follows the
        // base constructor, not the array index.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used frees each view's tag for use by the app.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Must run last, after both callbacks exist, because the pass it schedules hands them to
        // BindingAdapters.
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
        // The dialog is bound under BR.fragment. Any other id returns false.
        if (BR.fragment == variableId) {
            setDialog((com.galrato.basemodule.dialog.DataSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.galrato.basemodule.dialog.DataSelectDialog fragment) {
        this.mDialog = fragment;
        synchronized(this) {
            // Only bit 0x1 is raised, so the next executeBindings reattaches nothing; clicks pick
            // up the new dialog through mDialog directly.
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
            // Copying and clearing inside the lock means bits a setter raises during the bind
            // below are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation, such as the one from the constructor, attaches the debounced
        // listeners; after setDialog alone this pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallback1);
                BindingAdapters.setDebouncedOnClick(this.btnConfirm, mCallback2);
        }
    }

    // Forwards clicks on the cancel (1) and confirm (2) buttons to the dialog
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galrato.basemodule.dialog.DataSelectDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                // mDialog is read once into a local, so the check and the call see the same
                // object; with no dialog set, the click is ignored.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galrato.basemodule.dialog.DataSelectDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.confirm();
                }
                break;
            }
        }
    }
}
