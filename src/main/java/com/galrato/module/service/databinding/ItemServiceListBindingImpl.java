/*
 * Fills a service list row from a ServiceListBean2: the icon from a resource id, the title text,
 * and a count badge that shows the bean's hotNum and is hidden when that string is empty. setItem
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings reads the
 * item only when one of those two bits is set. setEventListener only stores the listener, so
 * changing it alone schedules no pass.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;

public class ItemServiceListBindingImpl extends ItemServiceListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The guideline has no binding tag, so it is located by its id and placed in slot 4.
        sViewsWithIds.put(R.id.guideline, 4);
    }

    // state
    private long mDirtyFlags = -1L;
    public ItemServiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the icon, 2 the count text, 3 the title text and 4
        // the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private ItemServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, so onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.clServiceList.setTag(null);
        this.ivService.setTag(null);
        this.tvMessageCount.setTag(null);
        this.tvServiceTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag here, while bit 0x1 belongs to the item.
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
            // Two ids are accepted, BR.item and BR.eventListener; any other id returns false.
            if (BR.item == variableId) {
                setItem((com.galrato.module.service.adapter.ServiceListBean2) variable);
            }
            else if (BR.eventListener == variableId) {
                setEventListener((com.galrato.module.service.ui.ServiceActivity.ServiceItemListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrato.module.service.adapter.ServiceListBean2 Item) {
        this.item = Item;
        synchronized(this) {
            // OR-ing bit 0x1 keeps a pending full rebind in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable com.galrato.module.service.ui.ServiceActivity.ServiceItemListener EventListener) {
        // Only the field changes here. No dirty bit is set and no rebind is requested.
        this.eventListener = EventListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs mid-update queues
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrato.module.service.adapter.ServiceListBean2 item = this.item;
        java.lang.String itemTitleText = null;
        int itemTitleImgResId = 0;
        java.lang.String itemHotNum = null;
        boolean itemHotNumTextUtilsIsEmptyVALUEBottomVanishVALUEVISIBLE = false;
        int itemHotNumTextUtilsIsEmptyVALUEBottomVanishVALUEVISIBLE1 = 0;

        // Mask 0x5 is the item bit 0x1 plus the full-rebind bit 0x4, for example 0x4 on first bind
        // or 0x1 after setItem.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the title stays null, the resource id stays 0 and hotNum stays
                // null.
                if (item != null) {
                    // read item.titleText
                    itemTitleText = item.getTitleText();
                    // read item.titleImgResId
                    itemTitleImgResId = item.getTitleImgResId();
                    // read item.hotNum
                    itemHotNum = item.getHotNum();
                }


                // read TextUtils.isEmpty(item.hotNum)
                itemHotNumTextUtilsIsEmptyVALUEBottomVanishVALUEVISIBLE = android.text.TextUtils.isEmpty(itemHotNum);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemHotNumTextUtilsIsEmptyVALUEBottomVanishVALUEVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // 8 is View.GONE and 0 is View.VISIBLE. For example, hotNum "3" gives 0 and the badge
            // shows 3, while null or "" gives 8 and removes the badge from the layout.
            itemHotNumTextUtilsIsEmptyVALUEBottomVanishVALUEVISIBLE1 = ((itemHotNumTextUtilsIsEmptyVALUEBottomVanishVALUEVISIBLE) ? (8) : (0));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon comes from a resource id on the bean, not a URL, so it is set directly on
            // the ImageView.
            this.ivService.setImageResource(itemTitleImgResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageCount, itemHotNum);
            // The badge text is written even when the badge is hidden, so it is already current if
            // a later item makes it visible.
            this.tvMessageCount.setVisibility(itemHotNumTextUtilsIsEmptyVALUEBottomVanishVALUEVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceTitle, itemTitleText);
        }
    }
}
