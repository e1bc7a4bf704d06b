/*
 * Declares the view holder for the register layout. It exposes the layout's views as final fields
 * and has two bindable variables: a register click handler and a RegisterViewModel. The static
 * inflate and bind methods create an instance for that layout or attach one to it, with the
 * shorter overloads filling in the default binding component. The variable setters are abstract
 * and left to a subclass, while the getters return the stored fields.
 */
package com.galrato.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.R;
import com.galrato.module.login.ui.register.RegisterFragment;
import com.galrato.module.login.viewmodel.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerify;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivAccountLine;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View layoutAgreement;

  @NonNull
  public final TextView tvTitle;

  /**
   * FragmentRegisterBindingImpl reads this when a click happens, so a replacement applies to the
   * next click and null ignores clicks.
   */
  @Bindable
  public RegisterFragment.RegisterClickHandler mEventListener;

  /**
   * The password-step binding has a variable of the same type, so one RegisterViewModel instance
   * can back both screens.
   */
  @Bindable
  public RegisterViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass; _localFieldCount is the number of observable
   * fields the subclass registers.
   */
  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerify, EditText etAccount, ImageView ivAccountLine, ImageView ivBack,
      View layoutAgreement, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerify = btnGetVerify;
    this.etAccount = etAccount;
    this.ivAccountLine = ivAccountLine;
    this.ivBack = ivBack;
    this.layoutAgreement = layoutAgreement;
    this.tvTitle = tvTitle;
  }

  public abstract void setEventListener(
      @Nullable RegisterFragment.RegisterClickHandler eventListener);

  @Nullable
  public RegisterFragment.RegisterClickHandler getEventListener() {
    return mEventListener;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from this layout.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
