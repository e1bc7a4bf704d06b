/*
 * Concrete binding for the nearby-place row. The constructor maps the root and eight child views
 * into a nine-slot array and passes them to ItemMapNearbyBinding in that class's parameter order.
 * No variables are bound: setVariable stores nothing, and executeBindings only clears mDirtyFlags.
 * The flags exist so hasPendingBindings reports a pass after invalidateAll and stops reporting it
 * once the pass runs.
 */
package com.galrato.module.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.map.R;

public class ItemMapNearbyBindingImpl extends ItemMapNearbyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_nearby_name, 1);
        sViewsWithIds.put(R.id.tv_nearby_distance, 2);
        sViewsWithIds.put(R.id.tv_cur_divider, 3);
        sViewsWithIds.put(R.id.tv_nearby_address, 4);
        sViewsWithIds.put(R.id.iv_nearby_collect, 5);
        sViewsWithIds.put(R.id.iv_nearby_phone, 6);
        sViewsWithIds.put(R.id.iv_nearby_navi, 7);
        sViewsWithIds.put(R.id.iv_nearby_line, 8);
    }

    public ItemMapNearbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMapNearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pair slots with the superclass parameter order: ivNearbyCollect takes slot 5 and
        // tvNearbyName slot 1, matching the table above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root was tagged as bound, so only its tag is cleared before setRootTag stores
        // this binding on it.
        this.itemNearbyContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A refresh sets only bit 0x1, and executeBindings clears it without touching any
                // view.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is read or written; resetting the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
