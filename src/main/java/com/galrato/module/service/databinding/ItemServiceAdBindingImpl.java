/*
 * Binds the ad row, whose layout maps to an array of root views with the ImageView in slot 0.
 * setItem stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. On executeBindings, the bean's image URL, or null when no bean is set, goes to
 * ServiceBindingAdapters.loadTrackImageWithEmpty together with the ImageView.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galrato.module.service.BR;

public class ItemServiceAdBindingImpl extends ItemServiceAdBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // state
    private long mDirtyFlags = -1L;
    public ItemServiceAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // One slot is mapped across all the roots, and that slot is the ImageView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, includedLayouts, sViewsWithIds));
    }
    private ItemServiceAdBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root view, while setRootTag below tags every root
        // in the array.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[0]
            );
        this.ivAd.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit. The constructor calls this, so the adapter runs once even
                // before an item is set.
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
        // Only BR.item is accepted; any other id reports false.
        if (BR.item == variableId) {
            setItem((com.galrato.basemodule.data.network.model.ItemServiceAdBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrato.basemodule.data.network.model.ItemServiceAdBean Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty without clearing a pending full rebind.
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
        // Taking and zeroing the flags under the lock lets a concurrent setItem schedule another
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.basemodule.data.network.model.ItemServiceAdBean item = this.item;
        java.lang.String itemGetImageFromUrl = null;

        // Either flag 0x1 or 0x2 passes the 0x3 mask. When the item is null, the adapter receives
        // a null URL rather than being skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageFromUrl
                    itemGetImageFromUrl = item.getImageFromUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galrato.module.service.adapter.ServiceBindingAdapters.loadTrackImageWithEmpty(this.ivAd, itemGetImageFromUrl);
        }
    }
}
