/*
 * Defines the typed handle for the work order form layout: the refresh container, recycler, top
 * view, empty-data frame and title bar binding are set once by the constructor, next to a bindable
 * view model. Static inflate and bind methods either take a component or look up the default one.
 * They then hand the layout id to the base class, which returns the subclass instance.
 * setViewModel is left to the subclass.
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
import com.belsaren.tab.minelibrary.model.WorkOrderFormViewModel;

public abstract class ActivityWorkOrderFormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  @NonNull
  public final ViewTitleBarWhiteBinding includeWorkOrderFromView;

  @NonNull
  public final RecyclerView recyclerWorkOrderView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ItemWorkRecordUserTopView topView;

  /**
   * Starts null; getViewModel returns it and the subclass's setViewModel writes it.
   */
  @Bindable
  public WorkOrderFormViewModel mViewModel;

  public ActivityWorkOrderFormLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, ViewTitleBarWhiteBinding includeWorkOrderFromView,
      RecyclerView recyclerWorkOrderView, SmartRefreshLayout smartRefresh,
      ItemWorkRecordUserTopView topView) {
    // _localFieldCount sizes the base class's tracking of observed sources; the implementing
    // subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.includeWorkOrderFromView = includeWorkOrderFromView;
    this.recyclerWorkOrderView = recyclerWorkOrderView;
    this.smartRefresh = smartRefresh;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable WorkOrderFormViewModel viewModel);

  @Nullable
  public WorkOrderFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWorkOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<ActivityWorkOrderFormLayoutBinding>inflateInternal(inflater, R.layout.activity_work_order_form_layout, null, false, component);
  }

  @NonNull
  public static ActivityWorkOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, if given, supplies layout parameters; attachToRoot decides whether the root is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkOrderFormLayoutBinding>inflateInternal(inflater, R.layout.activity_work_order_form_layout, root, attachToRoot, component);
  }

  public static ActivityWorkOrderFormLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOrderFormLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be this layout's root; the layout id passed tells the base class which
    // binding to create.
    return (ActivityWorkOrderFormLayoutBinding)bind(component, view, R.layout.activity_work_order_form_layout);
  }
}
