/*
 * Wires the account edit dialog's cancel and confirm buttons to the bound fragment. The
 * constructor casts the six mapped slots into views, creates two ClickCallback listeners tagged 2
 * and 1, and marks the binding dirty with 0x2; the first executeBindings then hands the listeners
 * to the buttons. Clicks arrive in _internalCallbackOnClick, which reads mFragment at that moment
 * and calls confirm or cancel on it. Because of this, replacing the fragment later needs no
 * rebinding of the buttons. setFragment, invalidateAll and executeBindings share mDirtyFlags under
 * the instance lock.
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
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.AcountDialogFragment;

import callback.ClickCallback;

public class DialogEditAcountBindingImpl extends DialogEditAcountBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title, text field and divider take slots 3 to 5. The two buttons take slots 1 and 2
        // and the root takes slot 0, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_acount, 4);
        sViewsWithIds.put(R.id.iv_edit_line, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogEditAcountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEditAcountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: btnCancel from slot 1, btnConfirm from slot 2,
        // then the text field, divider and title from slots 4, 5 and 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the button tags once mapBindings has used them to locate the views.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 2);
        // mCallback1 carries 2 and goes to btnConfirm; mCallback2 carries 1 and goes to btnCancel.
        // These match the confirm and cancel cases in _internalCallbackOnClick.
        mCallback2 = new ClickCallback(this, 1);
        // Runs after both listeners exist, because the rebind it requests is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings tests. The fragment bit is not needed,
                // because clicks read mFragment directly.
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
        // Only the id DataBindingIds.position is taken as the fragment. Any other id returns
        // false, and a value that is not an AcountDialogFragment fails the cast.
        if (DataBindingIds.position == variableId) {
            setFragment((AcountDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AcountDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Setting this bit makes hasPendingBindings true, although executeBindings acts only
            // on 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the same id that setVariable accepts.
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
            // Reads and clears the flags as one step under the lock, so a flag set afterwards by
            // setFragment starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is present. For example, flags of 0x3 take this
        // branch, while 0x1 alone skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.btnCancel, mCallback2);
            BindingAdapters.setOnClick(this.btnConfirm, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Confirm button, reached through mCallback1.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AcountDialogFragment fragment = mFragment;

                // A null fragment turns the click into a no-op.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.confirm();
                }
                break;
            }
            // Cancel button, reached through mCallback2, with the same single read and null check
            // as the confirm case.
            case 1: {
                // localize variables for thread safety
                // fragment
                AcountDialogFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.cancel();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 (0x1L) fragment changed, bit 1 (0x2L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
