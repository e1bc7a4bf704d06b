/*
 * Declares the view holder for the password step of registration. It has final fields for the
 * button, checkbox, password field and other views, plus two bindable variables: a password click
 * handler and a RegisterViewModel. Instances come from the static inflate and bind methods for
 * that layout, where the shorter overloads pass the default binding component along. The abstract
 * setters leave it to a subclass to decide how setting a variable triggers a rebind.
 */
package com.galrato.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.R;
import com.galrato.module.login.ui.register.RegisterPwdFragment;
import com.galrato.module.login.viewmodel.RegisterViewModel;

public abstract class FragmentRegisterPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegisterComplete;

  @NonNull
  public final CheckBox cbPwdVisible;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEtLine;

  @NonNull
  public final TextView tvRegisterHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assign it through setEventListener, because a direct write bypasses the subclass setter and
   * any rebind it requests.
   */
  @Bindable
  public RegisterPwdFragment.PwdClickHandler mEventListener;

  /**
   * The register screen's binding has a variable of the same type, so the same RegisterViewModel
   * instance can be given to both.
   */
  @Bindable
  public RegisterViewModel mViewModel;

  /**
   * The two ImageView parameters and the two TextView parameters sit next to each other, so
   * argument order alone decides which field gets which view.
   */
  public FragmentRegisterPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegisterComplete, CheckBox cbPwdVisible, EditText etPwd, ImageView ivBack,
      ImageView ivEtLine, TextView tvRegisterHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegisterComplete = btnRegisterComplete;
    this.cbPwdVisible = cbPwdVisible;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivEtLine = ivEtLine;
    this.tvRegisterHint = tvRegisterHint;
    this.tvTitle = tvTitle;
  }

  public abstract void setEventListener(
      @Nullable RegisterPwdFragment.PwdClickHandler eventListener);

  @Nullable
  public RegisterPwdFragment.PwdClickHandler getEventListener() {
    return mEventListener;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller still has to add
    // the returned view.
    return ViewDataBinding.<FragmentRegisterPwdBinding>inflateInternal(inflater, R.layout.fragment_register_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached and the caller must add it.
    return ViewDataBinding.<FragmentRegisterPwdBinding>inflateInternal(inflater, R.layout.fragment_register_pwd, null, false, component);
  }

  public static FragmentRegisterPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from this layout.
    return (FragmentRegisterPwdBinding)bind(component, view, R.layout.fragment_register_pwd);
  }
}
