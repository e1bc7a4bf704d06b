/*
 * Binds one check-error row by copying a CheckErrorItem's error and suggestion strings into two
 * text views. setItem and invalidateAll set bits in a dirty mask under the object's lock and then
 * request a rebind. executeBindings takes and clears that mask, and rewrites both texts whenever
 * bit 0x1 or 0x2 was set. The constructor finds the views once, through mapBindings, and stores
 * them in a five-slot array.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.check.CheckErrorItem;

public class ItemVehicleCheckErrorListBindingImpl extends ItemVehicleCheckErrorListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two image views have ids but no expressions, so they are mapped by id into slots 3
        // and 4 and passed to the superclass as its image fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_error_line, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemVehicleCheckErrorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root ConstraintLayout, 1 and 2 are the error and
        // suggestion text views, and 3 and 4 are the id-mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVehicleCheckErrorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the bound views are held in fields, their tags are cleared.
        this.rootLayout.setTag(null);
        this.tvError.setTag(null);
        this.tvSuggest.setTag(null);
        setRootTag(root);
        // A first pass is scheduled even if no item is ever set, and with a null item both texts
        // are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so invalidation replaces any pending bits with the
                // "null" flag 0x2 alone.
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
        // Only BR.item is accepted; any other id leaves the state unchanged and returns false.
        if (BR.item == variableId) {
            // The cast throws ClassCastException if the value is not a CheckErrorItem.
            setItem((CheckErrorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CheckErrorItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2, so both reasons survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a setItem that runs during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueSuggestView = null;
        com.galrato.module.service.ui.check.CheckErrorItem item = mItem;
        java.lang.String itemError = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and the two text views are cleared.
                if (item != null) {
                    // read item.suggest
                    stringValueSuggestView = item.getSuggest();
                    // read item.error
                    itemError = item.getError();
                }
        }
        // Example: after only setItem the mask is 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so both
        // texts are written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, itemError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuggest, stringValueSuggestView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
