/*
 * Declares the fields of the five-step top layout: five step views, their five texts and four
 * connector views. It also declares the fragment and view-model variables and the static factories
 * that inflate or bind the layout. Overloads without a component use DataBindingUtil's default
 * component. The concrete subclass supplies setFragment and setViewModel.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.BindCarMainFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

/**
 * Each view field is assigned once in the constructor and never changes afterward.
 */
public abstract class ActivityBindCarTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView step4;

  @NonNull
  public final TextView step4Text;

  @NonNull
  public final TextView step5;

  @NonNull
  public final TextView step5Text;

  @NonNull
  public final View view12;

  @NonNull
  public final View view23;

  @NonNull
  public final View view34;

  @NonNull
  public final View view45;

  /**
   * Null until setFragment runs; getFragment returns it unchanged.
   */
  @Bindable
  public BindCarMainFragment mFragment;

  @Bindable
  public BindCarViewModel mViewModel;

  public ActivityBindCarTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView step1, TextView step1Text, TextView step2, TextView step2Text, TextView step3,
      TextView step3Text, TextView step4, TextView step4Text, TextView step5, TextView step5Text,
      View view12, View view23, View view34, View view45) {
    // The subclass passes 0 local fields because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.step1 = step1;
    this.step1Text = step1Text;
    this.step2 = step2;
    this.step2Text = step2Text;
    this.step3 = step3;
    this.step3Text = step3Text;
    this.step4 = step4;
    this.step4Text = step4Text;
    this.step5 = step5;
    this.step5Text = step5Text;
    this.view12 = view12;
    this.view23 = view23;
    this.view34 = view34;
    this.view45 = view45;
  }

  public abstract void setFragment(@Nullable BindCarMainFragment fragment);

  @Nullable
  public BindCarMainFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

  @Nullable
  public BindCarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindCarTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot set to false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindCarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindCarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_bind_car_top and returns its binding as this
    // type.
    return ViewDataBinding.<ActivityBindCarTopBinding>inflateInternal(inflater, R.layout.activity_bind_car_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindCarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCarTopBinding>inflateInternal(inflater, R.layout.activity_bind_car_top, null, false, component);
  }

  public static ActivityBindCarTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCarTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root. The result is cast from the base ViewDataBinding
    // type.
    return (ActivityBindCarTopBinding)bind(component, view, R.layout.activity_bind_car_top);
  }
}
