/*
 * Fills one small service tile from a ServiceListBean: the icon resource, the title text and the
 * hot-number text, with the hot-number view hidden when that text is empty. setItem stores the
 * bean, sets bit 0x1 and requests a rebind. executeBindings takes the bits and, on 0x1 or the
 * full-invalidation bit 0x4, reads the bean and writes all four view properties. setHandler only
 * stores the listener; it sets no bit, and no binding here reads it.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.fragment.ServiceSmallFragment;

public class ItemSmallServiceListBindingImpl extends ItemSmallServiceListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is found by id in slot 4; slots 0 to 3 hold the tagged views.
        sViewsWithIds.put(R.id.guideline, 4);
    }

    public ItemSmallServiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSmallServiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order; 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.hotNumView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x5 mask, so a full invalidation rewrites every view.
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
        if (BR.item == variableId) {
            setItem((com.galrato.basemodule.data.network.model.ServiceListBean) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ServiceSmallFragment.ServiceItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galrato.basemodule.data.network.model.ServiceListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ServiceSmallFragment.ServiceItemClickListener Handler) {
        // Stores the listener only. No dirty bit is set and no rebind is requested; getHandler
        // returns this value.
        this.mHandler = Handler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setItem during the pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHotNum = null;
        com.galrato.basemodule.data.network.model.ServiceListBean item = mItem;
        java.lang.String itemTitleText = null;
        boolean ifNull = false;
        int itemHotNumViewGoneViewVisible = 0;
        int itemTitleImgResId = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the title and hot number stay null and the image resource stays
                // 0.
                if (item != null) {
                    // read item.titleText
                    itemTitleText = item.getTitleText();
                    // read item.hotNum
                    itemHotNum = item.getHotNum();
                    // read item.titleImgResId
                    itemTitleImgResId = item.getTitleImgResId();
                }

                // read TextUtils.isEmpty(item.hotNum)
                ifNull = android.text.TextUtils.isEmpty(itemHotNum);
            // The 0x8 and 0x10 bits are set on the local copy only, so they never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(ifNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read TextUtils.isEmpty(item.hotNum) ? View.GONE : View.VISIBLE
                itemHotNumViewGoneViewVisible = ((ifNull) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Resource 0, from a null item, leaves the ImageView with no image.
            this.icon.setImageResource(itemTitleImgResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotNumView, itemHotNum);
            this.hotNumView.setVisibility(itemHotNumViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitleText);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(item.hotNum) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(item.hotNum) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
