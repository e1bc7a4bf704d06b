/*
 * Holds typed references to the views of the business opportunity list layout, plus the bound
 * BusinessOppViewModel. Two fields are bindings of included layouts rather than views:
 * titleBarBinding for the white title bar and workSearchBinding for the search box. Each inflate
 * overload and bind ends in activity_business_opp_view_layout. The concrete subclass supplies the
 * field values through the constructor and implements setViewModel.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.galrato.basemodule.utils.ItemNoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.BusinessOppViewModel;

/**
 * Callers work with this abstract type; inflate and bind return the subclass registered for this
 * layout.
 */
public abstract class ActivityBusinessOppViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout busSearchLayout;

  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  /**
   * Binding of the included search layout; its views are reached through its own fields.
   */
  @NonNull
  public final ItemWorkSearchTextViewLayoutBinding workSearchBinding;

  @NonNull
  public final ItemNoDataView noDataView;

  @NonNull
  public final LinearLayout allBusinessLayout;

  @NonNull
  public final RecyclerView oppRecyclerView;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView taskNumView;

  /**
   * Bindable so that changes can be announced under BR.viewModel; getViewModel reads it.
   */
  @Bindable
  public BusinessOppViewModel viewModel;

  /**
   * Values arrive in field order as the subclass extracts them; for example recyclerTopView
   * becomes topRecyclerView and tvTaskNum becomes taskNumView.
   */
  public ActivityBusinessOppViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBusSearch, ViewTitleBarWhiteBinding includeBusTitle,
      ItemWorkSearchTextViewLayoutBinding includeWorkSearch, ItemNoDataView itemNoDataView,
      LinearLayout llAllBusiness, RecyclerView recyclerOppView, RecyclerView recyclerTopView,
      SmartRefreshLayout smartRefreshBusiness, TextView tvTaskNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busSearchLayout = flBusSearch;
    this.titleBarBinding = includeBusTitle;
    this.workSearchBinding = includeWorkSearch;
    this.noDataView = itemNoDataView;
    this.allBusinessLayout = llAllBusiness;
    this.oppRecyclerView = recyclerOppView;
    this.topRecyclerView = recyclerTopView;
    this.refreshLayout = smartRefreshBusiness;
    this.taskNumView = tvTaskNum;
  }

  public abstract void setViewModel(@Nullable BusinessOppViewModel viewModel);

  @Nullable
  public BusinessOppViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBusinessOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBusinessOppViewLayoutBinding>inflateInternal(inflater, R.layout.activity_business_opp_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessOppViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivityBusinessOppViewLayoutBinding>inflateInternal(inflater, R.layout.activity_business_opp_view_layout, null, false, component);
  }

  public static ActivityBusinessOppViewLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, so no inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessOppViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the implementation registered for activity_business_opp_view_layout and casts it to
    // this type.
    return (ActivityBusinessOppViewLayoutBinding)bind(component, view, R.layout.activity_business_opp_view_layout);
  }
}
