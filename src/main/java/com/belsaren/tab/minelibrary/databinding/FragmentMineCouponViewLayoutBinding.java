/*
 * Binds the coupon layout to a MineCouponFragmentViewModel, holding four views (no-data frame,
 * included no-data view, recycler, SmartRefreshLayout) and the view model as its bindable
 * variable. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with fragment_mine_coupon_view_layout. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed. The concrete subclass decides
 * what setting the view model does.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.model.MineCouponFragmentViewModel;

public abstract class FragmentMineCouponViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final View noDataView;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final SmartRefreshLayout couponRefresh;

  @Bindable
  public MineCouponFragmentViewModel viewModel;

  /**
   * The views arrive already located by the subclass and each is stored once in a final field.
   * _localFieldCount tells the base class how many observable fields it may track.
   */
  public FragmentMineCouponViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, View includeNoDataView,
      RecyclerView recyclerCouponView, SmartRefreshLayout smartRefreshCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = flNoDataView;
    this.noDataView = includeNoDataView;
    this.couponRecycler = recyclerCouponView;
    this.couponRefresh = smartRefreshCoupon;
  }

  /**
   * Abstract, so the subclass controls whether storing a view model marks anything dirty; the
   * getter below only reads the field.
   */
  public abstract void setViewModel(@Nullable MineCouponFragmentViewModel viewModel);

  @Nullable
  public MineCouponFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMineCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false,
    // so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineCouponViewLayoutBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.fragment_mine_coupon_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineCouponViewLayoutBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.fragment_mine_coupon_view_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMineCouponViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineCouponViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMineCouponViewLayoutBinding)bind(component, view, com.belsaren.tab.minelibrary.R.layout.fragment_mine_coupon_view_layout);
  }
}
