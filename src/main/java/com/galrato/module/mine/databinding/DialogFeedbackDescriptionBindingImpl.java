/*
 * Wires the feedback description dialog's cancel and confirm buttons to the bound dialog. The
 * constructor maps the layout's views into a six-slot array, creates two ClickCallback listeners
 * with source ids 1 and 2, and calls invalidateAll so the first executeBindings attaches them
 * through BindingAdapters.setDebouncedOnClick. Clicks come back through handleCallback, which
 * reads the current dialog and calls close for id 1 or submit for id 2. mDirtyFlags, guarded by
 * synchronized(this), records what changed between rebinds: bit 0x1 for the dialog variable and
 * 0x2 for a full invalidation.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.R;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.ui.feedback.dialog.FeedbackDescriptionDialog;

import callback.ClickCallback;

public class DialogFeedbackDescriptionBindingImpl extends DialogFeedbackDescriptionBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression take fixed slots 3 to 5; slot 0 is the root
        // and slots 1 and 2 are the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_description, 4);
        sViewsWithIds.put(R.id.iv_edit_line, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public DialogFeedbackDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFeedbackDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // This must run after the callbacks exist, because the rebind it requests installs them on
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2, the only bit
                // executeBindings tests.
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
        // The dialog is registered under the DataBindingIds.position id; any other id returns
        // false, so the caller learns the variable was not accepted.
        if (DataBindingIds.position == variableId) {
            setDialog((FeedbackDescriptionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable FeedbackDescriptionDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed, but executeBindings does not test it because
            // handleCallback reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.position);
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
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; replacing the dialog leaves them in
        // place because they look it up on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.cancelButton, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.confirmButton, mCallback2);
        }
    }

    @Override
    public final void handleCallback(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                FeedbackDescriptionDialog dialog = this.dialog;
                if (dialog != null) {
                    // With no dialog set, a click does nothing.
                    dialog.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FeedbackDescriptionDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.submit();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
