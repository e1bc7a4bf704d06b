/*
 * Holds the view references and bindable variables for the fence phone-number layout and leaves
 * the variable setters to a concrete subclass. The layout has three rows, each with a container,
 * an EditText and two ImageViews, plus add and back buttons. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_edit_fence_phone. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.edit.EditFencePhoneFragment;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

/**
 * Abstract: a subclass implements setViewModel and setHandler, while this class only exposes the
 * fields and getters.
 */
public abstract class FragmentEditFencePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhone1;

  @NonNull
  public final ConstraintLayout clPhone2;

  @NonNull
  public final ConstraintLayout clPhone3;

  @NonNull
  public final EditText etPhone1;

  @NonNull
  public final EditText etPhone2;

  @NonNull
  public final EditText etPhone3;

  @NonNull
  public final ImageView etPhoneReduce1;

  @NonNull
  public final ImageView etPhoneReduce2;

  @NonNull
  public final ImageView etPhoneReduce3;

  @NonNull
  public final ImageView ivAddSet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhone1;

  @NonNull
  public final ImageView ivPhone2;

  @NonNull
  public final ImageView ivPhone3;

  /**
   * Written only through the subclass's setViewModel. getViewModel returns it unchanged, and it
   * may be null.
   */
  @Bindable
  public EditFenceViewModel mViewModel;

  /**
   * Holds the PhoneEventHandler. It is written only through setHandler and read back by
   * getHandler, possibly null.
   */
  @Bindable
  public EditFencePhoneFragment.PhoneEventHandler mHandler;

  public FragmentEditFencePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhone1, ConstraintLayout clPhone2, ConstraintLayout clPhone3,
      EditText etPhone1, EditText etPhone2, EditText etPhone3, ImageView etPhoneReduce1,
      ImageView etPhoneReduce2, ImageView etPhoneReduce3, ImageView ivAddSet, ImageView ivBack,
      ImageView ivPhone1, ImageView ivPhone2, ImageView ivPhone3) {
    // _localFieldCount goes straight to ViewDataBinding, and each view argument is stored as
    // given, in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhone1 = clPhone1;
    this.clPhone2 = clPhone2;
    this.clPhone3 = clPhone3;
    this.etPhone1 = etPhone1;
    this.etPhone2 = etPhone2;
    this.etPhone3 = etPhone3;
    this.etPhoneReduce1 = etPhoneReduce1;
    this.etPhoneReduce2 = etPhoneReduce2;
    this.etPhoneReduce3 = etPhoneReduce3;
    this.ivAddSet = ivAddSet;
    this.ivBack = ivBack;
    this.ivPhone1 = ivPhone1;
    this.ivPhone2 = ivPhone2;
    this.ivPhone3 = ivPhone3;
  }

  public abstract void setViewModel(@Nullable EditFenceViewModel viewModel);

  @Nullable
  public EditFenceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable EditFencePhoneFragment.PhoneEventHandler handler);

  @Nullable
  public EditFencePhoneFragment.PhoneEventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentEditFencePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditFencePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditFencePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout parameters and is attached to only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentEditFencePhoneBinding>inflateInternal(inflater, R.layout.fragment_edit_fence_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditFencePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditFencePhoneBinding>inflateInternal(inflater, R.layout.fragment_edit_fence_phone, null, false, component);
  }

  public static FragmentEditFencePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditFencePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this binding
    // type.
    return (FragmentEditFencePhoneBinding)bind(component, view, R.layout.fragment_edit_fence_phone);
  }
}
