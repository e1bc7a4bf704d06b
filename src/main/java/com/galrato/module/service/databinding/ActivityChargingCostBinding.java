/*
 * Gives typed access to ten views of the activity_charging_cost layout and to two bindable
 * variables. The views include a submit control, an amount field and a RecyclerView of
 * submissions. The variables are a ChargingCostActivity.ClickHandler presenter and a
 * ReportingCostViewModel. The views are handed in by a concrete subclass, which must implement
 * setPresenter and setViewModel, and the getters just return mPresenter and mViewModel. Factory
 * methods without a component pass DataBindingUtil.getDefaultComponent() to overloads that call
 * ViewDataBinding.inflateInternal with this layout id, while bind attaches to an already inflated
 * root.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.chargingcost.ChargingCostActivity;
import com.galrato.module.service.viewmodel.ReportingCostViewModel;

public abstract class ActivityChargingCostBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView operations are reachable through this field.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView chargingFee;

  @NonNull
  public final TextView chargingRecords;

  /**
   * Typed as a plain View, so callers get only generic View operations on it.
   */
  @NonNull
  public final View divider;

  /**
   * The only editable input among the bound views.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBack;

  /**
   * Callers must attach an adapter and layout manager themselves, since this class sets neither.
   */
  @NonNull
  public final RecyclerView rvSubmissions;

  @NonNull
  public final TextView tvFillAmount;

  @NonNull
  public final TextView tvSubmissionRecords;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ChargingCostActivity.ClickHandler rather than the activity, so the layout reaches only
   * what that nested type exposes.
   */
  @Bindable
  public ChargingCostActivity.ClickHandler mPresenter;

  /**
   * These fields keep the m prefix, so code reading them directly must use mPresenter and
   * mViewModel rather than presenter or viewModel.
   */
  @Bindable
  public ReportingCostViewModel mViewModel;

  /**
   * Receives the ten views in alphabetical parameter order and stores them unchanged.
   * _localFieldCount goes to ViewDataBinding.
   */
  public ActivityChargingCostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, TextView chargingFee, TextView chargingRecords, View divider,
      EditText etAmount, ImageView ivBack, RecyclerView rvSubmissions, TextView tvFillAmount,
      TextView tvSubmissionRecords, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chargingFee = chargingFee;
    this.chargingRecords = chargingRecords;
    this.divider = divider;
    this.etAmount = etAmount;
    this.ivBack = ivBack;
    this.rvSubmissions = rvSubmissions;
    this.tvFillAmount = tvFillAmount;
    this.tvSubmissionRecords = tvSubmissionRecords;
    this.tvTitle = tvTitle;
  }

  /**
   * getPresenter returns mPresenter, so an implementation must store its argument there for the
   * getter to see it.
   */
  public abstract void setPresenter(@Nullable ChargingCostActivity.ClickHandler presenter);

  @Nullable
  public ChargingCostActivity.ClickHandler getPresenter() {
    return mPresenter;
  }

  /**
   * As with the presenter, getViewModel sees a new value only if the implementation writes it to
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable ReportingCostViewModel viewModel);

  @Nullable
  public ReportingCostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChargingCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChargingCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargingCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is fixed to activity_charging_cost, and root and attachToRoot pass through
    // unchanged.
    return ViewDataBinding.<ActivityChargingCostBinding>inflateInternal(inflater, R.layout.activity_charging_cost, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityChargingCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityChargingCostBinding>inflateInternal(inflater, R.layout.activity_charging_cost, null, false, bindingComponent);
  }

  public static ActivityChargingCostBinding bind(@NonNull View view) {
    // Uses the default component, so it matches inflate(inflater) in which component the binding
    // receives.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargingCostBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for the root of an activity_charging_cost layout, since the library
    // chooses the binding class by layout id.
    return (ActivityChargingCostBinding)bind(bindingComponent, view, R.layout.activity_charging_cost);
  }
}
