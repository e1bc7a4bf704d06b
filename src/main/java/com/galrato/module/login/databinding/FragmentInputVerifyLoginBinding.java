/*
 * Declares the typed binding for the fragment_input_verify_login layout. It holds six view
 * references and two bindable variables: the verify view model and the navigation handler. The
 * static inflate and bind factories all funnel into ViewDataBinding.inflateInternal or bind with
 * that layout id, and cast the result to this type. FragmentInputVerifyLoginBindingImpl fills in
 * the two abstract setters. Those setters store the variable, flag it dirty and schedule a rebind.
 */
package com.galrato.module.login.databinding;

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

import com.galrato.library.widget.verificationcode.VerificationCodeInputView;
import com.galrato.module.login.R;
import com.galrato.module.login.ui.login.InputVerifyLoginFragment;
import com.galrato.module.login.viewmodel.VerifyLoginViewModel;

public abstract class FragmentInputVerifyLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegetVerify;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSendAlready;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyReget;

  @NonNull
  public final VerificationCodeInputView vcivCode;

  /**
   * Holds the view model last passed to setViewModel. Writing the field directly stores the value
   * but marks nothing dirty and requests no rebind, so the views keep their old values.
   */
  @Bindable
  public VerifyLoginViewModel mViewModel;

  /**
   * Holds the handler read at click time by the concrete binding's onBindingClick. While it is
   * null, clicks on the back icon and the resend button do nothing.
   */
  @Bindable
  public InputVerifyLoginFragment.VerifyNavHandler mVerifyListener;

  public FragmentInputVerifyLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRegetVerify, ImageView ivBack, TextView tvSendAlready,
      TextView tvTitle, TextView tvVerifyReget, VerificationCodeInputView vcivCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegetVerify = btnRegetVerify;
    this.ivBack = ivBack;
    this.tvSendAlready = tvSendAlready;
    this.tvTitle = tvTitle;
    this.tvVerifyReget = tvVerifyReget;
    this.vcivCode = vcivCode;
  }

  /**
   * The concrete setter also sets a dirty bit, fires a property change and requests a rebind. That
   * is why this setter is abstract rather than a plain field write.
   */
  public abstract void setViewModel(@Nullable VerifyLoginViewModel viewModel);

  @Nullable
  public VerifyLoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVerifyListener(
      @Nullable InputVerifyLoginFragment.VerifyNavHandler verifyListener);

  @Nullable
  public InputVerifyLoginFragment.VerifyNavHandler getVerifyListener() {
    return mVerifyListener;
  }

  @NonNull
  public static FragmentInputVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default binding component. The result is a
    // detached view tree that the caller must attach itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass a null root with attachToRoot false to get an unattached tree. A non-null root with
    // attachToRoot true adds the inflated layout to that parent.
    return (FragmentInputVerifyLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_verify_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInputVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentInputVerifyLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_verify_login, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_input_verify_login, using the default
   * component, instead of inflating a new one.
   */
  public static FragmentInputVerifyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputVerifyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputVerifyLoginBinding)bind(component, view, R.layout.fragment_input_verify_login);
  }
}
