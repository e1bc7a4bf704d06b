/*
 * Binds a layout that has no bindable values. The root is the only mapped view. Construction tags
 * it and requests one rebind, and executeBindings then just zeroes mDirtyFlags. Both setVariable
 * and onFieldChange return false for every input.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

/**
 * Binds item_info_yi_view_layout, the model information block included in a showroom card; it binds no values.
 */
public class ItemInfoYiViewLayoutBindingImpl extends ItemInfoYiViewLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With this map empty, only index 0 (the root) of the mapped array is filled.
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Set to -1L so every bit counts as dirty before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemInfoYiViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ItemInfoYiViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings; after that pass,
        // hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
