/*
 * Holds typed references to the views of the activity_thread_relation_view_layout layout, plus the
 * WorkThreadRelationViewModel variable bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass the library creates then receives the located views through the constructor. Callers
 * inflate or bind first and supply the view model afterwards through setViewModel.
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
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView;
import com.belsaren.tab.minelibrary.model.WorkThreadRelationViewModel;

public abstract class ActivityThreadRelationViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout noDataView;

  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final ItemWorkRecordUserTopView headInfoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stays null until setViewModel assigns it, so getViewModel returns null on a freshly inflated
   * binding.
   */
  @Bindable
  public WorkThreadRelationViewModel viewModel;

  /**
   * The subclass passes in views it has already located, in this fixed parameter order.
   * _localFieldCount tells the base class how many observed fields to track. Each reference is
   * final, so it is set once here and never replaced.
   */
  public ActivityThreadRelationViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, ViewTitleBarWhiteBinding includeRelationView,
      ItemWorkRecordUserTopView itemWorkHeadInfo, RecyclerView recyclerBusRelationView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = flNoDataView;
    this.titleBarBinding = includeRelationView;
    this.headInfoView = itemWorkHeadInfo;
    this.recyclerView = recyclerBusRelationView;
    this.refreshLayout = smartRefreshLayout;
  }

  /**
   * Abstract so the concrete binding decides what else happens when the view model is replaced;
   * the base class only reads the field back in getViewModel.
   */
  public abstract void setViewModel(@Nullable WorkThreadRelationViewModel viewModel);

  @Nullable
  public WorkThreadRelationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityThreadRelationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters and the
   * inflated view is not added to it.
   */
  @NonNull
  public static ActivityThreadRelationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreadRelationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThreadRelationViewLayoutBinding>inflateInternal(inflater, R.layout.activity_thread_relation_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and
   * carries no container layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityThreadRelationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThreadRelationViewLayoutBinding>inflateInternal(inflater, R.layout.activity_thread_relation_view_layout, null, false, component);
  }

  public static ActivityThreadRelationViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the base bind lookup returns for this layout id, so the view passed in is
   * expected to be the root of activity_thread_relation_view_layout.
   */
  @Deprecated
  public static ActivityThreadRelationViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityThreadRelationViewLayoutBinding)bind(component, view, R.layout.activity_thread_relation_view_layout);
  }
}
