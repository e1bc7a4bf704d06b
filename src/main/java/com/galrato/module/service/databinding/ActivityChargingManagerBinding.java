/*
 * Declares the view fields and bindable variables for the activity_charging_manager layout,
 * together with static inflate and bind factories. The constructor only stores the views it is
 * given, all as final fields, so the implementation decides which located view fills which field.
 * The three variables are an activity, its click handler and a view model. They are public fields
 * that the getters return, and the abstract setters leave it to the implementation to store them
 * and trigger a rebind. Factories without a component supply DataBindingUtil's default component
 * and forward to the deprecated overloads, which call inflateInternal or bind with this layout's
 * id.
 */
package com.galrato.module.service.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.chargingmanager.ChargingManagerActivity;
import com.galrato.module.service.viewmodel.ChargingManagerViewModel;

public abstract class ActivityChargingManagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTimeContainer;

  @NonNull
  public final ConstraintLayout clVehicleContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final RecyclerView rvRecentRecords;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverValue;

  @NonNull
  public final TextView tvRecentRecords;

  @NonNull
  public final TextView tvStatsTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvVehicleValue;

  @Bindable
  public ChargingManagerActivity mActivity;

  /**
   * Read by the implementation when a click happens, not when the views are bound.
   */
  @Bindable
  public ChargingManagerActivity.ClickHandler mEventListener;

  @Bindable
  public ChargingManagerViewModel mViewModel;

  public ActivityChargingManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTimeContainer, ConstraintLayout clVehicleContainer, ImageView ivBack,
      LinearLayout llStats, RecyclerView rvRecentRecords, TextView tvDriver,
      TextView tvDriverValue, TextView tvRecentRecords, TextView tvStatsTitle, TextView tvTime,
      TextView tvTimeValue, TextView tvTitle, TextView tvVehicle, TextView tvVehicleValue) {
    // _localFieldCount is the number of observable fields the implementation watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTimeContainer = clTimeContainer;
    this.clVehicleContainer = clVehicleContainer;
    this.ivBack = ivBack;
    this.llStats = llStats;
    this.rvRecentRecords = rvRecentRecords;
    this.tvDriver = tvDriver;
    this.tvDriverValue = tvDriverValue;
    this.tvRecentRecords = tvRecentRecords;
    this.tvStatsTitle = tvStatsTitle;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
    this.tvVehicle = tvVehicle;
    this.tvVehicleValue = tvVehicleValue;
  }

  /**
   * An implementation must store the value in mActivity, because getActivity returns only that
   * field.
   */
  public abstract void setActivity(@Nullable ChargingManagerActivity activity);

  @Nullable
  public ChargingManagerActivity getActivity() {
    return mActivity;
  }

  /**
   * Same contract as setActivity, backed by mEventListener.
   */
  public abstract void setEventListener(@Nullable ChargingManagerActivity.ClickHandler eventListener);

  @Nullable
  public ChargingManagerActivity.ClickHandler getEventListener() {
    return mEventListener;
  }

  /**
   * Same contract as setActivity, backed by mViewModel.
   */
  public abstract void setViewModel(@Nullable ChargingManagerViewModel viewModel);

  @Nullable
  public ChargingManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChargingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChargingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the binding built for this layout id to be a subclass of this type.
    return (ActivityChargingManagerBinding)inflateInternal(inflater, R.layout.activity_charging_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChargingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return (ActivityChargingManagerBinding)inflateInternal(inflater, R.layout.activity_charging_manager, null, false, component);
  }

  public static ActivityChargingManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargingManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding builds for the given view and this layout id.
    return (ActivityChargingManagerBinding)bind(component, view, R.layout.activity_charging_manager);
  }
}
