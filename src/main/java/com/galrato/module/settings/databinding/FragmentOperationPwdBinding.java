/*
 * Declares the typed view fields and the two bindable variables for the fragment_operation_pwd
 * layout, plus static helpers that inflate or bind it. Subclasses implement setViewModel and
 * setListener, while the getters just return the fields. Every inflate and bind overload ends in
 * ViewDataBinding's internal inflate or bind with this layout id, using the default
 * DataBindingComponent when none is given.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.library.widget.verificationcode.VerificationCodeInputView;
import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.operation.OperationPwdFragment;
import com.galrato.module.settings.viewmodel.OperationPwdViewModel;

public abstract class FragmentOperationPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSetHint;

  @NonNull
  public final TextView tvSetPwd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerificationCodeInputView vcivPwd;

  /**
   * Written only by the subclass setters, which also mark the binding for a rebind; assigning the
   * field directly skips that rebind.
   */
  @Bindable
  public OperationPwdViewModel mViewModel;

  @Bindable
  public OperationPwdFragment.BackClickHandler mListener;

  /**
   * _localFieldCount is passed to the base class unchanged and sets how many observable fields the
   * subclass can track.
   */
  public FragmentOperationPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvSetHint, TextView tvSetPwd, TextView tvTitle,
      VerificationCodeInputView vcivPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSetHint = tvSetHint;
    this.tvSetPwd = tvSetPwd;
    this.tvTitle = tvTitle;
    this.vcivPwd = vcivPwd;
  }

  @Nullable
  public OperationPwdViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable OperationPwdViewModel viewModel);

  @Nullable
  public OperationPwdFragment.BackClickHandler getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable OperationPwdFragment.BackClickHandler listener);

  @NonNull
  public static FragmentOperationPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOperationPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null root with attachToRoot true has no parent to attach to, so the view comes back
   * detached.
   */
  @Deprecated
  @NonNull
  public static FragmentOperationPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationPwdBinding>inflateInternal(inflater, R.layout.fragment_operation_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOperationPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationPwdBinding>inflateInternal(inflater, R.layout.fragment_operation_pwd, null, false, component);
  }

  /**
   * Uses the default component, so a custom DataBindingComponent has to go through the deprecated
   * overload.
   */
  public static FragmentOperationPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOperationPwdBinding)bind(component, view, R.layout.fragment_operation_pwd);
  }
}
