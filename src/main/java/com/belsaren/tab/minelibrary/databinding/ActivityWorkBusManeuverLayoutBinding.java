/*
 * Declares the typed handle to the views of the activity_work_bus_maneuver_layout layout and to
 * its WorkBusManeuverViewModel variable. Static factories either inflate that layout or bind an
 * already inflated view, and every overload ends in ViewDataBinding with the same layout id. The
 * view fields are final and set once in the constructor. setViewModel is left to a concrete
 * subclass.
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
import com.belsaren.tab.minelibrary.model.WorkBusManeuverViewModel;

public abstract class ActivityWorkBusManeuverLayoutBinding extends ViewDataBinding {
  /**
   * Public and not final; the subclass's setViewModel assigns it and getViewModel returns it.
   */
  @Nullable
  @Bindable
  public WorkBusManeuverViewModel viewModel;

  @NonNull
  public final FrameLayout flNoDataView;

  /**
   * Binding of an included layout rather than a plain view, so it has its own rebind cycle.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final ItemWorkRecordUserTopView itemWorkHeadInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Parameter names differ from field names: includeWorkManeuverView is stored in titleBar and
   * recyclerWorkManeuverView in recyclerView.
   */
  public ActivityWorkBusManeuverLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView,
      ViewTitleBarWhiteBinding includeWorkManeuverView, ItemWorkRecordUserTopView itemWorkHeadInfo,
      RecyclerView recyclerWorkManeuverView, SmartRefreshLayout smartRefreshLayout) {
    // _localFieldCount is how many local fields the binding observes;
    // ActivityWorkBusManeuverLayoutBindingImpl passes 1, for the title bar.
    super(_bindingComponent,_root,_localFieldCount);
    this.flNoDataView = flNoDataView;
    this.titleBar = includeWorkManeuverView;
    this.itemWorkHeadInfo = itemWorkHeadInfo;
    this.recyclerView = recyclerWorkManeuverView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable WorkBusManeuverViewModel viewModel);

  @Nullable
  public WorkBusManeuverViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityWorkBusManeuverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkBusManeuverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBusManeuverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The generic type only sets the return type.
    return ViewDataBinding.<ActivityWorkBusManeuverLayoutBinding>inflateInternal(inflater, R.layout.activity_work_bus_maneuver_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBusManeuverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attach.
    return ViewDataBinding.<ActivityWorkBusManeuverLayoutBinding>inflateInternal(inflater, R.layout.activity_work_bus_maneuver_layout, null, false, component);
  }

  public static ActivityWorkBusManeuverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkBusManeuverLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from this same layout.
    return (ActivityWorkBusManeuverLayoutBinding)bind(component, view, R.layout.activity_work_bus_maneuver_layout);
  }
}
