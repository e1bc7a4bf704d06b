/*
 * Binds one address row. setItem and setListener store their value, set a dirty bit and request a
 * rebind, and executeBindings later turns the PoiItem into the name and address texts. The
 * set-address text gets a debounced click listener on a full rebind, and a click reads the current
 * item and listener and passes the item to selectPoi. The layout has no included layouts and no
 * observed fields, so onFieldChange never marks anything dirty.
 */
package com.galrato.module.map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.galrato.module.map.BR;
import com.galrato.module.map.R;

public class ItemAddressSetBindingImpl extends ItemAddressSetBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_loc, 4);
        sViewsWithIds.put(R.id.iv_line, 5);
    }
    /**
     * Bits: 0x1 is a new item, 0x2 a new listener and 0x4 a full rebind. The initial -1 is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemAddressSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 name, 2 set-address, 3 address, 4 location icon and 5 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAddressSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvSetAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // The callback already exists, so the bind scheduled here can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x5 text mask and the 0x4 listener mask, so every block
                // runs.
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
        // The listener is registered under BR.eventListener even though its field and setter are
        // named listener; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.amap.api.services.core.PoiItem) variable);
        }
        else if (BR.eventListener == variableId) {
            setListener((com.galrato.module.map.ui.address.SetAddressActivity.AddressEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.amap.api.services.core.PoiItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.galrato.module.map.ui.address.SetAddressActivity.AddressEventListener EventListener) {
        this.mListener = EventListener;
        synchronized(this) {
            // No block in executeBindings tests 0x2 alone, so this pass changes no view; the
            // listener is read when a click happens instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.amap.api.services.core.PoiItem item = mItem;
        java.lang.String itemGetCityName = null;
        java.lang.String tvAddressJavaLangStringResult = null;
        java.lang.String itemGetCityNameItemGetAdName = null;
        java.lang.String itemGetAdName = null;
        java.lang.String itemGetSnippet = null;
        java.lang.String itemGetTitle = null;

        // 0x5 is 0x1 | 0x4, so either a new item or a full rebind recomputes the texts.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every string null, so both texts are set to null.
                if (item != null) {
                    // read item.getCityName()
                    itemGetCityName = item.getCityName();
                    // read item.getSnippet()
                    itemGetSnippet = item.getSnippet();
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.getAdName()
                    itemGetAdName = item.getAdName();
                }


                // city + district + address, left null when the city is missing
                if (itemGetCityName != null) {
                    itemGetCityNameItemGetAdName = itemGetCityName.concat(itemGetAdName != null ? itemGetAdName : "");
                }

            // Worked case: city X, district null and snippet Y give X, then XY. A null city skips
            // both steps, so the address stays null even when the district and snippet exist.
            if (itemGetCityNameItemGetAdName != null) {
                tvAddressJavaLangStringResult = itemGetCityNameItemGetAdName.concat(itemGetSnippet != null ? itemGetSnippet : "");
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, tvAddressJavaLangStringResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemGetTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind attaches the listener; a new item or listener alone does not
            // re-attach it.
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.tvSetAddress, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.amap.api.services.core.PoiItem item = mItem;
        // listener
        com.galrato.module.map.ui.address.SetAddressActivity.AddressEventListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener skips the call, but a null item is still passed to selectPoi when a
        // listener is set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.selectPoi(item);
        }
    }
}
