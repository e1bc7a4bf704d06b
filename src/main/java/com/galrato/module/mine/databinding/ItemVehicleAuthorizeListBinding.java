/*
 * Declares the binding for the item_vehicle_authorize_list layout, one row of a vehicle share
 * list. It holds final references to twelve views, including the SwipeMenuLayout and the delete
 * controls, plus two bindable variables: the ShareBean shown and the ShareActivity.ShareActions
 * handler for clicks. The abstract setters leave it to a subclass how new values reach the views,
 * while the getters return the stored fields. Static inflate and bind factories either inflate
 * R.layout.item_vehicle_authorize_list or wrap a view already inflated from it.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.ShareBean;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.vehicle.ShareActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class ItemVehicleAuthorizeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final SwipeMenuLayout swipeFence;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final LinearLayout tvEndLl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final LinearLayout tvStartLl;

  @NonNull
  public final TextView tvUnable;

  /**
   * Share entry the row displays; setItem stores it here and it may be null.
   */
  @Bindable
  public ShareBean mItem;

  /**
   * Receiver for the row's click, stored by setEventListener; may be null.
   */
  @Bindable
  public ShareActivity.ShareActions mEventListener;

  /**
   * Views arrive in the order the subclass reads them from its mapped array, and they are stored
   * with the local field count without checks.
   */
  public ItemVehicleAuthorizeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView ivAvatar, ImageView ivDelete,
      LinearLayout llDelete, SwipeMenuLayout swipeFence, TextView tvDuration, TextView tvEnd,
      LinearLayout tvEndLl, TextView tvName, TextView tvStart, LinearLayout tvStartLl,
      TextView tvUnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.swipeFence = swipeFence;
    this.tvDuration = tvDuration;
    this.tvEnd = tvEnd;
    this.tvEndLl = tvEndLl;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvStartLl = tvStartLl;
    this.tvUnable = tvUnable;
  }

  public abstract void setItem(@Nullable ShareBean item);

  @Nullable
  public ShareBean getItem() {
    return mItem;
  }

  public abstract void setEventListener(@Nullable ShareActivity.ShareActions eventListener);

  @Nullable
  public ShareActivity.ShareActions getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ItemVehicleAuthorizeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ItemVehicleAuthorizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleAuthorizeListBinding>inflateInternal(inflater, R.layout.item_vehicle_authorize_list, null, false, component);
  }

  @NonNull
  public static ItemVehicleAuthorizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply the parent used for layout params and choose whether to attach to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ItemVehicleAuthorizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleAuthorizeListBinding>inflateInternal(inflater, R.layout.item_vehicle_authorize_list, root, attachToRoot, component);
  }

  public static ItemVehicleAuthorizeListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleAuthorizeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_vehicle_authorize_list.
    return (ItemVehicleAuthorizeListBinding)bind(component, view, R.layout.item_vehicle_authorize_list);
  }
}
