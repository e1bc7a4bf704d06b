/*
 * Fills one shipping-address list item from a GoodsAddressListBean. It shows the receiver name and
 * the area and detail address joined into one string, and shows the default badge only when
 * defaultAddress equals 1. setGoodsAddress stores the bean, sets dirty bit 0x1 under the object
 * lock and requests a rebind. executeBindings later takes and clears the dirty bits under the same
 * lock, then writes all three views whenever bit 0x1 or the invalidate-all bit 0x4 is set. The
 * listener is stored but never marks anything dirty or triggers a rebind.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SettingActivity;

public class ItemMineShippingaddressLayoutBindingImpl extends ItemMineShippingaddressLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed in slots 4 and 5 of the array
        // that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.iv_change, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMineShippingaddressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots: 0 is the root ConstraintLayout, 1 to 3 are the bound
        // text views, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMineShippingaddressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false. The casts pass slots 5, 2, 3, 1 and 4 in the order
        // the superclass constructor expects.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.defaultText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        // Links this binding to the root view so a later lookup of the binding from the view finds
        // this instance.
        setRootTag(root);
        // Schedules the first pass so the views are filled before any bean is set; with no bean
        // they receive the null-bean values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending bits are replaced by the
                // full-invalidate bit, which still falls inside the 0x5 mask checked in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones starting value before the constructor
            // runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both known ids return true after routing; BR.item goes to setGoodsAddress. A value of
        // the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setGoodsAddress((GoodsAddressListBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((SettingActivity.SettingClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsAddress(@Nullable GoodsAddressListBean GoodsAddress) {
        this.goodsAddress = GoodsAddress;
        synchronized(this) {
            // Taken under the lock because executeBindings reads and clears mDirtyFlags in one
            // locked step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable SettingActivity.SettingClickHandler Listener) {
        // No dirty bit and no rebind, because executeBindings never reads the listener.
        this.listener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing together means a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameTextGoodsAddressReceiverName = null;
        String goodsAddressDetailAddress = null;
        String descTextGoodsAddressAreaAddressGoodsAddressDetailAddress = null;
        int descTextGoodsAddressDefaultAddress1VISIBLEDefaultText2 = 0;
        GoodsAddressListBean goodsAddress = this.goodsAddress;
        String goodsAddressAreaAddress = null;
        int goodsAddressDefaultAddress = 0;
        boolean descTextGoodsAddressDefaultAddress1 = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean the strings stay null and defaultAddress stays 0, so the joined
            // text becomes "nullnull" and the badge is GONE.
            if (goodsAddress != null) {
                // read goodsAddress.detailAddress
                goodsAddressDetailAddress = goodsAddress.getDetailAddress();
                // read goodsAddress.defaultAddress
                goodsAddressDefaultAddress = goodsAddress.getDefaultAddress();
                // read goodsAddress.areaAddress
                goodsAddressAreaAddress = goodsAddress.getAreaAddress();
                // read goodsAddress.receiverName
                nameTextGoodsAddressReceiverName = goodsAddress.getReceiverName();
            }


            // read goodsAddress.areaAddress + goodsAddress.detailAddress
            descTextGoodsAddressAreaAddressGoodsAddressDetailAddress = (goodsAddressAreaAddress) + (goodsAddressDetailAddress);
            // read goodsAddress.defaultAddress == 1
            descTextGoodsAddressDefaultAddress1 = (goodsAddressDefaultAddress) == (1);
            // Bit 0x10 records the true branch of the defaultAddress == 1 test and bit 0x8 the
            // false branch, in the local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(descTextGoodsAddressDefaultAddress1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // read goodsAddress.defaultAddress == 1 ? View.VISIBLE : View.GONE
            descTextGoodsAddressDefaultAddress1VISIBLEDefaultText2 = descTextGoodsAddressDefaultAddress1 ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.defaultText.setVisibility(descTextGoodsAddressDefaultAddress1VISIBLEDefaultText2);
            TextViewBindingAdapter.setText(this.descText, descTextGoodsAddressAreaAddressGoodsAddressDetailAddress);
            TextViewBindingAdapter.setText(this.nameText, nameTextGoodsAddressReceiverName);
        }
    }
    // dirty flags: 0x1 goodsAddress changed, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
