/*
 * Binds one favorites row: setItem and setListener store a CollectListBean.ListBean and a
 * FavoritesEventListener, each setting a bit in mDirtyFlags (0x1 item, 0x2 listener, 0x4 full
 * refresh) and requesting a rebind. executeBindings copies and clears those bits under the object
 * lock, reads the item's title, address, creation time and collected state, and writes them to the
 * three labels and the collect icon. The navigate and collect icons get ClickCallback handlers
 * that call back into _internalCallbackOnClick with source ids 1 and 2. The callback then passes
 * the current item to the listener.
 */
package com.galrato.module.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;

import callback.ClickCallback;

public class ItemMapFavoritesBindingImpl extends ItemMapFavoritesBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    static {
        sViewsWithIds.put(R.id.iv_line, 6);
    }

    public ItemMapFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the root; the slot numbers used by the private
        // constructor must fall inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMapFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's position must match the superclass constructor's parameters; slot 0 is the
        // root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // After mapping, the bound views' tags are cleared; setRootTag then stores this binding on
        // the root so the view can be traced back to it.
        this.contentLayout.setTag(null);
        this.collectIcon.setTag(null);
        this.naviIcon.setTag(null);
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickCallback(this, 1);
        mCallback10 = new ClickCallback(this, 2);
        // Leaves only bit 0x4 set. That bit passes both the 0x4 and the 0x5 tests, so the first
        // pass attaches the handlers and also binds the item fields, which stay empty if no item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already covers every block in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the listener-only bit 0x2, counts as a pending pass.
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
        // Returns false for ids other than item and listener, so callers can see the value was
        // ignored.
        if (BR.item == variableId) {
            setItem((CollectListBean.ListBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.galrato.module.map.ui.collect.MapFavoritesActivity.FavoritesEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.galrato.module.map.ui.collect.MapFavoritesActivity.FavoritesEventListener Listener) {
        // The listener is read only when a click arrives, so bit 0x2 is set but no block in
        // executeBindings tests it, and no view changes.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable CollectListBean.ListBean Item) {
        // Bit 0x1 falls inside mask 0x5, so the next pass rereads every field of the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so no field change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a setter racing with this pass
            // re-marks the flags for a later pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCreateTime = null;
        boolean itemIsCollected = false;
        java.lang.String itemTitle = null;
        com.galrato.basemodule.data.network.model.CollectListBean.ListBean item = mItem;
        android.graphics.drawable.Drawable collectIconCollectIconIsCollectedJavaLangObjectNullDrawableDrawableMapIconAddressCollectedCollectIconIsCollectedJavaLangObjectNullDrawableDrawableMapIconAddressNotCollected = null;
        java.lang.String itemAddress = null;
        java.lang.String itemCreateTimeImplMethodsSubstring10Substring0 = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item keeps the defaults: not collected, and null text for all three
                // labels.
                if (item != null) {
                    // read item.isCollected
                    itemIsCollected = item.isCollected();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                }
            // Bits 0x10 and 0x8 record which drawable branch was taken; they only change the local
            // copy and nothing below tests them.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsCollected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isCollected ? @drawable/map_icon_address_collected : @drawable/map_icon_address_not_collected
                collectIconCollectIconIsCollectedJavaLangObjectNullDrawableDrawableMapIconAddressCollectedCollectIconIsCollectedJavaLangObjectNullDrawableDrawableMapIconAddressNotCollected = androidx.appcompat.content.res.AppCompatResources.getDrawable(collectIcon.getContext(), itemIsCollected ? R.drawable.map_icon_address_collected : R.drawable.map_icon_address_not_collected);


            // Keeps characters 0 to 9 of the creation time; a 19-character value yields its first
            // ten. A non-null value must have at least ten characters, or substring throws
            // StringIndexOutOfBoundsException.
            if(itemCreateTime != null) {
                // read item.createTime.substring(0, 10)
                itemCreateTimeImplMethodsSubstring10Substring0 = itemCreateTime.substring(0, 10);
            }
        }
        // The callbacks are final and read item and listener at click time, so they are reattached
        // only on a full refresh, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.collectIcon, (android.view.View.OnClickListener)mCallback10);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.naviIcon, (android.view.View.OnClickListener)mCallback9);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The collected or not-collected drawable picked above goes through setImageRes. The
            // time label gets the ten-character prefix, or null when there is no creation time.
            com.galrato.basemodule.ui.view.BindingAdapters.setImageRes(this.collectIcon, collectIconCollectIconIsCollectedJavaLangObjectNullDrawableDrawableMapIconAddressCollectedCollectIconIsCollectedJavaLangObjectNullDrawableDrawableMapIconAddressNotCollected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemCreateTimeImplMethodsSubstring10Substring0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mItem and mListener once into locals, so the null check and the call see
        // the same values. A click with no listener is dropped, and the item passed on may be
        // null.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // item
            com.galrato.basemodule.data.network.model.CollectListBean.ListBean item = mItem;
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            // listener
            com.galrato.module.map.ui.collect.MapFavoritesActivity.FavoritesEventListener listener = mListener;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {



                // Source id 1 comes from mCallback9 on the navigate icon.
                listener.navigateTo(item);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // item
            com.galrato.basemodule.data.network.model.CollectListBean.ListBean item = mItem;
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            // listener
            com.galrato.module.map.ui.collect.MapFavoritesActivity.FavoritesEventListener listener = mListener;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {



                // Source id 2 comes from mCallback10 on the collect icon. The icon redraws only
                // after setItem or invalidateAll runs again, because the item is not observed.
                listener.toggleCollect(item);
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
