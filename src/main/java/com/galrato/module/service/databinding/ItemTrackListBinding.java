/*
 * Typed handle for the track list row layout, exposing twenty views and two bindable variables, a
 * TrackListBean.ListBean item and a TrackPageFragment.TrackListClickHandler. Six of the views have
 * a second copy whose name ends in 2, beside separate swipeTrackList and swipeTrackGrid
 * containers. The getters read mItem and mTrackListener directly, the setters are abstract, and
 * every static factory inflates or binds the item_track_list layout.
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
import com.galrato.module.service.ui.track.TrackPageFragment;

public abstract class ItemTrackListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDel;

  @NonNull
  public final CheckBox cbDel2;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContent2;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final ImageView ivTrack2;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llDel2;

  @NonNull
  public final ConstraintLayout swipeTrackGrid;

  @NonNull
  public final ConstraintLayout swipeTrackList;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTime2;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTime2;

  @NonNull
  public final TextView tvTime;

  /**
   * getItem reads this field, so the subclass's setItem must store into mItem for the getter to
   * return the new value.
   */
  @Bindable
  public TrackListBean.ListBean mItem;

  /**
   * Written by setListener and read by getListener; note that the accessor names differ from this
   * field's name.
   */
  @Bindable
  public TrackPageFragment.TrackListClickHandler mTrackListener;

  /**
   * The view parameters come in alphabetical order of name, matching the field list. A caller must
   * keep that order, because many share a type and a swapped pair would still compile.
   */
  public ItemTrackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDel, CheckBox cbDel2, ConstraintLayout clContent, ConstraintLayout clContent2,
      ImageView itemIcon, ImageView ivTrack, ImageView ivTrack2, LinearLayout llDel,
      LinearLayout llDel2, ConstraintLayout swipeTrackGrid, ConstraintLayout swipeTrackList,
      TextView tvAddressEnd, TextView tvAddressStart, TextView tvEndTime, TextView tvEndTime2,
      TextView tvMileage, TextView tvSpeed, TextView tvStartTime, TextView tvStartTime2,
      TextView tvTime) {
    // The local field count is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDel = cbDel;
    this.cbDel2 = cbDel2;
    this.clContent = clContent;
    this.clContent2 = clContent2;
    this.itemIcon = itemIcon;
    this.ivTrack = ivTrack;
    this.ivTrack2 = ivTrack2;
    this.llDel = llDel;
    this.llDel2 = llDel2;
    this.swipeTrackGrid = swipeTrackGrid;
    this.swipeTrackList = swipeTrackList;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvEndTime = tvEndTime;
    this.tvEndTime2 = tvEndTime2;
    this.tvMileage = tvMileage;
    this.tvSpeed = tvSpeed;
    this.tvStartTime = tvStartTime;
    this.tvStartTime2 = tvStartTime2;
    this.tvTime = tvTime;
  }

  /**
   * The subclass implements this to store the item and schedule the rows' update.
   */
  public abstract void setItem(@Nullable TrackListBean.ListBean item);

  @Nullable
  public TrackListBean.ListBean getItem() {
    return mItem;
  }

  /**
   * The subclass implements this to store the click handler that getListener returns.
   */
  public abstract void setListener(@Nullable TrackPageFragment.TrackListClickHandler trackListener);

  @Nullable
  public TrackPageFragment.TrackListClickHandler getListener() {
    return mTrackListener;
  }

  @NonNull
  public static ItemTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent with the given binding component.
    return (ItemTrackListBinding)inflateInternal(inflater, R.layout.item_track_list, null, false, bindingComponent);
  }

  @NonNull
  public static ItemTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets LayoutInflater apply its layout params, and attachToRoot decides whether the
    // row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated variant with a parent accepts a caller's binding component.
    return (ItemTrackListBinding)inflateInternal(inflater, R.layout.item_track_list, root, attachToRoot, bindingComponent);
  }

  public static ItemTrackListBinding bind(@NonNull View view) {
    // Wraps an existing view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from item_track_list, since the cast to this type depends on that layout.
    return (ItemTrackListBinding)bind(bindingComponent, view, R.layout.item_track_list);
  }
}
