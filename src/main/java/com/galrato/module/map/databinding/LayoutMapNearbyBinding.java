/*
 * Defines the typed view handle for the layout_map_nearby layout. It holds one final field per
 * view, filled by position through the constructor, and two bindable variables: a MapActions
 * listener and a MapViewModel. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_map_nearby. When no
 * component is passed, they use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies setListener and setViewModel and decides how a change reaches the views; the getters
 * here only read the stored fields.
 */
package com.galrato.module.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.galrato.module.map.R;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.viewmodel.MapViewModel;

public abstract class LayoutMapNearbyBinding extends ViewDataBinding {
  /**
   * clPoiDetail receives the view with id cl_cur_poi, slot 6 in the subclass, not a view named
   * after the field.
   */
  @NonNull
  public final ConstraintLayout clPoiDetail;

  /**
   * clNearbyList is the view with id cl_nearby_items.
   */
  @NonNull
  public final ConstraintLayout clNearbyList;

  /**
   * clNearbySearch is one of the two clickable views; in the subclass a tap calls
   * MapActions.onMapSearchClick.
   */
  @NonNull
  public final ConstraintLayout clNearbySearch;

  /**
   * This field holds the view with id fl_charging, so search by the constructor parameter
   * flCharging, not the field name. flService likewise holds fl_service_center.
   */
  @NonNull
  public final NestedScrollView flCharging;

  @NonNull
  public final NestedScrollView flParking;

  @NonNull
  public final NestedScrollView flService;

  /**
   * curCloseIcon is the other clickable view; a tap calls MapActions.useCurrentLocation.
   */
  @NonNull
  public final ImageView curCloseIcon;

  /**
   * ivCollect, ivNavi and ivPhone come from iv_cur_collect, iv_cur_navi and iv_cur_phone; the
   * subclass attaches no click handler to any of them.
   */
  @NonNull
  public final ImageView ivCollect;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivCurLine;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivNearbyPull;

  @NonNull
  public final ImageView ivNearbySearch;

  /**
   * rvCharging, rvParking and rvService are the views with ids recycler_charging, recycler_parking
   * and recycler_service_center.
   */
  @NonNull
  public final RecyclerView rvCharging;

  @NonNull
  public final RecyclerView rvParking;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * tvPoiAddress is the view with id tv_cur_address.
   */
  @NonNull
  public final TextView tvPoiAddress;

  @NonNull
  public final TextView tvPoiDistance;

  @NonNull
  public final TextView tvCurDivider;

  @NonNull
  public final TextView tvPoiTitle;

  @NonNull
  public final TextView tvNearbySearch;

  /**
   * The subclass setter writes this field and sends notifyPropertyChanged(BR.listener); click
   * callbacks read it at each tap, so while it is null every tap does nothing.
   */
  @Bindable
  public MapFragment.MapActions mListener;

  /**
   * The subclass setter only stores this reference, and no binding step reads it.
   */
  @Bindable
  public MapViewModel mViewModel;

  /**
   * Parameters arrive by position, and several share a type, such as six ImageViews and five
   * TextViews. A swapped argument still compiles and puts a view in the wrong field, so the
   * subclass's argument order must match this list exactly.
   */
  public LayoutMapNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPoiDetail, ConstraintLayout clNearbyList, ConstraintLayout clNearbySearch,
      NestedScrollView flCharging, NestedScrollView flParking, NestedScrollView flServiceCenter,
      ImageView ivCurClose, ImageView ivCollect, View ivCurLine, ImageView ivNavi,
      ImageView ivPhone, ImageView ivNearbyPull, ImageView ivNearbySearch,
      RecyclerView rvCharging, RecyclerView rvParking,
      RecyclerView rvService, TabLayout tabLayout, TextView tvPoiAddress,
      TextView tvCurDistance, TextView tvCurDivider, TextView tvCurName, TextView tvNearbySearch) {
    // The subclass passes 0 here, so no observable objects are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPoiDetail = clPoiDetail;
    this.clNearbyList = clNearbyList;
    this.clNearbySearch = clNearbySearch;
    // On this and the following lines, ivCurClose, tvCurDistance and tvCurName go into
    // curCloseIcon, tvPoiDistance and tvPoiTitle.
    this.flCharging = flCharging;
    this.flParking = flParking;
    this.flService = flServiceCenter;
    this.curCloseIcon = ivCurClose;
    this.ivCollect = ivCollect;
    this.ivCurLine = ivCurLine;
    this.ivNavi = ivNavi;
    this.ivPhone = ivPhone;
    this.ivNearbyPull = ivNearbyPull;
    this.ivNearbySearch = ivNearbySearch;
    this.rvCharging = rvCharging;
    this.rvParking = rvParking;
    this.rvService = rvService;
    this.tabLayout = tabLayout;
    this.tvPoiAddress = tvPoiAddress;
    this.tvPoiDistance = tvCurDistance;
    this.tvCurDivider = tvCurDivider;
    this.tvPoiTitle = tvCurName;
    this.tvNearbySearch = tvNearbySearch;
  }

  /**
   * In the subclass this marks dirty bit 0x1, notifies BR.listener and requests a rebind.
   */
  public abstract void setListener(@Nullable MapFragment.MapActions listener);

  @Nullable
  public MapFragment.MapActions getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortest form: the default component and no parent, through the two-argument overload.
   */
  @NonNull
  public static LayoutMapNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the view to root, while false uses root only
   * for layout parameters.
   */
  @NonNull
  public static LayoutMapNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMapNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMapNearbyBinding>inflateInternal(inflater, R.layout.layout_map_nearby, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMapNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent.
    return ViewDataBinding.<LayoutMapNearbyBinding>inflateInternal(inflater, R.layout.layout_map_nearby, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_map_nearby, using the default component.
   */
  public static LayoutMapNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMapNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.layout_map_nearby being a
    // LayoutMapNearbyBinding.
    return (LayoutMapNearbyBinding)bind(component, view, R.layout.layout_map_nearby);
  }
}
