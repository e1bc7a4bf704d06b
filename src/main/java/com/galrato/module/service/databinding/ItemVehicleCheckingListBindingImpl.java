/*
 * Binds a CheckItem to a check row: a title text, a loading image, a status icon and a
 * LinearLayout of sub-item strings. The status icon switches between an ok drawable and an error
 * drawable and is hidden while the item is loading. setItem and invalidateAll set dirty bits under
 * the lock and request a rebind. executeBindings copies and clears the mask, reads four item
 * properties, derives the icon's visibility and drawable, and then pushes everything through
 * ServiceBindingAdapters and the stock adapters. All five views are reached through their binding
 * tags, so no id table is needed.
 */
package com.galrato.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.check.CheckItem;

public class ItemVehicleCheckingListBindingImpl extends ItemVehicleCheckingListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map because every view in the layout is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemVehicleCheckingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 the root, 1 the title, 2 the sub-item layout, 3 the loading image
        // and 4 the status image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVehicleCheckingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ivLoading.setTag(null);
        this.ivStatus.setTag(null);
        this.llSub.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // On the first pass with no item, loading and status both default to false, so the status
        // icon is visible with the error drawable and the title is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((CheckItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CheckItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2 from invalidateAll.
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
            // The mask is copied and zeroed under the lock, so a change made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemLoading = false;
        java.lang.String itemTitle = null;
        java.util.List<java.lang.String> itemSubItems = null;
        boolean itemStatus = false;
        android.graphics.drawable.Drawable ivStatusDrawable = null;
        com.galrato.module.service.ui.check.CheckItem item = mItem;
        int ivStatusAndroidGoneAndroidVisibilityItemLoadingAndroidGoneAndroidVisibilityGONE8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the locals keep their defaults: not loading, status false, and a
            // null title and sub-item list.
            if (item != null) {
                // read item.loading
                itemLoading = item.isLoading();
                // read item.title
                itemTitle = item.getTitle();
                // read item.subItems
                itemSubItems = item.getSubItems();
                // read item.status
                itemStatus = item.isStatus();
            }
            // The branch bits 0x10 to 0x20 lie outside 0x3, so setting them here does not affect
            // the later 0x3 check.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemStatus) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read item.loading ? View.GONE : View.VISIBLE
            ivStatusAndroidGoneAndroidVisibilityItemLoadingAndroidGoneAndroidVisibilityGONE8 = ((itemLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read item.status ? R.drawable.service_icon_check_ok : R.drawable.service_icon_check_error
            ivStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), ((itemStatus) ? (R.drawable.service_icon_check_ok) : (R.drawable.service_icon_check_error)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The app adapters receive the raw loading flag and the sub-item list, and that list
            // is null when no item is set.
            com.galrato.module.service.adapter.ServiceBindingAdapters.setCheckLoading(this.ivLoading, itemLoading);
            // Visibility and drawable are always written together, so the icon never keeps a
            // drawable from an older item.
            this.ivStatus.setVisibility(ivStatusAndroidGoneAndroidVisibilityItemLoadingAndroidGoneAndroidVisibilityGONE8);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivStatus, ivStatusDrawable);
            com.galrato.module.service.adapter.ServiceBindingAdapters.setCheckSubItems(this.llSub, itemSubItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.status false
        flag 3 (0x8L): item.status true
        flag 4 (0x10L): item.loading false
        flag 5 (0x20L): item.loading true
    flag mapping end*/
}
