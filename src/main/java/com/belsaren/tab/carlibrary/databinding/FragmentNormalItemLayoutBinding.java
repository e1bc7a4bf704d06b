/*
 * Declares the typed binding for fragment_normal_item_layout. It exposes the layout's frames,
 * scroll view, two recycler views, refresh layout and a custom stores view, along with two nested
 * bindings for included layouts and a nullable viewModel slot. Instances come from the inflate or
 * bind factories, which all end in ViewDataBinding with this layout id. The subclass fills in the
 * fields and implements setViewModel.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.NearbyStoresViewLayout;
import com.belsaren.tab.carlibrary.model.NormalCarViewModel;

public abstract class FragmentNormalItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOuterContainer;

  @NonNull
  public final FrameLayout flImgVideoView;

  /**
   * This is the binding of an included layout rather than a plain view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final ItemInfoNormalViewLayoutBinding itemInfoNormalView;

  /**
   * Also a nested binding for an included layout; the subclass registers this one and the one
   * above as contained bindings.
   */
  @NonNull
  public final ItemToCarOwnerViewBinding itemToCarOwnerView;

  @NonNull
  public final NearbyStoresViewLayout nearbyStoresView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerMoreAd;

  @NonNull
  public final RecyclerView recyclerZone;

  /**
   * In the concrete subclass this is the outermost view of the layout, taken from slot 0 of the
   * mapped bindings.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stays null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  public NormalCarViewModel viewModel;

  /**
   * Each final field is assigned once. The argument order must match the order in which the
   * subclass passes its cast views.
   */
  public FragmentNormalItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flOuterContainer, FrameLayout flImgVideoView,
      ItemInfoNormalViewLayoutBinding itemInfoNormalView,
      ItemToCarOwnerViewBinding itemToCarOwnerView, NearbyStoresViewLayout nearbyStoresView,
      NestedScrollView nestedScrollView, RecyclerView recyclerMoreAd, RecyclerView recyclerZone,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOuterContainer = flOuterContainer;
    this.flImgVideoView = flImgVideoView;
    this.itemInfoNormalView = itemInfoNormalView;
    this.itemToCarOwnerView = itemToCarOwnerView;
    this.nearbyStoresView = nearbyStoresView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerMoreAd = recyclerMoreAd;
    this.recyclerZone = recyclerZone;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable NormalCarViewModel viewModel);

  @Nullable
  public NormalCarViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates detached, with the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless form below, and both pass this layout id
   * to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_normal_item_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNormalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_normal_item_layout, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_normal_item_layout; the result is cast to
   * this type.
   */
  public static FragmentNormalItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNormalItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNormalItemLayoutBinding)bind(component, view, R.layout.fragment_normal_item_layout);
  }
}
