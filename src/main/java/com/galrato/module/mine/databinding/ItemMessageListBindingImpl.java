/*
 * Binds one message row. setItem and setEventListener store their value, OR bit 0x1 or 0x2 and
 * request a rebind. executeBindings uses the bits to fill the texts, the checkbox and the unread
 * marker from the item, and to attach the click and long-click listeners. Bit 0x4 marks a full
 * invalidation: mask 0x5 refreshes the item-driven views and mask 0x6 the long-click listener, and
 * both also fire on 0x4. Three ClickCallback objects route taps by id into onCallbackClick, which
 * reads the current item and listener at click time. Long clicks go through one reused
 * MessageLongClickListener.
 */
package com.galrato.module.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.message.MessagePageFragment;

import callback.ClickCallback;

public class ItemMessageListBindingImpl extends ItemMessageListBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // cached long-click listener, reused across rebinds
    private MessageLongClickListener mLongClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        sIncludes = null;
                // Views that have ids but no binding expressions take slots 9 to 11; the other
                // views are found by tag, for 12 slots in total.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.swipe_message, 9);
                sViewsWithIds.put(R.id.line_bot, 10);
                sViewsWithIds.put(R.id.iv_delete, 11);
    }

    public ItemMessageListBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root SwipeMenuLayout is slot 0 and becomes swipeMenuLayout, while slot 1 is
        // delLayout and slot 8 is deleteLayout.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Only tagged views are cleared; deleteImage, bottomLine and swipeMessageLayout were found
        // by id instead.
        this.deleteCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        this.unreadImage.setTag(null);
        this.delLayout.setTag(null);
        this.deleteLayout.setTag(null);
        this.swipeMenuLayout.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x4, which matches all three masks, so every view
                // and listener is set again on the next pass.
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
        // The garage id carries the message item; any id other than this and eventListener returns
        // false.
        if (DataBindingIds.garage == variableId) {
            setItem((MessageListBean.ListBean) variable);
        }
        else if (DataBindingIds.eventListener == variableId) {
            setEventListener((MessagePageFragment.MessageEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageListBean.ListBean Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 alone refreshes only the item-driven views and leaves the long-click
            // listener untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.garage);
        super.requestRebind();
    }
    @Override
    public void setEventListener(@Nullable MessagePageFragment.MessageEventListener EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.eventListener);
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
            // Copies and clears the flags under the lock, so setter calls made during the pass set
            // fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemCreateTime = null;
        java.lang.String titleText = null;
        java.lang.String itemContent = null;
        boolean itemHaveRead = false;
        boolean itemIsSelected = false;
        com.galrato.module.mine.databinding.ItemMessageListBindingImpl.MessageLongClickListener eventListenerLongClick = null;
        com.galrato.basemodule.data.network.model.MessageListBean.ListBean item = this.item;
        com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener eventListener = this.eventListener;

        int unreadVisibility = 0;
        java.lang.String itemCreateTimeText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the texts stay null, the checkbox is unchecked and haveRead is
                // false, so the unread marker is shown.
                if (item != null) {
                    // read item.title
                    titleText = item.getTitle();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.haveRead
                    itemHaveRead = item.isHaveRead();
                    // read item.content
                    itemContent = item.getContent();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemHaveRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.haveRead ? View.GONE : View.VISIBLE
                unreadVisibility = ((itemHaveRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // Replaces every "T" with a space, not only the first, so "aTb" becomes "a b". A
                // null createTime leaves the time text null.
                if (itemCreateTime != null) {
                    // read (item.createTime).replace("T", " ")
                    itemCreateTimeText = itemCreateTime.replace("T", " ");
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no listener, eventListenerLongClick stays null, so the long-click listener is
            // removed from contentLayout later in the pass.
            if (eventListener != null) {
                if (mLongClickListener == null) {
                    mLongClickListener = new com.galrato.module.mine.databinding.ItemMessageListBindingImpl.MessageLongClickListener();
                }
                // The same listener object is reused across rebinds and only its target changes;
                // setValue returns it because the value is not null here.
                eventListenerLongClick = mLongClickListener.setValue(eventListener);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checkbox mirrors item.isSelected, so it only changes when the item changes and
            // the row is rebound.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deleteCheckBox, itemIsSelected);
            this.unreadImage.setVisibility(unreadVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        // Runs only on a full invalidation, because the callback objects are fixed and look up the
        // item and listener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.contentLayout, mCallback2);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.delLayout, mCallback1);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.deleteLayout, mCallback3);
        }
        // Runs when the listener changes or on a full invalidation, setting either the shared
        // wrapper or null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentLayout.setOnLongClickListener(eventListenerLongClick);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View clickedView) {
        switch(sourceId) {
            case 1: {
                com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener eventListener;
                com.galrato.basemodule.data.network.model.MessageListBean.ListBean item;
                boolean eventListenerNotNull;



                eventListener = this.eventListener;
                item = this.item;
                eventListenerNotNull = (eventListener != null);
                if (eventListenerNotNull) {




                    // Passes the clicked view (delLayout) along with the item held at click time,
                    // which may be null.
                    eventListener.onItemSelectionChanged((android.view.View) clickedView, (com.galrato.basemodule.data.network.model.MessageListBean.ListBean) item);
                }
                break;
            }
            case 2: {
                com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener eventListener;
                com.galrato.basemodule.data.network.model.MessageListBean.ListBean item;
                boolean eventListenerNotNull;



                eventListener = this.eventListener;
                item = this.item;
                eventListenerNotNull = (eventListener != null);
                if (eventListenerNotNull) {




                    // The item click also passes the clicked view, here contentLayout.
                    eventListener.onItemClick((android.view.View) clickedView, (com.galrato.basemodule.data.network.model.MessageListBean.ListBean) item);
                }
                break;
            }
            case 3: {
                com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener eventListener;
                com.galrato.basemodule.data.network.model.MessageListBean.ListBean item;
                boolean eventListenerNotNull;



                eventListener = this.eventListener;
                item = this.item;
                eventListenerNotNull = (eventListener != null);
                if (eventListenerNotNull) {




                    // The toggle from deleteLayout passes only the item, with no view.
                    eventListener.toggleItemSelected((com.galrato.basemodule.data.network.model.MessageListBean.ListBean) item);
                }
                break;
            }
        }
    }
    /**
     * Wraps the listener's onItemLongClick as a View.OnLongClickListener, so one object can stay
     * attached while the listener behind it is swapped.
     */
    public static class MessageLongClickListener implements android.view.View.OnLongClickListener{
        private com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener value;
        public MessageLongClickListener setValue(com.galrato.module.mine.ui.message.MessagePageFragment.MessageEventListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's long-click listener
            // in one step.
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The listener's result is returned as is; true marks the long click as consumed, so
            // Android does not also deliver a normal click.
            return this.value.onItemLongClick(arg0);
        }
    }
}
