/*
 * Declares typed handles for the ten views of the work thread search layout, a slot for its view
 * model, and the static factories that inflate or bind it. Factories without a component supply
 * DataBindingUtil.getDefaultComponent() and pass activity_work_thread_search_view_layout to
 * ViewDataBinding, which builds the concrete binding. bind casts its result to this type. The
 * constructor only stores views that a subclass has already resolved.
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
import com.belsaren.tab.minelibrary.model.WorkThreadSearchViewModel;

public abstract class ActivityWorkThreadSearchViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  /**
   * Included layouts here are exposed as plain View objects, not nested bindings, so nothing is
   * forwarded to them on a rebind or lifecycle change.
   */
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
   * Set by the subclass's setViewModel; it is null until then.
   */
  @Bindable
  public WorkThreadSearchViewModel viewModel;

  /**
   * The views arrive already cast by the subclass, and _localFieldCount is passed straight through
   * to ViewDataBinding.
   */
  public ActivityWorkThreadSearchViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, View includeNoData, View includeWorkSearch,
      ImageView ivClearSearch, LabelsView labels, LinearLayout llData, LinearLayout llSearch,
      RecyclerView recyclerThreadView, SmartRefreshLayout smartRefreshThread, TextView tvCancle) {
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

  @Nullable
  public WorkThreadSearchViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable WorkThreadSearchViewModel viewModel);

  @NonNull
  public static ActivityWorkThreadSearchViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is typed as DataBindingComponent, which selects the (LayoutInflater,
    // Object) overload below rather than the three-argument one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkThreadSearchViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkThreadSearchViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkThreadSearchViewLayoutBinding>inflateInternal(inflater, R.layout.activity_work_thread_search_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkThreadSearchViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityWorkThreadSearchViewLayoutBinding>inflateInternal(inflater, R.layout.activity_work_thread_search_view_layout, null, false, component);
  }

  public static ActivityWorkThreadSearchViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkThreadSearchViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class build the binding that matches this layout, and the result
    // is cast to this type.
    return (ActivityWorkThreadSearchViewLayoutBinding)bind(component, view, R.layout.activity_work_thread_search_view_layout);
  }
}
