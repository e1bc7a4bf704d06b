/*
 * Binds one fence list row to an ElectricFenceBean and a FenceListFragment click handler. setItem
 * and setListener set bits in mDirtyFlags and request a rebind. executeBindings copies the fence
 * name, the schedule text and the on/off state into the row when the item bit or the full-rebind
 * bit is set. Three ClickHandler objects send taps on the row body, the switch and the delete area
 * to the listener, with the item current at tap time. No observable fields are tracked, so
 * onFieldChange never reports a change.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.basemodule.utils.ScheduleFormatUtils;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import callback.ClickHandler;

public class ItemFenceListBindingImpl extends ItemFenceListBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the delete icon is found by ID, into slot 6; slots 0 to 5 come from views that
        // carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 6);
    }
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemFenceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, for indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFenceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, because the row observes no LiveData or observable object.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (SwipeMenuLayout) bindings[0]
            , (Switch) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.clContent.setTag(null);
        this.llDelete.setTag(null);
        this.swipeFence.setTag(null);
        this.switchFence.setTag(null);
        this.tvDuration.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Starts with a full rebind, so the first pass sets the click listeners and the row
        // contents.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers everything, because both update masks, 0x5 and 0x4,
                // include it.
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
        // The listener is accepted under BR.eventListener; any id other than that and BR.item
        // returns false.
        if (BR.item == variableId) {
            setItem((ElectricFenceBean) variable);
        }
        else if (BR.eventListener == variableId) {
            setListener((FenceListFragment.FenceClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ElectricFenceBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable FenceListFragment.FenceClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither update mask: the listener is read at tap time, so no view
            // changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is registered that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setItem arriving during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        ElectricFenceBean item = mItem;
        // item.fenceIsUse == 1
        boolean itemFenceIsUse1 = false;
        // item.noticeType
        String itemNoticeType = null;
        // item != null ? item.fenceIsUse : 0
        int itemFenceIsUse = 0;
        // ScheduleFormatUtils.describeWeekMondayFirst(item.noticeType)
        String scheduleFormatUtilsDescribeWeekMondayFirstItemNoticeType = null;
        // item.fenceName
        String itemFenceName = null;

        // 0x5 means the item changed or a full rebind. A null item keeps the defaults: fenceIsUse
        // 0, name and noticeType null. Only fenceIsUse equal to 1 checks the switch; 0 or 2, for
        // example, leave it unchecked. noticeType goes through
        // ScheduleFormatUtils.describeWeekMondayFirst even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.fenceIsUse
                    itemFenceIsUse = item.fenceIsUse;
                    // read item.fenceName
                    itemFenceName = item.fenceName;
                    // read item.noticeType
                    itemNoticeType = item.noticeType;
                }

                // read item.fenceIsUse == 1
                itemFenceIsUse1 = (itemFenceIsUse) == (1);
                // read ScheduleFormatUtils.describeWeekMondayFirst(item.noticeType)
                scheduleFormatUtilsDescribeWeekMondayFirstItemNoticeType = ScheduleFormatUtils.describeWeekMondayFirst(itemNoticeType);
        }
        // Click listeners are attached only on a full rebind. The delete icon itself gets no
        // listener here, only its container llDelete does.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.clContent, mCallback1);
            BindingAdapters.setDebouncedOnClick(this.llDelete, mCallback3);
            BindingAdapters.setDebouncedOnClick(this.switchFence, mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Overwrites whatever checked state the switch holds with the value from the item on
            // each item rebind.
            CompoundButtonBindingAdapter.setChecked(this.switchFence, itemFenceIsUse1);
            TextViewBindingAdapter.setText(this.tvDuration, scheduleFormatUtilsDescribeWeekMondayFirstItemNoticeType);
            TextViewBindingAdapter.setText(this.tvName, itemFenceName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnSourceClick(int sourceId , View callbackArg_0) {
        // item
        ElectricFenceBean item = mItem;
        // listener
        FenceListFragment.FenceClickHandler listener = mListener;
        // item
        ElectricFenceBean item1 = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // listener
        FenceListFragment.FenceClickHandler listener1 = mListener;

        // The item and listener are read before the switch, so each tap uses the values current at
        // that moment; with no listener set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Row body tap (source 1) passes the view and the item to onEditFence.
                    listener.onEditFence(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener1) != (null);
                if (listenerJavaLangObjectNull1) {
                    // Switch tap (source 2) calls onToggleFence with the view and the item.
                    listener1.onToggleFence(callbackArg_0, item1);
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Delete tap (source 3) calls onDeleteFence with the item only.
                    listener.onDeleteFence(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): eventListener
        flag 2 (0x4L): null
    flag mapping end*/
}
