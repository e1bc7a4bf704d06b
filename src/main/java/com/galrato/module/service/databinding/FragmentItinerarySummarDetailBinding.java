/*
 * Declares the view fields and the two bindable variables, a click handler and a
 * TrackDetailViewModel, for the track detail layout, which has a map view, address and time texts,
 * SOC texts, mileage and other value texts. The constructor only stores the views it is handed,
 * and subclasses must implement the two abstract setters. The static inflateLayout,
 * inflateLayoutAttached and bindLayout methods pass R.layout.fragment_itinerary_summar_detail to
 * the ViewDataBinding helpers and cast the result to this type. They use DataBindingUtil's default
 * component unless a component is given.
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
import com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarFragment;
import com.galrato.module.service.viewmodel.TrackDetailViewModel;

public abstract class FragmentItinerarySummarDetailBinding extends ViewDataBinding {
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
   * It is declared as a TextView despite its iv prefix, so code using it gets TextView methods,
   * not ImageView ones.
   */
  @NonNull
  public final TextView ivTrackMoving;

  @NonNull
  public final ImageView ivTrackSatellite;

  @NonNull
  public final ImageView ivTrackStart;

  /**
   * An AMap TextureMapView. Nothing in this class forwards lifecycle calls to it.
   */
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
   * The getters below return these fields as they stand, which is null until something assigns
   * them.
   */
  @Bindable
  public ItinerarySummarFragment.ClickHandler mEventListener;

  @Bindable
  public TrackDetailViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots. The views are
   * stored in argument order with no null checks, so callers must pass them in exactly this
   * sequence.
   */
  public FragmentItinerarySummarDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clData1, ConstraintLayout clData2,
      ConstraintLayout clTrackData, ConstraintLayout clTrackMap, ConstraintLayout clTrackRoute,
      ImageView ivBack, ImageView ivTitleLine, ImageView ivTrackLine, TextView ivTrackMoving,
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

  /**
   * getEventListener only returns mEventListener, so an implementation must assign that field for
   * the getter to reflect the new listener.
   */
  public abstract void setEventListener(@Nullable ItinerarySummarFragment.ClickHandler eventListener);

  @Nullable
  public ItinerarySummarFragment.ClickHandler getEventListener() {
    return mEventListener;
  }

  /**
   * As with the listener, getViewModel only sees a value that an implementation has stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable TrackDetailViewModel viewModel);

  @Nullable
  public TrackDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentItinerarySummarDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // It passes no parent, so the inflated view is not attached anywhere and no parent layout
    // params are applied.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItinerarySummarDetailBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null parent and attachToRoot false, using the given component.
    return (FragmentItinerarySummarDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_itinerary_summar_detail, null, false, component);
  }

  @NonNull
  public static FragmentItinerarySummarDetailBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // It delegates to inflateLayoutAttached, which, unlike the one-argument overload, hands the
    // parent and the attach flag through to inflateInternal.
    return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItinerarySummarDetailBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentItinerarySummarDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_itinerary_summar_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. The cast assumes the
   * view came from this layout.
   */
  public static FragmentItinerarySummarDetailBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItinerarySummarDetailBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // Passes the given component, the view and this layout's id to ViewDataBinding.bind.
    return (FragmentItinerarySummarDetailBinding)bind(component, view, R.layout.fragment_itinerary_summar_detail);
  }
}
