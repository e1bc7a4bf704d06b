/*
 * Declares the typed binding for the fragment_pass_word_login layout. It holds seven view
 * references plus the password view model and the click handler as bindable variables. Each static
 * inflate and bind factory resolves to ViewDataBinding.inflateInternal or bind with that layout id
 * and casts the result to this type. FragmentPassWordLoginBindingImpl implements the two abstract
 * setters, which store the variable, mark it dirty and request a rebind.
 */
package com.galrato.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.R;
import com.galrato.module.login.ui.login.PasswordLoginFragment;
import com.galrato.module.login.viewmodel.PasswordLoginViewModel;

public abstract class FragmentPassWordLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final ImageView ivLoginSeepass;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Written through setViewModel. Assigning the field directly triggers no rebind and leaves the
   * two-way text bindings pointed at the old LiveData fields.
   */
  @Bindable
  public PasswordLoginViewModel mViewModel;

  /**
   * Read at click time for the forgot-password and show-password actions. A null handler makes
   * those two clicks do nothing.
   */
  @Bindable
  public PasswordLoginFragment.PasswordClickHandler mListener;

  public FragmentPassWordLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etLoginPassword, ImageView ivLoginSeepass,
      TextView tvForgetPwd, TextView tvPhone, TextView tvPwdLogin, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginPassword = etLoginPassword;
    this.ivLoginSeepass = ivLoginSeepass;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPhone = tvPhone;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Kept abstract because the concrete setter must also set a dirty bit and schedule a rebind, not
   * only store the value.
   */
  public abstract void setViewModel(@Nullable PasswordLoginViewModel viewModel);

  @Nullable
  public PasswordLoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable PasswordLoginFragment.PasswordClickHandler listener);

  @Nullable
  public PasswordLoginFragment.PasswordClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentPassWordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and returns an unattached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPassWordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassWordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree. Passing a parent with
    // attachToRoot true adds the layout to that parent.
    return (FragmentPassWordLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pass_word_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPassWordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPassWordLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pass_word_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_pass_word_login instead of inflating a new one.
   */
  public static FragmentPassWordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPassWordLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPassWordLoginBinding)bind(component, view, R.layout.fragment_pass_word_login);
  }
}
