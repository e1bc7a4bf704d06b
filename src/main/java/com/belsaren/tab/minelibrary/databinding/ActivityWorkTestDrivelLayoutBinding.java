/*
 * Declares the typed view handles and the view model slot for the work test-drive list layout,
 * along with the static factories that inflate or bind it. Each inflate or bind overload without a
 * component forwards with DataBindingUtil.getDefaultComponent(). The overloads that take a
 * component hand the layout id to ViewDataBinding, which builds the concrete binding. The
 * constructor only stores views that the subclass has already resolved.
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
import com.belsaren.tab.minelibrary.model.WorkTestDriveListViewModel;

public abstract class ActivityWorkTestDrivelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  /**
   * This is a nested binding for the included title bar rather than a plain View, so the subclass
   * can forward invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includeDrivelView;

  @NonNull
  public final ItemWorkRecordUserTopView itemWorkHeadInfo;

  @NonNull
  public final RecyclerView recyclerWorkTestView;

  @NonNull
  public final SmartRefreshLayout smartBusTestView;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  public WorkTestDriveListViewModel viewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the test-drive subclass
   * passes 1, for the included title bar.
   */
  public ActivityWorkTestDrivelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, ViewTitleBarWhiteBinding includeDrivelView,
      ItemWorkRecordUserTopView itemWorkHeadInfo, RecyclerView recyclerWorkTestView,
      SmartRefreshLayout smartBusTestView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.includeDrivelView = includeDrivelView;
    this.itemWorkHeadInfo = itemWorkHeadInfo;
    this.recyclerWorkTestView = recyclerWorkTestView;
    this.smartBusTestView = smartBusTestView;
  }

  @Nullable
  public WorkTestDriveListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable WorkTestDriveListViewModel viewModel);

  @NonNull
  public static ActivityWorkTestDrivelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is typed as DataBindingComponent, so this call resolves to the
    // (LayoutInflater, Object) overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkTestDrivelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkTestDrivelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, together with this layout's id.
    return ViewDataBinding.<ActivityWorkTestDrivelLayoutBinding>inflateInternal(inflater, R.layout.activity_work_test_drivel_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWorkTestDrivelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityWorkTestDrivelLayoutBinding>inflateInternal(inflater, R.layout.activity_work_test_drivel_layout, null, false, component);
  }

  public static ActivityWorkTestDrivelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkTestDrivelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the binding that matches this view, and the result is
    // cast to this type.
    return (ActivityWorkTestDrivelLayoutBinding)bind(component, view, R.layout.activity_work_test_drivel_layout);
  }
}
