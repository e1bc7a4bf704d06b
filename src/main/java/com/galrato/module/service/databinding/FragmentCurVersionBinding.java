/*
 * Holds the view references and bindable variables for the fragment_cur_version layout, plus
 * static factories that inflate or bind that layout. The constructor stores each view once.
 * viewModel and eventListener are written through abstract setters that a subclass implements to
 * schedule rebinding, and the getters just return the stored fields. Every inflate overload ends
 * in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is given.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.ota.CurVersionFragment;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

public abstract class FragmentCurVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView tvLogContent;

  @NonNull
  public final NestedScrollView tvLogScroll;

  @NonNull
  public final TextView tvLogTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionSize;

  /**
   * The field is public, but writing it directly sets no dirty flag, so the views refresh only
   * when it is set through setViewModel.
   */
  @Bindable
  public MyVehicleOtaViewModel viewModel;

  @Bindable
  public CurVersionFragment.NavigationHandler eventListener;

  /**
   * The views arrive already located and cast. _localFieldCount is passed up unchanged to size the
   * observer slots the subclass registers.
   */
  public FragmentCurVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivVehicle, TextView tvLogContent, NestedScrollView tvLogScroll,
      TextView tvLogTitle, TextView tvTitle, TextView tvVehicleType, TextView tvVersionName,
      TextView tvVersionSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivVehicle = ivVehicle;
    this.tvLogContent = tvLogContent;
    this.tvLogScroll = tvLogScroll;
    this.tvLogTitle = tvLogTitle;
    this.tvTitle = tvTitle;
    this.tvVehicleType = tvVehicleType;
    this.tvVersionName = tvVersionName;
    this.tvVersionSize = tvVersionSize;
  }

  public abstract void setViewModel(@Nullable MyVehicleOtaViewModel viewModel);

  @Nullable
  public MyVehicleOtaViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setEventListener(@Nullable CurVersionFragment.NavigationHandler eventListener);

  @Nullable
  public CurVersionFragment.NavigationHandler getEventListener() {
    return eventListener;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout params are not applied
   * until the view is added to a parent.
   */
  @NonNull
  public static FragmentCurVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCurVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object. The others supply
   * DataBindingUtil.getDefaultComponent() and delegate here.
   */
  @NonNull
  @Deprecated
  public static FragmentCurVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCurVersionBinding>inflateInternal(inflater, R.layout.fragment_cur_version, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCurVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCurVersionBinding>inflateInternal(inflater, R.layout.fragment_cur_version, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_cur_version instead of inflating a new one.
   */
  public static FragmentCurVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCurVersionBinding)bind(component, view, R.layout.fragment_cur_version);
  }
}
