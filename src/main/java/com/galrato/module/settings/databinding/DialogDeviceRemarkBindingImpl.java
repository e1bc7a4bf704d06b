/*
 * Concrete binding for the device remark dialog, which routes taps on the cancel and confirm
 * buttons to the fragment. The constructor collects the layout's six views through mapBindings and
 * builds two CallbackClickListener instances, with ids 1 and 2. It then calls invalidateAll, so
 * the next executeBindings attaches them with setDebouncedOnClick. A tap calls back into
 * _internalCallbackOnClick, which uses the fragment stored at that moment. Dirty flags are read
 * and written under the binding's own lock.
 */
package com.galrato.module.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.BR;
import com.galrato.module.settings.R;

import callback.CallbackClickListener;

public class DialogDeviceRemarkBindingImpl extends DialogDeviceRemarkBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_remark, 4);
        // Views reached only by id take slots 3 to 5, while slots 0 to 2 are the root and the two
        // buttons with click bindings. For example, et_remark maps to 4, so the EditText comes
        // from bindings[4].
        sViewsWithIds.put(R.id.iv_edit_line, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogDeviceRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDeviceRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes btnCancel and slot 2 btnConfirm; the remaining slots come from the id
        // table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the lookup tags from the views with bindings, then tags the root with this
        // binding so it can be found from the view.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, and this assignment replaces any
                // pending fragment bit.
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
        // Any id other than BR.fragment returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.galrato.module.settings.ui.account.device.DeviceRemarkDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galrato.module.settings.ui.account.device.DeviceRemarkDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The rebind scheduled below sees only 0x1 and reattaches nothing. Taps still reach
            // the new fragment because the callbacks read this.fragment when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null fragment turns a tap into a no-op, for example a tap that arrives before
        // setFragment. Id 1 is cancel and id 2 is confirm.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.galrato.module.settings.ui.account.device.DeviceRemarkDialogFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.cancel();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.galrato.module.settings.ui.account.device.DeviceRemarkDialogFragment fragment = this.fragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.confirm();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit. Flags of 0x1 alone, left by setFragment, skip the
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnCancel, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.btnConfirm, mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
