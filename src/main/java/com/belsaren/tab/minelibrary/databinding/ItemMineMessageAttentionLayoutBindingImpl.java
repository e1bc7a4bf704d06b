/*
 * Concrete binding for the attention list item, where neither variable is bound to any view.
 * Construction maps the root and its four id-bearing children into slots, passes them to the base
 * class and requests a full rebind. setItem and setListener only store values, and executeBindings
 * does nothing but clear the dirty flags, so a rebind never changes the views. Views are read and
 * written by whoever holds the binding through its public fields.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.fragment.AttentionListFragment;

import app.mine.model.MineBottomItemBean;

public class ItemMineMessageAttentionLayoutBindingImpl extends ItemMineMessageAttentionLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the id-bearing children; slot 0 is the root LinearLayout, found
        // without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.iv_icon, 1);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_name, 2);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_signature, 3);
        sViewsWithIds.put(com.belsaren.tab.minelibrary.R.id.tv_more, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMineMessageAttentionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMineMessageAttentionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, so slot 4 becomes moreText and slot 2
        // becomes nameText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once; the pass it schedules only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits; this layout has no other flag in use.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidation and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout variable named listener reaches setListener.
        if (BR.item == variableId) {
            setItem((MineBottomItemBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((AttentionListFragment.AdapterHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable AttentionListFragment.AdapterHelper Listener) {
        // Stores the value without marking any flag or requesting a rebind, since no view reads
        // it.
        this.listener = Listener;
    }
    @Override
    public void setItem(@Nullable MineBottomItemBean Item) {
        this.item = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // no variable is bound to a view in this layout
        synchronized(this) {
            // Clearing under the lock keeps the flags consistent with invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set until the constructor's invalidateAll replaces it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
