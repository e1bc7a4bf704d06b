/*
 * Declares the typed binding for the fragment_no_vehicle_layout layout. It holds the tab strip,
 * the network-error view and the view pager found in that layout, plus a nullable viewModel slot.
 * Callers get an instance through the inflate or bind factories, which all pass this layout id to
 * ViewDataBinding. The concrete subclass locates the views and supplies setViewModel.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.ItemNoVehicleFragmentTabLayout;
import com.belsaren.tab.carlibrary.model.NoVehicleViewModel;

public abstract class FragmentNoVehicleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemNoVehicleFragmentTabLayout itemTabCar;

  @NonNull
  public final View netError;

  @NonNull
  public final ViewPager viewPagerCarItem;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel, so it stays null
   * until that is called.
   */
  @Bindable
  public NoVehicleViewModel viewModel;

  /**
   * The three views arrive already located and cast by the subclass; _localFieldCount is passed on
   * unchanged to ViewDataBinding, which sizes its observer slots from it.
   */
  public FragmentNoVehicleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemNoVehicleFragmentTabLayout itemTabCar, View netError, ViewPager viewPagerCarItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTabCar = itemTabCar;
    this.netError = netError;
    this.viewPagerCarItem = viewPagerCarItem;
  }

  public abstract void setViewModel(@Nullable NoVehicleViewModel viewModel);

  @Nullable
  public NoVehicleViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Shortest form: no parent, no attach, and the default component held by DataBindingUtil.
   */
  @NonNull
  public static FragmentNoVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent, when given, supplies layout params for the root, and the root is added to it only
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentNoVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoVehicleLayoutBinding>inflateInternal(inflater, R.layout.fragment_no_vehicle_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNoVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoVehicleLayoutBinding>inflateInternal(inflater, R.layout.fragment_no_vehicle_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one. The cast in the two-argument
   * form relies on the view coming from fragment_no_vehicle_layout.
   */
  public static FragmentNoVehicleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoVehicleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoVehicleLayoutBinding)bind(component, view, R.layout.fragment_no_vehicle_layout);
  }
}
