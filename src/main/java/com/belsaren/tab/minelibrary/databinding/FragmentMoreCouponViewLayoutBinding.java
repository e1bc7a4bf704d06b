/*
 * Declares the typed binding for the coupon fragment layout: four view fields, a bindable
 * view-model slot and static factories that build or wrap a view tree for
 * R.layout.fragment_more_coupon_view_layout. The inflate and inflateAttach paths both end in
 * ViewDataBinding.inflateInternal and differ only in whether a parent and attach flag are passed.
 * The bindCompoent path wraps a view that is already inflated. Each factory without a component
 * argument fills in DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * setViewModel and the dirty-flag handling.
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
import com.belsaren.tab.minelibrary.model.MoreCouponFragmentViewModel;

public abstract class FragmentMoreCouponViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout noDataFrame;

  @NonNull
  public final View noDataView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final SmartRefreshLayout couponRefreshLayout;

  @Bindable
  public MoreCouponFragmentViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, which reads them from its mapped bindings
   * array; this constructor only stores them, so each field is set once and never reassigned.
   */
  public FragmentMoreCouponViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, View includeNoDataView,
      RecyclerView recyclerCouponView, SmartRefreshLayout smartRefreshCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFrame = flNoDataView;
    this.noDataView = includeNoDataView;
    this.couponRecyclerView = recyclerCouponView;
    this.couponRefreshLayout = smartRefreshCoupon;
  }

  /**
   * The subclass decides how the model is stored; getViewModel below just returns whatever was
   * last written to mViewModel, which is null until then.
   */
  public abstract void setViewModel(@Nullable MoreCouponFragmentViewModel viewModel);

  @Nullable
  public MoreCouponFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMoreCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreCouponViewLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets the inflater derive layout parameters from it even when attachToRoot
    // is false; with true, the root is added to that parent.
    return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreCouponViewLayoutBinding inflateAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentMoreCouponViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more_coupon_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreCouponViewLayoutBinding inflateComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root view is detached and gets no
    // layout parameters from any parent.
    return (FragmentMoreCouponViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more_coupon_view_layout, null, false, component);
  }

  public static FragmentMoreCouponViewLayoutBinding bindCompoent(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreCouponViewLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the coupon layout, because the result of bind is cast
    // straight to this type.
    return (FragmentMoreCouponViewLayoutBinding)bind(component, view, R.layout.fragment_more_coupon_view_layout);
  }
}
