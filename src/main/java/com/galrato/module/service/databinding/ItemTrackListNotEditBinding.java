/*
 * Declares the view fields and the two bindable variables of the item_track_list_not_edit layout,
 * plus static factories that inflate or bind it; setItem and setEventListener are left to a
 * subclass. The views arrive through the constructor and never change. mItem and mEventListener
 * hold whatever the subclass setters last stored, and the getters return them. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.galrato.module.service.databinding;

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

import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity;

public abstract class ItemTrackListNotEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDel;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final ConstraintLayout swipeTrackList;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the value last passed to the subclass's setItem, which reads it during its binding pass
   * and getItem returns.
   */
  @Bindable
  public TrackListBean.ListBean mItem;

  /**
   * The subclass forwards row clicks to this handler, reading it at click time rather than at bind
   * time.
   */
  @Bindable
  public ItinerarySummarActivity.ClickHandler mEventListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * the one the subclass resolved from the inflated layout.
   */
  public ItemTrackListNotEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDel, ConstraintLayout clContent, ImageView itemIcon, ImageView ivTrack,
      LinearLayout llDel, ConstraintLayout swipeTrackList, TextView tvAddressEnd,
      TextView tvAddressStart, TextView tvEndTime, TextView tvMileage, TextView tvSpeed,
      TextView tvStartTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDel = cbDel;
    this.clContent = clContent;
    this.itemIcon = itemIcon;
    this.ivTrack = ivTrack;
    this.llDel = llDel;
    this.swipeTrackList = swipeTrackList;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvEndTime = tvEndTime;
    this.tvMileage = tvMileage;
    this.tvSpeed = tvSpeed;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable TrackListBean.ListBean item);

  @Nullable
  public TrackListBean.ListBean getItem() {
    return mItem;
  }

  public abstract void setEventListener(@Nullable ItinerarySummarActivity.ClickHandler eventListener);

  @Nullable
  public ItinerarySummarActivity.ClickHandler getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ItemTrackListNotEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrackListNotEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on item_track_list_not_edit producing this binding type; any other type
    // makes it throw ClassCastException.
    return (ItemTrackListNotEditBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_track_list_not_edit, null, false, component);
  }

  @NonNull
  public static ItemTrackListNotEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root at once; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrackListNotEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTrackListNotEditBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_track_list_not_edit, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an item_track_list_not_edit layout for the cast in the overload
   * below to succeed.
   */
  public static ItemTrackListNotEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackListNotEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument comes first here, unlike in this method's own parameter list.
    return (ItemTrackListNotEditBinding) ViewDataBinding.bind(component, view, R.layout.item_track_list_not_edit);
  }
}
