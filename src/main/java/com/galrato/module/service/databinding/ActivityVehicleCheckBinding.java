/*
 * Holds typed references to the views of the activity_vehicle_check layout, along with a bindable
 * VehicleCheckViewModel and VehicleCheckActivity.ClickHandler. These views include image and text
 * views, two RecyclerViews, a button, a CheckProgressBar, a BaselineLayout and two containers. A
 * subclass passes the located views to the constructor, which copies each into a final field. It
 * also implements the two abstract setters, which must write mViewModel and mEventListener because
 * the getters return those fields. The static factories inflate or bind
 * R.layout.activity_vehicle_check, and the variants without a component delegate to the
 * WithComponent ones using DataBindingUtil.getDefaultComponent().
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.BaselineLayout;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.check.CheckProgressBar;
import com.galrato.module.service.ui.check.VehicleCheckActivity;
import com.galrato.module.service.viewmodel.VehicleCheckViewModel;

public abstract class ActivityVehicleCheckBinding extends ViewDataBinding {
  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView loadingBackground;

  @NonNull
  public final ImageView reportLine;

  @NonNull
  public final ImageView scoreBackground;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final RecyclerView checkingList;

  @NonNull
  public final RecyclerView errorList;

  /**
   * Typed LinearLayout although the constructor receives it through the parameter named
   * constraintLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView loadingHintText;

  @NonNull
  public final TextView tvLoadingPercent;

  @NonNull
  public final TextView reportTitleText;

  @NonNull
  public final TextView tvResultOk;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView scoreSummaryText;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final ConstraintLayout scoreLayout;

  /**
   * Filled from the parameter checkbarScore; its type comes from the ui.check package.
   */
  @NonNull
  public final CheckProgressBar scoreProgressBar;

  @NonNull
  public final TextView timestampText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView lastTimeText;

  /**
   * Returned by getViewModel; it changes only through the subclass's setViewModel.
   */
  @Bindable
  public VehicleCheckViewModel mViewModel;

  /**
   * Returned by getEventListener and written through setEventListener.
   */
  @Bindable
  public VehicleCheckActivity.ClickHandler mEventListener;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must follow
   * this list exactly. Swapping two views of the same type, such as any of the ImageViews or
   * TextViews, would still compile but would wire the wrong view to a field.
   */
  public ActivityVehicleCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaselineLayout baseline, Button btnCheck, ImageView car,
      CheckProgressBar checkbarScore, ConstraintLayout clScore, LinearLayout constraintLayout,
      ImageView ivBack, ImageView ivLoading, ImageView ivLoadingBg, ImageView ivReportLine,
      ImageView ivScoreBgInner, RecyclerView recyclerViewChecking, RecyclerView recyclerViewError,
      ImageView topImg, TextView tvLastTime, TextView tvLoading, TextView tvLoadingHint,
      TextView tvLoadingPercent, TextView tvReportTitle, TextView tvResultOk, TextView tvScore,
      TextView tvScoreSummary, TextView tvScoreUnit, TextView tvTimestamp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.btnCheck = btnCheck;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    // Several fields take parameters of other names: loadingBackground from ivLoadingBg,
    // scoreBackground from ivScoreBgInner, carImage from car, scoreLayout from clScore.
    this.loadingBackground = ivLoadingBg;
    this.reportLine = ivReportLine;
    this.scoreBackground = ivScoreBgInner;
    this.carImage = car;
    this.checkingList = recyclerViewChecking;
    this.errorList = recyclerViewError;
    this.contentLayout = constraintLayout;
    this.loadingText = tvLoading;
    this.loadingHintText = tvLoadingHint;
    this.tvLoadingPercent = tvLoadingPercent;
    this.reportTitleText = tvReportTitle;
    this.tvResultOk = tvResultOk;
    this.tvScore = tvScore;
    this.scoreSummaryText = tvScoreSummary;
    this.tvScoreUnit = tvScoreUnit;
    this.scoreLayout = clScore;
    this.scoreProgressBar = checkbarScore;
    this.timestampText = tvTimestamp;
    this.titleText = tvTitle;
    this.topImage = topImg;
    // Every field is final and assigned exactly once here, so the view references cannot change
    // for the life of the binding.
    this.lastTimeText = tvLastTime;
  }

  public abstract void setViewModel(@Nullable VehicleCheckViewModel viewModel);

  @Nullable
  public VehicleCheckViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventListener(@Nullable VehicleCheckActivity.ClickHandler eventListener);

  @Nullable
  public VehicleCheckActivity.ClickHandler getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ActivityVehicleCheckBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Returns a detached tree (root null, attachToRoot false), so the caller must attach getRoot()
    // itself.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVehicleCheckBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleCheckBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The cast depends on the layout id matching this binding class; changing one without the
    // other would fail at runtime.
    return (ActivityVehicleCheckBinding)inflateInternal(inflater, R.layout.activity_vehicle_check, null, false, bindingComponent);
  }

  public static ActivityVehicleCheckBinding bindView(@NonNull View view) {
    // Binds an already inflated view, which should be the root of activity_vehicle_check.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleCheckBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityVehicleCheckBinding)bind(bindingComponent, view, R.layout.activity_vehicle_check);
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleCheckBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Same pairing of layout id and cast as the detached variant, with root and attachToRoot
    // forwarded unchanged.
    return (ActivityVehicleCheckBinding)inflateInternal(inflater, R.layout.activity_vehicle_check, root, attachToRoot, bindingComponent);
  }
}
