/*
 * Links the vehicle selection dialog's cancel and confirm buttons to a
 * VehicleSelectDialogFragment. The constructor maps five view slots into the base class fields,
 * creates ClickHandlers with source ids 1 (cancel) and 2 (confirm), and requests a full rebind.
 * The later executeBindings pass attaches both handlers. A click then reaches onCallbackClick,
 * which calls dismissDialog or confirmSelection on whatever fragment is set at that moment.
 * mDirtyFlags, shared by setFragment, invalidateAll and executeBindings, is only touched under the
 * instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.VehicleSelectDialogFragment;

import callback.ClickHandler;

public class DialogVehicleSelectBindingImpl extends DialogVehicleSelectBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title fills slot 3 and cl_item fills slot 4. Slot 0 is the root, and slots 1 and 2
        // are the buttons.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_item, 4);
    }

    public DialogVehicleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, because the highest index used is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogVehicleSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], found by cl_item, is cast to RecyclerView and becomes vehicleList.
        // bindings[3] becomes title.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
        );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        cancelClickListener = new ClickHandler(this, 1);
        // Id 2 maps to confirmSelection in onCallbackClick and id 1 maps to dismissDialog.
        confirmClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x2 is the full-rebind bit and 0x1 is the fragment bit.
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
            setFragment((VehicleSelectDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable VehicleSelectDialogFragment fragment) {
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
        // After invalidateAll the flags are 2, so both listeners are attached. A later setFragment
        // sets only 0x1, and that pass attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.btnCancel, this.cancelClickListener);
            BindingAdapters.setDebouncedOnClick(this.btnConfirm, this.confirmClickListener);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1 : {
                VehicleSelectDialogFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.dismissDialog();
                }
                break;
            }
            case 2 : {
                VehicleSelectDialogFragment fragment = mFragment;
                if (fragment != null) {
                    // Runs only when the fragment is non-null at the moment of the tap.
                    fragment.confirmSelection();
                }
                break;
            }
        }
    }
}
