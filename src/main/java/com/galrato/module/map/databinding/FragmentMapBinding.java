/*
 * Holds typed references to the map screen's views, including an AMap TextureMapView and three
 * nested layout bindings. It also holds two bindable variables, mEventHandler and mViewModel, both
 * null until their abstract setters run in a subclass. The getters return the stored fields
 * directly. Every static inflate and bind overload resolves to R.layout.fragment_map and uses the
 * default DataBindingComponent when none is passed.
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

import com.amap.api.maps.TextureMapView;
import com.galrato.module.map.R;
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.viewmodel.MapViewModel;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMapContent;

  /**
   * clNearby, clSearch and clSearchFind are bindings of included layouts, not views, so their
   * inner views are reached through these objects.
   */
  @NonNull
  public final LayoutMapNearbyBinding clNearby;

  @NonNull
  public final LayoutMapSearchBinding clSearch;

  @NonNull
  public final LayoutSearchFindBinding clSearchFind;

  @NonNull
  public final TextView ivCompany;

  @NonNull
  public final TextView ivHome;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivSatellite;

  @NonNull
  public final TextView ivToVehicle;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final ImageView ivVehicleLocation;

  /**
   * Typed as a plain View, so its concrete class cannot be used here without a cast.
   */
  @NonNull
  public final View llTitleBar;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final NestedScrollView scrollViewFind;

  @NonNull
  public final NestedScrollView scrollViewNearby;

  @NonNull
  public final NestedScrollView scrollViewSearch;

  @Bindable
  public MapFragment.MapActions mEventHandler;

  @Bindable
  public MapViewModel mViewModel;

  /**
   * Only assigns the references. The subclass must pass the views in this exact parameter order,
   * because several share a type and a mix-up would not fail to compile.
   */
  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMapContent, LayoutMapNearbyBinding clNearby,
      LayoutMapSearchBinding clSearch, LayoutSearchFindBinding clSearchFind, TextView ivCompany,
      TextView ivHome, ImageView ivMyLocation, ImageView ivSatellite, TextView ivToVehicle,
      ImageView ivTraffic, ImageView ivVehicleLocation, View llTitleBar, TextureMapView mapView,
      NestedScrollView scrollViewFind, NestedScrollView scrollViewNearby,
      NestedScrollView scrollViewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMapContent = clMapContent;
    this.clNearby = clNearby;
    this.clSearch = clSearch;
    this.clSearchFind = clSearchFind;
    this.ivCompany = ivCompany;
    this.ivHome = ivHome;
    this.ivMyLocation = ivMyLocation;
    this.ivSatellite = ivSatellite;
    this.ivToVehicle = ivToVehicle;
    this.ivTraffic = ivTraffic;
    this.ivVehicleLocation = ivVehicleLocation;
    this.llTitleBar = llTitleBar;
    this.mapView = mapView;
    this.scrollViewFind = scrollViewFind;
    this.scrollViewNearby = scrollViewNearby;
    this.scrollViewSearch = scrollViewSearch;
  }

  /**
   * Abstract, so the subclass decides which dirty bit a new handler sets and whether it triggers a
   * rebind.
   */
  public abstract void setEventHandler(@Nullable MapFragment.MapActions mEventHandler);

  @Nullable
  public MapFragment.MapActions getEventHandler() {
    return mEventHandler;
  }

  /**
   * Abstract in the same way as setEventHandler. getViewModel returns null until this has been
   * called.
   */
  public abstract void setViewModel(@Nullable MapViewModel mViewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated fragment_map view using the default component.
   */
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentMapBinding)bind(bindingComponent, view, R.layout.fragment_map);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root is
    // used only for layout parameters.
    return (FragmentMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, bindingComponent
    );
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and attachToRoot false, so the caller attaches the returned root view itself.
    return (FragmentMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map, null, false, bindingComponent
    );
  }
}
