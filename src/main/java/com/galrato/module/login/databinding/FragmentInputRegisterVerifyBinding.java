/*
 * Holds the views of the fragment_input_register_verify layout, among them a
 * VerificationCodeInputView. It also holds two bindable variables, a VerifyClickHandler and a
 * RegisterViewModel, that FragmentInputRegisterVerifyBindingImpl reads. The static inflate and
 * bind methods bind R.layout.fragment_input_register_verify through the ViewDataBinding machinery,
 * using the default component unless one is passed. Variables must go through the abstract
 * setters, which in the subclass mark them dirty and request a rebind.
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
import com.galrato.module.login.ui.register.InputRegisterVerifyFragment;
import com.galrato.module.login.viewmodel.RegisterViewModel;

public abstract class FragmentInputRegisterVerifyBinding extends ViewDataBinding {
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
  /**
   * The subclass finds vcivCode by its id rather than through a binding expression, so no rebind
   * ever writes to it.
   */
  @NonNull
  public final VerificationCodeInputView vcivCode;
  /**
   * Read by the subclass's onClick when each click happens; while null, both clicks do nothing.
   */
  @Bindable
  public InputRegisterVerifyFragment.VerifyClickHandler eventListener;
  /**
   * Setting this field directly flags nothing; only setViewModel makes the next rebind read the
   * new model.
   */
  @Bindable
  public RegisterViewModel viewModel;

  /**
   * The subclass passes 3 here, one slot for each observed LiveData.
   */
  public FragmentInputRegisterVerifyBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static FragmentInputRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater take layout params from it
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds, which is why the result
    // can be typed as this class.
    return ViewDataBinding.<FragmentInputRegisterVerifyBinding>inflateInternal(inflater, R.layout.fragment_input_register_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInputRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputRegisterVerifyBinding>inflateInternal(inflater, R.layout.fragment_input_register_verify, null, false, component);
  }

  public static FragmentInputRegisterVerifyBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputRegisterVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInputRegisterVerifyBinding)bind(component, view, R.layout.fragment_input_register_verify);
  }

  @Nullable
  public InputRegisterVerifyFragment.VerifyClickHandler getEventListener() {
    return eventListener;
  }

  /**
   * The subclass stores the handler, sets its dirty bit and requests a rebind.
   */
  public abstract void setEventListener(
      @Nullable InputRegisterVerifyFragment.VerifyClickHandler eventListener);

  @Nullable
  public RegisterViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
