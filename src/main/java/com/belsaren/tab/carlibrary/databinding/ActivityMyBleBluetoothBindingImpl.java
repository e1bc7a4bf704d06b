/*
 * Concrete binding for activity_my_ble_bluetooth that keeps only its root view group. With an
 * empty id map, mapBindings returns a single slot holding the root. invalidateAll sets the dirty
 * flag to 0x1 and schedules a rebind, and executeBindings resets the flag to 0 without touching
 * any view. No variable is accepted.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

public class ActivityMyBleBluetoothBindingImpl extends ActivityMyBleBluetoothBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Empty: no child of this layout is looked up by id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ActivityMyBleBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityMyBleBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the root's tag after mapping, before the binding registers itself on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is done under the same lock that executeBindings uses to reset the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
