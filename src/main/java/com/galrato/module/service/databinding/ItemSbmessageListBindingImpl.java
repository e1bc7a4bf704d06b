/*
 * Binds one message row, a LinearLayout root holding two TextViews, to an SBMessage's content and
 * collection time. setMessage, or setVariable with BR.item, stores the message, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears
 * the flags under the lock and, when either bit is set, reads the message and writes both texts.
 * The constructor calls invalidateAll so the first pass runs even before any message is set.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galrato.module.service.BR;

public class ItemSbmessageListBindingImpl extends ItemSbmessageListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;
    public ItemSbmessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root: slot 0 is the root layout, and slots
        // 1 and 2 are the TextViews handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private ItemSbmessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tvMessage and slot 1 becomes tvTime. The zero is the count of observed
        // local fields, which is why onFieldChange never has any work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views are already mapped, so their tags are cleared here, and then the root is
        // tagged with this binding.
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces any pending bits rather than adding
                // to them, but the 0x3 mask in executeBindings covers both bits, so no update is
                // skipped.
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
        // Only BR.item is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setMessage((com.galrato.basemodule.data.network.model.SBMessages.SBMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.galrato.basemodule.data.network.model.SBMessages.SBMessage Item) {
        this.mMessage = Item;
        synchronized(this) {
            // OR-ing bit 0x1 keeps a full rebind that is already pending.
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
        // Flags are copied and zeroed under the lock, so a setter that runs while the views update
        // queues a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetContent = null;
        com.galrato.basemodule.data.network.model.SBMessages.SBMessage item = mMessage;
        java.lang.String itemGetCollectionTime = null;

        // Mask 0x3 admits both the message bit and the full-rebind bit. For example, 0x2 after
        // construction and 0x1 after setMessage both pass. With a null message both strings stay
        // null, and the TextViews are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.content
                    itemGetContent = item.getContent();
                    // read item.collectionTime
                    itemGetCollectionTime = item.getCollectionTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, itemGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemGetCollectionTime);
        }
    }
}
