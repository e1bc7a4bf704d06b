/*
 * Gives typed access to the views of the activity_bus_relation_view_layout layout, including a
 * refresh wrapper, a list and a no-data container, and holds a WorkBusRelationViewModel. Every
 * static factory funnels into ViewDataBinding.inflateInternal or bind with that layout id,
 * defaulting to DataBindingUtil's default component. The concrete subclass is what gets
 * instantiated, and it supplies the views to the constructor. The view model is assigned only by
 * the subclass's setViewModel.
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
import com.belsaren.tab.minelibrary.model.WorkBusRelationViewModel;

public abstract class ActivityBusRelationViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final ViewTitleBarWhiteBinding relationTitleBar;

  @NonNull
  public final ItemWorkRecordUserTopView userTopView;

  @NonNull
  public final RecyclerView busRelationRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public WorkBusRelationViewModel viewModel;

  /**
   * Views are stored under new names: flNoDataView becomes noDataLayout, itemWorkHeadInfo becomes
   * userTopView and smartRefreshLayout becomes refreshLayout.
   */
  public ActivityBusRelationViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, ViewTitleBarWhiteBinding includeRelationView,
      ItemWorkRecordUserTopView itemWorkHeadInfo, RecyclerView recyclerBusRelationView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = flNoDataView;
    this.relationTitleBar = includeRelationView;
    this.userTopView = itemWorkHeadInfo;
    this.busRelationRecycler = recyclerBusRelationView;
    this.refreshLayout = smartRefreshLayout;
  }

  /**
   * Implemented by the subclass, the only writer of viewModel.
   */
  public abstract void setViewModel(@Nullable WorkBusRelationViewModel viewModel);

  @Nullable
  public WorkBusRelationViewModel getViewModel() {
    // Null until setViewModel receives a non-null value.
    return viewModel;
  }

  @NonNull
  public static ActivityBusRelationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the (inflater, component) overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusRelationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusRelationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout params and the tree is returned
    // unattached.
    return ViewDataBinding.<ActivityBusRelationViewLayoutBinding>inflateInternal(inflater, R.layout.activity_bus_relation_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusRelationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with parent null and attachToRoot false.
    return ViewDataBinding.<ActivityBusRelationViewLayoutBinding>inflateInternal(inflater, R.layout.activity_bus_relation_view_layout, null, false, component);
  }

  public static ActivityBusRelationViewLayoutBinding bindView(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusRelationViewLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns to this type.
    return (ActivityBusRelationViewLayoutBinding)bind(component, view, R.layout.activity_bus_relation_view_layout);
  }
}
