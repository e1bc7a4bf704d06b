/*
 * Wires the traffic description dialog's views to a fragment and sends taps on its one button back
 * to that fragment. The constructor fills the base class view fields from the mapped views, builds
 * one ClickHandler with source id 1, and requests a full rebind. Later the binding framework calls
 * executeBindings, which attaches that handler to btnConfirm. mDirtyFlags is shared by the setters
 * and the binding pass and is read or written only under the instance lock. The fragment is read
 * when the click happens, not when binding runs, so setFragment may be called before or after the
 * first binding pass.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.traffic.TrafficDescriptionDialogFragment;

import callback.ClickHandler;

/**
 * Binds the traffic description dialog and sends its single button's click to the fragment's
 * dismissDialog.
 */
public class DialogTrafficDescriptionBindingImpl extends DialogTrafficDescriptionBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs. Bit
     * 0x1 marks a new fragment and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id: tv_title fills slot 2 and service_description fills slot 3
        // of the mapBindings array. Slot 0 is the root and slot 1 is btnConfirm.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.service_description, 3);
    }

    public DialogTrafficDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, because the highest index used is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogTrafficDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.btnConfirm.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onCallbackClick, which does not check it because there is only
        // one button.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        if (BR.fragment == variableId) {
            setFragment((TrafficDescriptionDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable TrafficDescriptionDialogFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind (bit 0x2) attaches the listener. setFragment sets bit 0x1 alone and
        // leaves the listener as it is, which works because onCallbackClick reads mFragment at
        // click time.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.clickListener);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // The local copy makes the null check and the call use the same reference. When no
        // fragment is set, the tap does nothing.
        TrafficDescriptionDialogFragment fragment = mFragment;
        if (fragment != null) {
            fragment.dismissDialog();
        }
    }
}
