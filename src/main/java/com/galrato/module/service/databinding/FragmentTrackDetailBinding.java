/*
 * Declares the typed view holder for the track detail layout: a public final field for each view
 * with an id, including a map view and many labelled TextViews, plus two bindable variables, a
 * TrackDetailFragment.ClickHandler and a TrackDetailViewModel. The static inflate and bind methods
 * create or attach an instance for R.layout.fragment_track_detail. A concrete subclass must
 * implement setEventListener and setViewModel and pass every view into the constructor.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.track.TrackDetailFragment;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;

public abstract class FragmentTrackDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clData1;

  @NonNull
  public final ConstraintLayout clData2;

  @NonNull
  public final ConstraintLayout clTrackData;

  @NonNull
  public final ConstraintLayout clTrackMap;

  @NonNull
  public final ConstraintLayout clTrackRoute;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final ImageView ivTrackLine;

  /**
   * Typed as a TextView despite the iv prefix, so it takes text and not an image.
   */
  @NonNull
  public final TextView ivTrackMoving;

  @NonNull
  public final ImageView ivTrackSatellite;

  @NonNull
  public final ImageView ivTrackStart;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvAverageTitle;

  @NonNull
  public final TextView tvCostSoc;

  @NonNull
  public final TextView tvCostSocTitle;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvEndSoc;

  @NonNull
  public final TextView tvEndSocTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxTitle;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageTitle;

  @NonNull
  public final TextView tvStartSoc;

  @NonNull
  public final TextView tvStartSocTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written through the subclass setters; the getters return the last value set, or null if none
   * was.
   */
  @Bindable
  public TrackDetailFragment.ClickHandler eventListener;

  @Bindable
  public TrackDetailViewModel viewModel;

  /**
   * The view parameters must arrive in this order, since the subclass casts each one out of its
   * bindings array by index; _localFieldCount is the number of observable slots that subclass
   * tracks.
   */
  public FragmentTrackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clData1, ConstraintLayout clData2, ConstraintLayout clTrackData,
      ConstraintLayout clTrackMap, ConstraintLayout clTrackRoute, ImageView ivBack,
      ImageView ivTitleLine, ImageView ivTrackLine, TextView ivTrackMoving,
      ImageView ivTrackSatellite, ImageView ivTrackStart, TextureMapView mapView,
      TextView tvAddressEnd, TextView tvAddressStart, TextView tvAverage, TextView tvAverageTitle,
      TextView tvCostSoc, TextView tvCostSocTitle, TextView tvDataTitle, TextView tvEndSoc,
      TextView tvEndSocTitle, TextView tvEndTime, TextView tvLicense, TextView tvMax,
      TextView tvMaxTitle, TextView tvMileage, TextView tvMileageTitle, TextView tvStartSoc,
      TextView tvStartSocTitle, TextView tvStartTime, TextView tvTime, TextView tvTimeTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clData1 = clData1;
    this.clData2 = clData2;
    this.clTrackData = clTrackData;
    this.clTrackMap = clTrackMap;
    this.clTrackRoute = clTrackRoute;
    this.ivBack = ivBack;
    this.ivTitleLine = ivTitleLine;
    this.ivTrackLine = ivTrackLine;
    this.ivTrackMoving = ivTrackMoving;
    this.ivTrackSatellite = ivTrackSatellite;
    this.ivTrackStart = ivTrackStart;
    this.mapView = mapView;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvAverage = tvAverage;
    this.tvAverageTitle = tvAverageTitle;
    this.tvCostSoc = tvCostSoc;
    this.tvCostSocTitle = tvCostSocTitle;
    this.tvDataTitle = tvDataTitle;
    this.tvEndSoc = tvEndSoc;
    this.tvEndSocTitle = tvEndSocTitle;
    this.tvEndTime = tvEndTime;
    this.tvLicense = tvLicense;
    this.tvMax = tvMax;
    this.tvMaxTitle = tvMaxTitle;
    this.tvMileage = tvMileage;
    this.tvMileageTitle = tvMileageTitle;
    this.tvStartSoc = tvStartSoc;
    this.tvStartSocTitle = tvStartSocTitle;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setEventListener(@Nullable TrackDetailFragment.ClickHandler eventListener);

  @Nullable
  public TrackDetailFragment.ClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable TrackDetailViewModel viewModel);

  @Nullable
  public TrackDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentTrackDetailBinding>inflateInternal(inflater, R.layout.fragment_track_detail, null, false, component);
  }

  @NonNull
  public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the new views to it; with false the root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrackDetailBinding>inflateInternal(inflater, R.layout.fragment_track_detail, root, attachToRoot, component);
  }

  public static FragmentTrackDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_track_detail; the cast
    // holds only for views from that layout.
    return (FragmentTrackDetailBinding)bind(component, view, R.layout.fragment_track_detail);
  }
}
