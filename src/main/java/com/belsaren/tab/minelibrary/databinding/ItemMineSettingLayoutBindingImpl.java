/*
 * Concrete binding for item_mine_setting_layout that shows a MineSettingItemBean: its name, its
 * description, and whether the trailing image is visible. setSettingItem stores the item, raises
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the flags under the
 * lock. When bit 0x1 or 0x4 is set, it copies the item's values into the views. setListener only
 * stores the handler, and setVariable maps BR.item and BR.listener onto the two setters.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.activity.SettingActivity;

import app.mine.model.MineSettingItemBean;

public class ItemMineSettingLayoutBindingImpl extends ItemMineSettingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so every view this class reads comes from the four-slot array
        // built by mapBindings: slot 0 is the root, 1 the name text, 2 desText and 3 moreImage.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMineSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMineSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view, now that the views are held
        // in fields.
        this.moreImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.desText.setTag(null);
        setRootTag(root);
        // Raises 0x4 and schedules a first pass, so a new binding fills its views once even before
        // an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.item goes to setSettingItem and BR.listener to setListener; any other id returns
        // false. A value of the wrong type fails the cast.
        if (BR.item == variableId) {
            setSettingItem((MineSettingItemBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.belsaren.tab.minelibrary.activity.SettingActivity.SettingClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable SettingActivity.SettingClickHandler ListenerVariable) {
        this.listener = ListenerVariable;
    }

    @Override
    public void setSettingItem(@Nullable MineSettingItemBean ItemVariable) {
        this.settingItem = ItemVariable;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. Setting it under the lock keeps it from being
            // lost while executeBindings is swapping the flags out.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers that BR.item changed before the rebind is requested.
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
            // Snapshots and clears the shared flags in one step, so a change made while this
            // method runs raises new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName2 = null;
        java.lang.String itemDes = null;
        int visibility =0;
        MineSettingItemBean item = settingItem;

        // Mask 0x5 covers 0x1 (item changed) and 0x4 (full rebind). For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 is non-zero, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean itemShowMore = false;

                // With a null item, name and description stay null and itemShowMore stays false,
                // so both texts are set to null and the image becomes invisible.
                if (item != null) {
                    // read item.name
                    itemName2 = item.getName();
                    // read item.showMore
                    itemShowMore = item.isShowmore();
                    // read item.des
                    itemDes = item.getDes();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(itemShowMore) {
                            // Bits 0x10 and 0x8 record which showMore branch was taken, in the
                            // local copy only; mDirtyFlags is not touched.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // INVISIBLE rather than GONE keeps the image's space, so the row's layout stays
                // the same whether or not the image shows.
                visibility = itemShowMore ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Views are written only when the item changed or a full rebind is pending; otherwise they
        // keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {
            this.moreImage.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desText, itemDes);
        }
    }
    // Pending-rebind flags; 0x1 marks a changed item, 0x4 requests a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
