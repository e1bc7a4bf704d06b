/*
 * Concrete binding for fragment_vehicle_host, where only the root LinearLayout is bound and no
 * observable data is registered. The setters keep the view model and listener without touching any
 * view. executeBindings therefore only clears the flags raised by invalidateAll, which is enough
 * to end the pending state.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;

public class FragmentVehicleHostBindingImpl extends FragmentVehicleHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The initial -1 marks a pass as pending until invalidateAll in the constructor reduces the
     * flags to the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentVehicleHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // The count 1 makes room in the bindings array for the root only, as no view ids are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private FragmentVehicleHostBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // No observable local fields are declared, which matches onFieldChange returning false for
        // every input.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions) variable);
        } else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyVehicleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions eventListener) {
        // Only the reference is stored; no flag is set and no rebind is requested.
        this.mEventListener = eventListener;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyVehicleViewModel viewModel) {
        // The model is kept for getViewModel; no LiveData is registered from it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass does nothing beyond clearing the flags, so hasPendingBindings reports false
            // once it has run.
            mDirtyFlags = 0;
        }
    }
}
