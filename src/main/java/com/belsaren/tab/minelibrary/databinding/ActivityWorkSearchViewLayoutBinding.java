/*
 * Defines the typed handle for the work search layout: ten view references set once by the
 * constructor, a bindable search view model, and static methods to inflate the layout or wrap an
 * inflated root. Both includes are held as plain View objects, not bindings, so code reaches their
 * children through the views themselves. The default-component inflate and bind overloads forward
 * to the deprecated ones, which pass the layout id to the base class. setViewModel is left to
 * subclasses.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.WorkSearchViewModel;

public abstract class ActivityWorkSearchViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  @NonNull
  public final View includeNoData;

  @NonNull
  public final View includeWorkSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerThreadView;

  @NonNull
  public final SmartRefreshLayout smartRefreshThread;

  @NonNull
  public final TextView tvCancle;

  /**
   * getViewModel returns this field, null until assigned.
   */
  @Bindable
  public WorkSearchViewModel mViewModel;

  public ActivityWorkSearchViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, View includeNoData, View includeWorkSearch,
      ImageView ivClearSearch, LabelsView labels, LinearLayout llData, LinearLayout llSearch,
      RecyclerView recyclerThreadView, SmartRefreshLayout smartRefreshThread, TextView tvCancle) {
    // The base class records the component, the root and how many observed local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.includeNoData = includeNoData;
    this.includeWorkSearch = includeWorkSearch;
    this.ivClearSearch = ivClearSearch;
    this.labels = labels;
    this.llData = llData;
    this.llSearch = llSearch;
    this.recyclerThreadView = recyclerThreadView;
    this.smartRefreshThread = smartRefreshThread;
    this.tvCancle = tvCancle;
  }

  public abstract void setViewModel(@Nullable WorkSearchViewModel viewModel);

  @Nullable
  public WorkSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWorkSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the returned root has no parent until the caller adds it.
    return ViewDataBinding.<ActivityWorkSearchViewLayoutBinding>inflateInternal(inflater, R.layout.activity_work_search_view_layout, null, false, component);
  }

  @NonNull
  public static ActivityWorkSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets layout parameters resolve against it; attachToRoot true also adds the
    // root to it.
    return ViewDataBinding.<ActivityWorkSearchViewLayoutBinding>inflateInternal(inflater, R.layout.activity_work_search_view_layout, root, attachToRoot, component);
  }

  public static ActivityWorkSearchViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkSearchViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up by this layout id, so the view should be the root inflated from
    // activity_work_search_view_layout.
    return (ActivityWorkSearchViewLayoutBinding)bind(component, view, R.layout.activity_work_search_view_layout);
  }
}
