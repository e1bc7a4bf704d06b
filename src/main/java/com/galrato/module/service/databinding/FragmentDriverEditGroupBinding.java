/*
 * Holds the view references and bindable variables for the fragment_driver_edit_group layout,
 * which has an ImageView, two RecyclerViews, two Buttons and two TextViews. The constructor stores
 * each view once. mViewModel and mEventListener are written through abstract setters left to a
 * subclass and returned as stored by the getters. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is passed.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.DriverGroupEditFragment;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

public abstract class FragmentDriverEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDrivers;

  @NonNull
  public final RecyclerView rvVehicles;

  @NonNull
  public final Button tvAddDriver;

  @NonNull
  public final Button tvAddVehicle;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTitle;

  /**
   * getViewModel returns this field as stored, which is null until a value is set.
   */
  @Bindable
  public DriverGroupViewModel mViewModel;

  @Bindable
  public DriverGroupEditFragment.SelectionActions mEventListener;

  /**
   * The views arrive already located and cast. _localFieldCount is passed up unchanged to size the
   * observer slots.
   */
  public FragmentDriverEditGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvDrivers, RecyclerView rvVehicles,
      Button tvAddDriver, Button tvAddVehicle, TextView tvGroupName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvDrivers = rvDrivers;
    this.rvVehicles = rvVehicles;
    this.tvAddDriver = tvAddDriver;
    this.tvAddVehicle = tvAddVehicle;
    this.tvGroupName = tvGroupName;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable DriverGroupViewModel viewModel);

  @Nullable
  public DriverGroupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventListener(@Nullable DriverGroupEditFragment.SelectionActions eventListener);

  @Nullable
  public DriverGroupEditFragment.SelectionActions getEventListener() {
    return mEventListener;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout params are not applied
   * until the view is added to a parent.
   */
  @NonNull
  public static FragmentDriverEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDriverEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object. The others supply
   * DataBindingUtil.getDefaultComponent() and delegate here.
   */
  @NonNull
  @Deprecated
  public static FragmentDriverEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverEditGroupBinding>inflateInternal(inflater, R.layout.fragment_driver_edit_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDriverEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverEditGroupBinding>inflateInternal(inflater, R.layout.fragment_driver_edit_group, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_driver_edit_group instead of inflating a new one.
   */
  public static FragmentDriverEditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverEditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDriverEditGroupBinding)bind(component, view, R.layout.fragment_driver_edit_group);
  }
}
