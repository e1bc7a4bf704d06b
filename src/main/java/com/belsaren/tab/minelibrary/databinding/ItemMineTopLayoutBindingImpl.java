/*
 * Fills the top-section item's two text views from a MineTopItemBean. setItem stores the bean,
 * sets dirty bit 0x1 under the object lock and requests a rebind. executeBindings then snapshots
 * and clears the bits and writes the number and name whenever bit 0x1 or the invalidate-all bit
 * 0x4 is set. The event listener is only stored and never drives a rebind. No observable fields
 * are tracked, so updates arrive only through setItem or invalidateAll.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

import app.mine.model.MineTopItemBean;

public class ItemMineTopLayoutBindingImpl extends ItemMineTopLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view used here is found through its binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMineTopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is numberText and 2 is titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMineTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then slots 1 and 2 as numberText and titleText in the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first pass so both texts are written once, as null until an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidate bit, which the 0x5 mask in
                // executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than item or eventListener returns false.
        if (BR.item == variableId) {
            // A value of another type makes the cast throw ClassCastException.
            setItem((MineTopItemBean) variable);
        }
        else if (BR.eventListener == variableId) {
            setEventListener((MineMainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MineTopItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Locked because executeBindings reads and clears the flags as one step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable MineMainFragment.ClickHandler EventListener) {
        // Nothing is marked dirty, because executeBindings never reads the listener.
        this.mEventListener = EventListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together keeps a concurrent setItem from being lost; it
        // schedules its own pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineTopItemBean item = mItem;
        String numberTextItemNum = null;
        String titleTextItemName = null;

        // The mask 0x5 covers both an item change and invalidate-all. A null item leaves both
        // strings null, so both text views are set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.num
                numberTextItemNum = item.getNum();
                // read item.name
                titleTextItemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: an item with num "12" and name "Points" shows "12" in numberText and
            // "Points" in titleText.
            TextViewBindingAdapter.setText(this.numberText, numberTextItemNum);
            TextViewBindingAdapter.setText(this.titleText, titleTextItemName);
        }
    }
    // dirty flags: 0x1 item changed, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
