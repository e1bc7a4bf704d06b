/*
 * Holds typed references to the views of activity_thread_view_layout: two recycler views, a
 * refresh layout, a count text, search and no-data containers, and two nested bindings for the
 * title bar and a search row. It also keeps the bound WorkThreadViewModel. Every static inflate
 * and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. A concrete subclass passes the located views into the constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.WorkThreadViewModel;

public abstract class ActivityThreadViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allThreadLayout;

  @NonNull
  public final RecyclerView threadRecyclerView;

  @NonNull
  public final FrameLayout noDataView;

  @NonNull
  public final FrameLayout threadSearchLayout;

  /**
   * Declared as a plain View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  /**
   * A nested binding, so the search row's own views are reached through this object rather than as
   * direct fields here.
   */
  @NonNull
  public final ItemWorkSearchTextViewLayoutBinding workSearchBinding;

  @NonNull
  public final RecyclerView topThreadRecyclerView;

  @NonNull
  public final SmartRefreshLayout threadRefreshLayout;

  @NonNull
  public final TextView todayNumView;

  @Bindable
  public WorkThreadViewModel viewModel;

  /**
   * The constructor's parameter order differs from the field order above. A subclass must pass
   * views exactly in this parameter sequence, since two FrameLayouts and two RecyclerViews of the
   * same type could be swapped without any compile error.
   */
  public ActivityThreadViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, FrameLayout flThreadSearch, View includeNodata,
      ViewTitleBarWhiteBinding includeThreadTitle,
      ItemWorkSearchTextViewLayoutBinding includeWorkSearch, LinearLayout llAllThread,
      RecyclerView recyclerThreadView, RecyclerView recyclerTopThreadView,
      SmartRefreshLayout smartRefreshThread, TextView tvTodayNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allThreadLayout = llAllThread;
    this.threadRecyclerView = recyclerThreadView;
    this.noDataView = flNoDataView;
    this.threadSearchLayout = flThreadSearch;
    this.emptyView = includeNodata;
    this.titleBarBinding = includeThreadTitle;
    this.workSearchBinding = includeWorkSearch;
    this.topThreadRecyclerView = recyclerTopThreadView;
    this.threadRefreshLayout = smartRefreshThread;
    this.todayNumView = tvTodayNum;
  }

  /**
   * Abstract so the concrete binding decides what replacing the view model triggers; getViewModel
   * returns null until this is called.
   */
  public abstract void setViewModel(@Nullable WorkThreadViewModel viewModel);

  @Nullable
  public WorkThreadViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only provides layout parameters and does not receive
   * the inflated view.
   */
  @NonNull
  public static ActivityThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThreadViewLayoutBinding>inflateInternal(inflater, R.layout.activity_thread_view_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no container layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThreadViewLayoutBinding>inflateInternal(inflater, R.layout.activity_thread_view_layout, null, false, component);
  }

  public static ActivityThreadViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for this layout id, so the view given should be the root of
   * activity_thread_view_layout.
   */
  @Deprecated
  public static ActivityThreadViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityThreadViewLayoutBinding)bind(component, view, R.layout.activity_thread_view_layout);
  }
}
