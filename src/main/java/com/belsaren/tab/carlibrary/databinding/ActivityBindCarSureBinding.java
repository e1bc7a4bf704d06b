/*
 * Declares the view fields and bindable variables of the bind-confirmation layout, and the static
 * entry points that create a binding for it. Each inflate or bind overload without a component
 * fills in DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload passes R.layout.activity_bind_car_sure to ViewDataBinding. The concrete subclass
 * supplies setActivity, setViewModel and the binding logic.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.BaselineLayout;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarSureActivity;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class ActivityBindCarSureBinding extends ViewDataBinding {
  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final Button btnSureBind;

  @NonNull
  public final TextView curVin;

  @NonNull
  public final ConstraintLayout mergeClTitle;

  @NonNull
  public final ImageView mergeIvBack;

  @NonNull
  public final TextView mergeTvTitle;

  @NonNull
  public final ImageView mineIconBindCarHost;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvBindSureTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubmitBindSure;

  /**
   * Public, and returned directly by getActivity. It stays null until setActivity runs.
   */
  @Bindable
  public BindCarSureActivity mActivity;

  @Bindable
  public BindCarViewModel mViewModel;

  public ActivityBindCarSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baseline, Button btnSureBind, TextView curVin, ConstraintLayout mergeClTitle,
      ImageView mergeIvBack, TextView mergeTvTitle, ImageView mineIconBindCarHost,
      TextView titleTip, ImageView topImg, TextView tvBindSureTitle, TextView tvHint,
      TextView tvSubmitBindSure) {
    // _localFieldCount is the number of observable fields the base class tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.btnSureBind = btnSureBind;
    this.curVin = curVin;
    this.mergeClTitle = mergeClTitle;
    this.mergeIvBack = mergeIvBack;
    this.mergeTvTitle = mergeTvTitle;
    this.mineIconBindCarHost = mineIconBindCarHost;
    this.titleTip = titleTip;
    this.topImg = topImg;
    this.tvBindSureTitle = tvBindSureTitle;
    this.tvHint = tvHint;
    this.tvSubmitBindSure = tvSubmitBindSure;
  }

  public abstract void setActivity(@Nullable BindCarSureActivity activity);

  @Nullable
  public BindCarSureActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

  @Nullable
  public BindCarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindCarSureBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload adds the default component. The component overload then inflates with no
    // parent and with attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindCarSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindCarSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityBindCarSureBinding>inflateInternal(inflater, R.layout.activity_bind_car_sure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindCarSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCarSureBinding>inflateInternal(inflater, R.layout.activity_bind_car_sure, null, false, component);
  }

  public static ActivityBindCarSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCarSureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns a plain ViewDataBinding.
    return (ActivityBindCarSureBinding)bind(component, view, R.layout.activity_bind_car_sure);
  }
}
