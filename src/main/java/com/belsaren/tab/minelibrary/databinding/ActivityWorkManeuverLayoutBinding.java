/*
 * Declares the typed handle to the views of the activity_work_maneuver_layout layout and to its
 * WorkManeuverViewModel variable. The static inflate and bind overloads all pass that one layout
 * id to ViewDataBinding and return the result cast to this type. Its constructor takes the views
 * in a different order from the two similar bindings: recycler and refresh layout before the
 * header view. The view fields are final, and setViewModel is left to a subclass.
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
import com.belsaren.tab.minelibrary.model.WorkManeuverViewModel;

public abstract class ActivityWorkManeuverLayoutBinding extends ViewDataBinding {
  /**
   * Public and not final; setViewModel in a subclass is expected to assign it, and getViewModel
   * returns it.
   */
  @Nullable
  @Bindable
  public WorkManeuverViewModel viewModel;

  @NonNull
  public final FrameLayout flNoDataView;

  /**
   * Binding of an included title bar layout, not a plain view.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ItemWorkRecordUserTopView itemHeadInfo;

  /**
   * Argument order matters: a subclass must pass the recycler, then the refresh layout, then the
   * header view. includeWorkManeuverView becomes titleBar and topview becomes itemHeadInfo.
   */
  public ActivityWorkManeuverLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView,
      ViewTitleBarWhiteBinding includeWorkManeuverView, RecyclerView recyclerWorkManeuverView,
      SmartRefreshLayout smartRefreshLayout, ItemWorkRecordUserTopView topview) {
    // _localFieldCount is the number of local fields the subclass will observe.
    super(_bindingComponent,_root,_localFieldCount);
    this.flNoDataView = flNoDataView;
    this.titleBar = includeWorkManeuverView;
    this.recyclerView = recyclerWorkManeuverView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.itemHeadInfo = topview;
  }

  public abstract void setViewModel(@Nullable WorkManeuverViewModel viewModel);

  @Nullable
  public WorkManeuverViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityWorkManeuverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component with a null parent and no attach, so the view comes back without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkManeuverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and the view is attached to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkManeuverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends up here or in the next method with this layout id.
    return ViewDataBinding.<ActivityWorkManeuverLayoutBinding>inflateInternal(inflater, R.layout.activity_work_maneuver_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkManeuverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attach.
    return ViewDataBinding.<ActivityWorkManeuverLayoutBinding>inflateInternal(inflater, R.layout.activity_work_maneuver_layout, null, false, component);
  }

  public static ActivityWorkManeuverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkManeuverLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from this layout.
    return (ActivityWorkManeuverLayoutBinding)bind(component, view, R.layout.activity_work_maneuver_layout);
  }
}
