/*
 * Holds typed references to the views of activity_thread_test_drive_list_layout and the
 * WorkThreadTestDriveListViewModel bound to it. Every static inflate and bind overload reduces to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass then hands the located views to the constructor. The view model is supplied afterwards
 * through setViewModel.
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
import com.belsaren.tab.minelibrary.model.WorkThreadTestDriveListViewModel;

public abstract class ActivityThreadTestDriveListLayoutBinding extends ViewDataBinding {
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
   * Null until setViewModel runs, so getViewModel returns null right after inflation.
   */
  @Bindable
  public WorkThreadTestDriveListViewModel viewModel;

  /**
   * Stores views the subclass has already located, in this parameter order, into final fields that
   * are never reassigned. _localFieldCount is the number of observed fields the base class tracks.
   */
  public ActivityThreadTestDriveListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView,
      ViewTitleBarWhiteBinding includeDrivelView, ItemWorkRecordUserTopView itemWorkHeadInfo,
      RecyclerView recyclerWorkTestView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = flNoDataView;
    this.titleBarBinding = includeDrivelView;
    this.headInfoView = itemWorkHeadInfo;
    this.recyclerView = recyclerWorkTestView;
    this.refreshLayout = smartRefresh;
  }

  /**
   * Abstract so the concrete binding controls what replacing the view model does; this class only
   * reads the field back.
   */
  public abstract void setViewModel(@Nullable WorkThreadTestDriveListViewModel viewModel);

  @Nullable
  public WorkThreadTestDriveListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityThreadTestDriveListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false contributes layout parameters only; the inflated view
   * is not added to it.
   */
  @NonNull
  public static ActivityThreadTestDriveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreadTestDriveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThreadTestDriveListLayoutBinding>inflateInternal(inflater, R.layout.activity_thread_test_drive_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view comes back detached and without container layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityThreadTestDriveListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThreadTestDriveListLayoutBinding>inflateInternal(inflater, R.layout.activity_thread_test_drive_list_layout, null, false, component);
  }

  public static ActivityThreadTestDriveListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for this layout id, so the view given should be the root of
   * activity_thread_test_drive_list_layout.
   */
  @Deprecated
  public static ActivityThreadTestDriveListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityThreadTestDriveListLayoutBinding)bind(component, view, R.layout.activity_thread_test_drive_list_layout);
  }
}
