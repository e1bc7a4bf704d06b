/*
 * Declares the typed view holder for the item_message_list layout. It holds twelve views of a
 * swipeable message row, from a SwipeMenuLayout through the delete controls down to the title,
 * content and time texts, plus a bindable message item and event listener. The constructor only
 * copies the view references the concrete subclass hands it. The static inflate and bind overloads
 * all go through ViewDataBinding with R.layout.item_message_list, so the instance returned is
 * whichever binding class that layout maps to.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.message.MessagePageFragment;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class ItemMessageListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox deleteCheckBox;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView unreadImage;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final LinearLayout delLayout;
    @NonNull
    public final LinearLayout deleteLayout;
    @NonNull
    public final ConstraintLayout swipeMessageLayout;
    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    /**
     * In the subclass this item supplies the row's texts, the checkbox state and the unread
     * marker.
     */
    @Bindable
    public MessageListBean.ListBean item;
    @Bindable
    public MessagePageFragment.MessageEventListener eventListener;
    /**
     * The parameter names differ from the field names (cbDel to deleteCheckBox, swipeReserve to
     * swipeMenuLayout, and so on), and the subclass must pass the views in exactly this order.
     */
    public ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbDel
        , ConstraintLayout clContent
        , ImageView ivDelete
        , ImageView ivUnread
        , View lineBot
        , LinearLayout llDel
        , LinearLayout llDelete
        , ConstraintLayout swipeMessage
        , SwipeMenuLayout swipeReserve
        , TextView tvContent
        , TextView tvTime
        , TextView tvTitle
        ) {
        // The views are assigned after the base constructor runs, so these fields are set before
        // any subclass code runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteCheckBox = cbDel;
        this.contentLayout = clContent;
        this.deleteImage = ivDelete;
        this.unreadImage = ivUnread;
        this.bottomLine = lineBot;
        this.delLayout = llDel;
        this.deleteLayout = llDelete;
        this.swipeMessageLayout = swipeMessage;
        this.swipeMenuLayout = swipeReserve;
        this.contentText = tvContent;
        this.timeText = tvTime;
        this.titleText = tvTitle;
    }
    /**
     * The setters are abstract so the subclass can set its dirty bits and schedule a rebind along
     * with storing the value.
     */
    public abstract void setItem(@Nullable MessageListBean.ListBean item);
    @Nullable
  public MessageListBean.ListBean getItem() {
        return item;
    }
    public abstract void setEventListener(@Nullable MessagePageFragment.MessageEventListener eventListener);
    @Nullable
  public MessagePageFragment.MessageEventListener getEventListener() {
        return eventListener;
    }
    @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, root, attachToRoot, component);
    }
    @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the row is created detached, as a list
        // adapter usually wants it.
        return ViewDataBinding.<ItemMessageListBinding>inflateInternal(inflater, R.layout.item_message_list, null, false, component);
    }
    public static ItemMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id decides which binding class is created for the
        // view.
        return (ItemMessageListBinding)bind(component, view, R.layout.item_message_list);
    }
}
