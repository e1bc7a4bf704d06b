/*
 * Binds the emergency edit dialog to an EmergencyDialogFragment so that its cancel and confirm
 * buttons call the fragment's cancel and confirm. Setting the fragment marks bit 0x1 and schedules
 * a rebind. executeBindings, however, acts only on the invalidate-all bit 0x2 and attaches both
 * click listeners then. The click handler reads mFragment at click time, so it follows later
 * changes and ignores clicks while the fragment is null.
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
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.EmergencyDialogFragment;

import callback.ClickCallback;

public class DialogEditEmergencyBindingImpl extends DialogEditEmergencyBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the title, the input field and the edit line, none of which has a
        // binding expression.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_emergency, 4);
        sViewsWithIds.put(R.id.iv_edit_line, 5);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Every bit is set until invalidateAll in the constructor resets this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogEditEmergencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 2 come from binding tags (root, cancel, confirm), and 3 to 5 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogEditEmergencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (EditText) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
        );
        // Removes the binding tags from the views once mapBindings has read them.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted. Any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((EmergencyDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable EmergencyDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 records the change. No bound expression depends on it, because the listeners
            // resolve the fragment when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so flags raised during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.btnConfirm, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull_1 = false;
        // fragment
        EmergencyDialogFragment fragment = mFragment;

        // Each case checks for a null fragment itself, so a click before setFragment does nothing.
        switch (sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.cancel()
                    fragment.cancel();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull_1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull_1) {
                    // fragment.confirm()
                    fragment.confirm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
