/*
 * Declares the view holder for the password login layout. It has one final field for each view the
 * layout exposes and two bindable variables: a click handler and a PwdLoginViewModel. The static
 * inflate and bind methods create an instance for that layout or attach one to it, and the shorter
 * overloads pass the default binding component to the longer ones. The variable setters are
 * abstract, so a subclass decides how an assignment marks work for the next rebind, while the
 * getters return the stored fields.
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
import com.galrato.module.login.ui.login.PwdLoginFragment;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;

public abstract class FragmentPwdLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPwdNext;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivAccountLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgreeHint;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVerifyLogin;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvYichi;

  /**
   * FragmentPwdLoginBindingImpl reads this field at click time instead of copying it into
   * listeners, so a replacement takes effect on the next click and null makes clicks do nothing.
   */
  @Bindable
  public PwdLoginFragment.PwdClickHandler mEventListener;

  /**
   * Assign it through setViewModel, because in FragmentPwdLoginBindingImpl only the setter marks
   * the change and requests a rebind.
   */
  @Bindable
  public PwdLoginViewModel mViewModel;

  /**
   * Receives views that the subclass has already located and cast, and stores them in parameter
   * order; _localFieldCount tells the base class how many observable fields the subclass
   * registers.
   */
  public FragmentPwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPwdNext, EditText etAccount, ImageView ivAccountLine, ImageView ivBack,
      TextView tvAgreeHint, TextView tvForgetPwd, TextView tvRegister, TextView tvVerifyLogin,
      TextView tvWelcome, TextView tvYichi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdNext = btnPwdNext;
    this.etAccount = etAccount;
    this.ivAccountLine = ivAccountLine;
    this.ivBack = ivBack;
    this.tvAgreeHint = tvAgreeHint;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.tvVerifyLogin = tvVerifyLogin;
    this.tvWelcome = tvWelcome;
    this.tvYichi = tvYichi;
  }

  public abstract void setEventListener(@Nullable PwdLoginFragment.PwdClickHandler eventListener);

  @Nullable
  public PwdLoginFragment.PwdClickHandler getEventListener() {
    return mEventListener;
  }

  public abstract void setViewModel(@Nullable PwdLoginViewModel viewModel);

  @Nullable
  public PwdLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdLoginBinding>inflateInternal(inflater, R.layout.fragment_pwd_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached, container layout params are
    // not applied, and the caller must add the view itself.
    return ViewDataBinding.<FragmentPwdLoginBinding>inflateInternal(inflater, R.layout.fragment_pwd_login, null, false, component);
  }

  public static FragmentPwdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPwdLoginBinding)bind(component, view, R.layout.fragment_pwd_login);
  }
}
