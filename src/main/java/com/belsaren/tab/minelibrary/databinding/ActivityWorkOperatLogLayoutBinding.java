/*
 * Defines the typed handle for the work operation log layout: five views fixed at construction, a
 * bindable view model, and static methods that inflate the layout or wrap an inflated root. The
 * plain inflate and bind overloads fetch the default component and call the deprecated ones. Those
 * pass the layout id to the base class, which returns an instance of the implementing subclass.
 * Subclasses supply setViewModel, which writes mViewModel.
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
import com.belsaren.tab.minelibrary.model.WorkOperatLogViewModel;

public abstract class ActivityWorkOperatLogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  @NonNull
  public final ViewTitleBarWhiteBinding includeOperatView;

  @NonNull
  public final RecyclerView recyclerWorkLogView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ItemWorkRecordUserTopView topView;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; null until one is set.
   */
  @Bindable
  public WorkOperatLogViewModel mViewModel;

  public ActivityWorkOperatLogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, ViewTitleBarWhiteBinding includeOperatView,
      RecyclerView recyclerWorkLogView, SmartRefreshLayout smartRefreshLayout,
      ItemWorkRecordUserTopView topView) {
    // The count tells the base class how many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.includeOperatView = includeOperatView;
    this.recyclerWorkLogView = recyclerWorkLogView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable WorkOperatLogViewModel viewModel);

  @Nullable
  public WorkOperatLogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWorkOperatLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOperatLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityWorkOperatLogLayoutBinding>inflateInternal(inflater, R.layout.activity_work_operat_log_layout, null, false, component);
  }

  @NonNull
  public static ActivityWorkOperatLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkOperatLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityWorkOperatLogLayoutBinding>inflateInternal(inflater, R.layout.activity_work_operat_log_layout, root, attachToRoot, component);
  }

  public static ActivityWorkOperatLogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkOperatLogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view belongs to; the cast assumes the
    // result is this type.
    return (ActivityWorkOperatLogLayoutBinding)bind(component, view, R.layout.activity_work_operat_log_layout);
  }
}
