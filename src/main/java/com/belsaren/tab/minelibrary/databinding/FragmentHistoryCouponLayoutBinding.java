/*
 * Typed view holder for the fragment_history_coupon_layout layout. It exposes a no-data
 * FrameLayout, an includeNoData view typed only as View, the coupon RecyclerView and a
 * SmartRefreshLayout, plus one bindable HistoryCouponFmViewModel. Every inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * concrete subclass returned by the mapper implements setViewModel.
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
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.HistoryCouponFmViewModel;

public abstract class FragmentHistoryCouponLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  /**
   * Held as a plain View, so callers get no typed access to its children through this binding.
   */
  @NonNull
  public final View includeNoData;

  @NonNull
  public final RecyclerView recyclerViewCoupon;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  public HistoryCouponFmViewModel mViewModel;

  /**
   * Parameter order is frame, include view, recycler, then refresh layout. The subclass must cast
   * its mapped slots to match this order.
   */
  public FragmentHistoryCouponLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, View includeNoData,
      RecyclerView recyclerViewCoupon, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.includeNoData = includeNoData;
    this.recyclerViewCoupon = recyclerViewCoupon;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Abstract; the shown implementation assigns mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable HistoryCouponFmViewModel viewModel);

  @Nullable
  public HistoryCouponFmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was registered, and
    // forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated hierarchy to root. When false, root only provides layout
    // params, if it is non-null.
    return ViewDataBinding.<FragmentHistoryCouponLayoutBinding>inflateInternal(inflater, R.layout.fragment_history_coupon_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and lacks container layout params.
    return ViewDataBinding.<FragmentHistoryCouponLayoutBinding>inflateInternal(inflater, R.layout.fragment_history_coupon_layout, null, false, component);
  }

  public static FragmentHistoryCouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryCouponLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout. The cast relies on the mapper's choice of class for
    // fragment_history_coupon_layout.
    return (FragmentHistoryCouponLayoutBinding)bind(component, view, R.layout.fragment_history_coupon_layout);
  }
}
