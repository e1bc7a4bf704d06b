/*
 * Holds the views of the fragment_input_reset_pwd layout, which are a password EditText with a
 * visibility CheckBox, a complete Button and a back ImageView. It also holds two bindable
 * variables, a click handler and a ResetPwdViewModel. The static inflate and bind factories hand
 * the layout id to ViewDataBinding, which returns the concrete subclass. That subclass implements
 * the abstract setters and keeps the views in step with the view model.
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
import com.galrato.module.login.ui.pwd.InputResetPwdFragment;
import com.galrato.module.login.viewmodel.ResetPwdViewModel;

public abstract class FragmentInputResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetComplete;

  @NonNull
  public final CheckBox cbPwdVisible;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEtLine;

  @NonNull
  public final TextView tvAgreeHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the click callbacks at the moment of a click; assign it through setEventListener so
   * the property change is announced, which writing the field directly would skip.
   */
  @Bindable
  public InputResetPwdFragment.InputPwdClickHandler mEventListener;

  /**
   * Supplies the newPassword LiveData that the concrete subclass binds to the password field; set
   * it through setViewModel so a rebind is requested.
   */
  @Bindable
  public ResetPwdViewModel mViewModel;

  /**
   * Receives the views already looked up by the subclass from its layout mapping; _localFieldCount
   * is the number of observable slots the subclass watches.
   */
  public FragmentInputResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetComplete, CheckBox cbPwdVisible, EditText etPwd, ImageView ivBack,
      ImageView ivEtLine, TextView tvAgreeHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetComplete = btnResetComplete;
    this.cbPwdVisible = cbPwdVisible;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivEtLine = ivEtLine;
    this.tvAgreeHint = tvAgreeHint;
    this.tvTitle = tvTitle;
  }

  public abstract void setEventListener(
      @Nullable InputResetPwdFragment.InputPwdClickHandler eventListener);

  @Nullable
  public InputResetPwdFragment.InputPwdClickHandler getEventListener() {
    return mEventListener;
  }

  public abstract void setViewModel(@Nullable ResetPwdViewModel viewModel);

  @Nullable
  public ResetPwdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and the default binding component, so the caller must attach the
   * returned root view itself.
   */
  @NonNull
  public static FragmentInputResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the overload below, passing the layout id so
   * ViewDataBinding can inflate it and build the matching binding.
   */
  @Deprecated
  @NonNull
  public static FragmentInputResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputResetPwdBinding>inflateInternal(inflater, R.layout.fragment_input_reset_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInputResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputResetPwdBinding>inflateInternal(inflater, R.layout.fragment_input_reset_pwd, null, false, component);
  }

  /**
   * Only for a view already inflated from fragment_input_reset_pwd, since the cast in the overload
   * below assumes a binding for that layout.
   */
  public static FragmentInputResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputResetPwdBinding)bind(component, view, R.layout.fragment_input_reset_pwd);
  }
}
