/*
 * Gives typed access to the views of the coupon applicable store layout, either by inflating that
 * layout or by binding a view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource. When the caller passes no
 * component, DataBindingUtil's default is used. The view fields are set once in the constructor;
 * only viewModel can change later, through the abstract setViewModel that a subclass implements.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.model.CouponApplicableStoreViewModel;

public abstract class ActivityCouponApplicableStoreLayoutBinding extends ViewDataBinding {
  /**
   * Container that holds the empty-state view. Nothing in this class shows or hides it.
   */
  @NonNull
  public final FrameLayout flNoDataView;

  @NonNull
  public final View includeNoData;

  /**
   * The shared white title bar include, held as its own binding, so its views are fields of that
   * object and not of this one.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includeTitleView;

  @NonNull
  public final RecyclerView recyclerStoreView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * getViewModel returns this field as it is. Writes go through setViewModel, so the subclass
   * decides whether a new value refreshes any view.
   */
  @Bindable
  public CouponApplicableStoreViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The view arguments arrive
   * already cast from the mapped view array.
   */
  public ActivityCouponApplicableStoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, View includeNoData,
      ViewTitleBarWhiteBinding includeTitleView, RecyclerView recyclerStoreView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.includeNoData = includeNoData;
    this.includeTitleView = includeTitleView;
    this.recyclerStoreView = recyclerStoreView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable CouponApplicableStoreViewModel viewModel);

  @Nullable
  public CouponApplicableStoreViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCouponApplicableStoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the inflated tree comes back detached from any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCouponApplicableStoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponApplicableStoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. The returned binding wraps the tree in
    // both cases.
    return ViewDataBinding.<ActivityCouponApplicableStoreLayoutBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_coupon_applicable_store_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCouponApplicableStoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponApplicableStoreLayoutBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_coupon_applicable_store_layout, null, false, component);
  }

  public static ActivityCouponApplicableStoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponApplicableStoreLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result has to be cast to this type.
    return (ActivityCouponApplicableStoreLayoutBinding)bind(component, view, com.belsaren.tab.minelibrary.R.layout.activity_coupon_applicable_store_layout);
  }
}
