/*
 * Holds the views of the fragment_input_reset_verify layout, which are a verification-code input,
 * a re-send button, a countdown text, a sent-to text and a back icon. It also holds a bindable
 * click handler and a ResetPwdViewModel, the same view model type the password screen uses. The
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass. That subclass implements the setters and binds the countdown and phone values.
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
import com.galrato.module.login.ui.pwd.InputResetVerifyFragment;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

public abstract class FragmentInputResetVerifyBinding extends ViewDataBinding {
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
   * Consulted only when a click arrives; change it through setEventListener so observers of the
   * bindable property hear of it.
   */
  @Bindable
  public InputResetVerifyFragment.VerifyClickHandler mEventListener;

  /**
   * Source of the phone, seconds-left and timer-state LiveData that the subclass binds; assign it
   * through setViewModel so a rebind follows.
   */
  @Bindable
  public ResetPwdViewModel mViewModel;

  /**
   * The subclass passes the views in the order its layout mapping produced them, along with the
   * number of LiveData slots it observes.
   */
  public FragmentInputResetVerifyBinding(Object _bindingComponent, View _root,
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

  public abstract void setEventListener(
      @Nullable InputResetVerifyFragment.VerifyClickHandler eventListener);

  @Nullable
  public InputResetVerifyFragment.VerifyClickHandler getEventListener() {
    return mEventListener;
  }

  public abstract void setViewModel(@Nullable ResetPwdViewModel viewModel);

  @Nullable
  public ResetPwdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and no parent, so attaching the root view is left to the
   * caller.
   */
  @NonNull
  public static FragmentInputResetVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputResetVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next one, which passes the same layout id with no
   * parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static FragmentInputResetVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputResetVerifyBinding>inflateInternal(inflater, R.layout.fragment_input_reset_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInputResetVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputResetVerifyBinding>inflateInternal(inflater, R.layout.fragment_input_reset_verify, null, false, component);
  }

  /**
   * Only for a view already inflated from fragment_input_reset_verify, since the cast in the
   * overload below relies on that layout.
   */
  public static FragmentInputResetVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputResetVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInputResetVerifyBinding)bind(component, view, R.layout.fragment_input_reset_verify);
  }
}
