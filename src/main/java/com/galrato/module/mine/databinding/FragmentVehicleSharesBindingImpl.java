/*
 * Binds a layout whose only tracked view is a root LinearLayout, and holds an event listener and a
 * view model without pushing either into a view. The constructor maps the root, clears its tag and
 * calls invalidateAll, which sets the dirty mask and requests a rebind. executeBindings then only
 * clears the mask, so hasPendingBindings becomes false after the first pass. The two setters store
 * their argument and do nothing else.
 */
package com.galrato.module.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.DataBindingIds;

public class FragmentVehicleSharesBindingImpl extends FragmentVehicleSharesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVehicleSharesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view (count 1) from the inflated tree; with no includes and no
        // id map, slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleSharesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker the binding library used to locate this view, so the
        // view is not matched again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by the single
                // initial-bind bit.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than the two handled, so the caller can tell the variable
        // does not belong to this layout; a value of the wrong type fails the cast with
        // ClassCastException.
        if (DataBindingIds.eventListener == variableId) {
            setEventListener((com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions) variable);
        }
        else if (DataBindingIds.viewModel == variableId) {
            setViewModel((com.galrato.module.mine.viewmodel.MyVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.mine.ui.vehicle.MyVehicleActivity.VehicleActions EventListener) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, because
        // executeBindings writes nothing that depends on it.
        this.eventListener = EventListener;
    }
    @Override
    public void setViewModel(@Nullable com.galrato.module.mine.viewmodel.MyVehicleViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: all bits set until the first invalidateAll(), 0x4L requests the initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
