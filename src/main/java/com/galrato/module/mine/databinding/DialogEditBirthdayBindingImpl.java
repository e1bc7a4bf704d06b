/*
 * Binds the birthday-edit dialog layout to a BirthdayDialogFragment so that its cancel and confirm
 * buttons call into that fragment. Setting the fragment or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes those bits under the lock and attaches the
 * click listeners only when the invalidate-all bit is present. Both clicks come back through
 * ClickCallback into _internalCallbackOnClick, which reads the current fragment at click time and
 * does nothing while it is null.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.mine.BR;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.BirthdayDialogFragment;

import callback.ClickCallback;

public class DialogEditBirthdayBindingImpl extends DialogEditBirthdayBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The SparseIntArray gives views without binding
        // expressions fixed slots in the bindings array: the title at 3 and the picker container
        // at 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fl_picker_container, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with only the
     * invalidate-all bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogEditBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 are filled from the layout's binding tags (root, cancel, confirm),
        // and 3 and 4 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogEditBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable value is registered. The slot order here must
        // match the superclass parameter order: cancel, confirm, container, title.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[3]
            );
        // Removes the binding tags after mapBindings has read them, so they do not stay on the
        // views.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickCallback(this, 1);
        mCallback8 = new ClickCallback(this, 2);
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
        // Any id other than BR.fragment returns false, telling the caller this layout did not take
        // the variable.
        if (BR.fragment == variableId) {
            setBirthdayFragment((BirthdayDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBirthdayFragment(@Nullable BirthdayDialogFragment Fragment) {
        this.mBirthdayFragment = Fragment;
        synchronized(this) {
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
        // The snapshot and the reset happen together under the lock, so a flag set by a setter
        // during this pass is kept for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. They read mBirthdayFragment when clicked, so
        // setFragment does not need to reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallback7);
            BindingAdapters.setDebouncedOnClick(this.btnConfirm, mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        BirthdayDialogFragment fragment = mBirthdayFragment;

        // A null fragment turns every click into a no-op. The field is read per click, so a
        // fragment set after binding is still picked up.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // fragment.cancel()
                    fragment.cancel();
                    break;
                }
                case 2: {
                    // fragment.dismissPicker()
                    fragment.dismissPicker();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
