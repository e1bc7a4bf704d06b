/*
 * Declares the views and variables of the track report layout that the fragment works with. A
 * concrete subclass supplies the binding logic behind the two abstract setters. The constructor
 * receives each view already found and stores it in a final field, so the fields never change
 * after construction. The fragment hands in its click handler through setClickHandler and its view
 * model through setViewModel, and can read both back through the getters.
 */
package com.galrato.module.service.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.ui.track.TrackReportFragment;
import com.galrato.module.service.viewmodel.TrackReportViewModel;

/**
 * Base binding for the fragment_track_report layout: the report's views, in the order its Impl
 * hands them in (tvDate is the month line, tv_cur_month), its click handler and its view model.
 */
public abstract class FragmentTrackReportBinding extends ViewDataBinding {
  /**
   * Every view field below is public, final and marked non-null, filled once by the constructor.
   * Adding or dropping an id means changing both the field list and the constructor's parameters
   * in step.
   */
  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final ConstraintLayout clMaxMileage;

  @NonNull
  public final ConstraintLayout clMaxSpeed;

  @NonNull
  public final ConstraintLayout clMaxTime;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMaxMileageMap;

  @NonNull
  public final ImageView ivMaxSpeedMap;

  @NonNull
  public final ImageView ivMaxTimeMap;

  @NonNull
  public final ImageView ivMileageForward;

  @NonNull
  public final ImageView ivMonthBg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSpeedForward;

  @NonNull
  public final ImageView ivTimeForward;

  @NonNull
  public final TextView tvConsumptionValue;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvMaxMileageValue;

  @NonNull
  public final TextView tvMaxMileageDate;

  @NonNull
  public final TextView tvMaxSpeedValue;

  @NonNull
  public final TextView tvMaxSpeedDate;

  @NonNull
  public final TextView tvMaxTimeValue;

  @NonNull
  public final TextView tvMaxTimeDate;

  @NonNull
  public final TextView tvMileageTag;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvPowerConsumption;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvSpeedTag;

  @NonNull
  public final TextView tvSpeedingValue;

  @NonNull
  public final TextView tvTimeTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCountLabel;

  @NonNull
  public final TextView tvTotalDurationLabel;

  @NonNull
  public final TextView tvTotalMileageLabel;

  @NonNull
  public final TextView tvTotalSpeeding;

  /**
   * Only read in this class; written by the subclass's setters, so it holds whatever they stored
   * and stays null if they never ran.
   */
  @Bindable
  protected TrackReportFragment.ReportClickHandler mEventListener;

  /**
   * Held for getViewModel; assigned only by the subclass's setViewModel.
   */
  @Bindable
  protected TrackReportViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable sources the subclass
   * tracks. The views follow in the exact order the subclass passes them. Many share a type, so
   * swapping two arguments still compiles but wires the wrong view to a field.
   */
  protected FragmentTrackReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChooseTime,
      ConstraintLayout clMaxMileage,
      ConstraintLayout clMaxSpeed,
      ConstraintLayout clMaxTime,
      ConstraintLayout clData,
      ConstraintLayout clTop,
      ImageView imageView2,
      ImageView ivBack,
      ImageView ivMaxMileageMap,
      ImageView ivMaxSpeedMap,
      ImageView ivMaxTimeMap,
      ImageView ivMileageForward,
      ImageView ivMonthBg,
      ImageView ivAvatar,
      ImageView ivSpeedForward,
      ImageView ivTimeForward,
      TextView tvConsumptionValue,
      TextView tvTotalCount,
      TextView tvDate,
      TextView tvTotalDuration,
      TextView tvMaxMileageValue,
      TextView tvMaxMileageDate,
      TextView tvMaxSpeedValue,
      TextView tvMaxSpeedDate,
      TextView tvMaxTimeValue,
      TextView tvMaxTimeDate,
      TextView tvMileageTag,
      TextView tvTotalMileage,
      TextView tvPowerConsumption,
      TextView tvRecordTitle,
      TextView tvSpeedTag,
      TextView tvSpeedingValue,
      TextView tvTimeTag,
      TextView tvTitle,
      TextView tvTotalCountLabel,
      TextView tvTotalDurationLabel,
      TextView tvTotalMileageLabel,
      TextView tvTotalSpeeding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChooseTime = tvChooseTime;
    this.clMaxMileage = clMaxMileage;
    this.clMaxSpeed = clMaxSpeed;
    this.clMaxTime = clMaxTime;
    this.clData = clData;
    this.clTop = clTop;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivMaxMileageMap = ivMaxMileageMap;
    this.ivMaxSpeedMap = ivMaxSpeedMap;
    this.ivMaxTimeMap = ivMaxTimeMap;
    this.ivMileageForward = ivMileageForward;
    this.ivMonthBg = ivMonthBg;
    this.ivAvatar = ivAvatar;
    this.ivSpeedForward = ivSpeedForward;
    this.ivTimeForward = ivTimeForward;
    this.tvConsumptionValue = tvConsumptionValue;
    this.tvTotalCount = tvTotalCount;
    this.tvDate = tvDate;
    this.tvTotalDuration = tvTotalDuration;
    this.tvMaxMileageValue = tvMaxMileageValue;
    this.tvMaxMileageDate = tvMaxMileageDate;
    this.tvMaxSpeedValue = tvMaxSpeedValue;
    this.tvMaxSpeedDate = tvMaxSpeedDate;
    this.tvMaxTimeValue = tvMaxTimeValue;
    this.tvMaxTimeDate = tvMaxTimeDate;
    this.tvMileageTag = tvMileageTag;
    this.tvTotalMileage = tvTotalMileage;
    this.tvPowerConsumption = tvPowerConsumption;
    this.tvRecordTitle = tvRecordTitle;
    this.tvSpeedTag = tvSpeedTag;
    this.tvSpeedingValue = tvSpeedingValue;
    this.tvTimeTag = tvTimeTag;
    this.tvTitle = tvTitle;
    this.tvTotalCountLabel = tvTotalCountLabel;
    this.tvTotalDurationLabel = tvTotalDurationLabel;
    this.tvTotalMileageLabel = tvTotalMileageLabel;
    this.tvTotalSpeeding = tvTotalSpeeding;
  }

  /**
   * Abstract: the concrete subclass decides how the handler is stored and applied to the views.
   */
  public abstract void setEventListener(@Nullable TrackReportFragment.ReportClickHandler eventListener);

  /** The name the fragment sets its click handler by. */
  public void setClickHandler(@Nullable TrackReportFragment.ReportClickHandler clickHandler) {
    // Only forwards, so the subclass's setEventListener stays the one place the handler is
    // applied, and both names have the same effect.
    setEventListener(clickHandler);
  }

  @Nullable
  public TrackReportFragment.ReportClickHandler getEventListener() {
    // Returns what the subclass stored in mEventListener, or null if it stored nothing.
    return mEventListener;
  }

  /**
   * Likewise abstract: the subclass decides how the view model is stored and observed.
   */
  public abstract void setViewModel(@Nullable TrackReportViewModel viewModel);

  @Nullable
  public TrackReportViewModel getViewModel() {
    return mViewModel;
  }
}
