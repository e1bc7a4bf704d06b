/*
 * Declares the typed handle to the views of the activity_work_bus_order_form_layout layout and to
 * its WorkBusOrderFormViewModel variable. The inflate and bind factories all go to ViewDataBinding
 * with that one layout id and differ only in parent, attach flag and component. The view fields
 * are final and set once by the constructor. A concrete subclass must implement setViewModel.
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
import com.belsaren.tab.minelibrary.model.WorkBusOrderFormViewModel;

public abstract class ActivityWorkBusOrderFormLayoutBinding extends ViewDataBinding {
  /**
   * Public and mutable; the subclass writes it, and getViewModel reads it.
   */
  @Nullable
  @Bindable
  public WorkBusOrderFormViewModel viewModel;

  @NonNull
  public final FrameLayout flNoDataView;

  /**
   * Binding of the included title bar layout, with its own rebind cycle.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final ItemWorkRecordUserTopView itemWorkHeadInfoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * includeWorkOrderFromView is stored in titleBar and recyclerWorkOrderView in recyclerView, so
   * the names do not line up.
   */
  public ActivityWorkBusOrderFormLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView,
      ViewTitleBarWhiteBinding includeWorkOrderFromView,
      ItemWorkRecordUserTopView itemWorkHeadInfoView, RecyclerView recyclerWorkOrderView,
      SmartRefreshLayout smartRefresh) {
    // ActivityWorkBusOrderFormLayoutBindingImpl passes 1 here for its one observed field, the
    // title bar.
    super(_bindingComponent,_root,_localFieldCount);
    this.flNoDataView = flNoDataView;
    this.titleBar = includeWorkOrderFromView;
    this.itemWorkHeadInfoView = itemWorkHeadInfoView;
    this.recyclerView = recyclerWorkOrderView;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setViewModel(@Nullable WorkBusOrderFormViewModel viewModel);

  @Nullable
  public WorkBusOrderFormViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityWorkBusOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent and no attach, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkBusOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBusOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or below with this same layout id.
    return ViewDataBinding.<ActivityWorkBusOrderFormLayoutBinding>inflateInternal(inflater, R.layout.activity_work_bus_order_form_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkBusOrderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityWorkBusOrderFormLayoutBinding>inflateInternal(inflater, R.layout.activity_work_bus_order_form_layout, null, false, component);
  }

  public static ActivityWorkBusOrderFormLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkBusOrderFormLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects that the view came from this layout.
    return (ActivityWorkBusOrderFormLayoutBinding)bind(component, view, R.layout.activity_work_bus_order_form_layout);
  }
}
