/*
 * Holds the views of the fragment_input_pwd layout and two bindable variables, a PwdNavHandler and
 * a PwdLoginViewModel, which FragmentInputPwdBindingImpl reads when it refreshes the views or
 * handles a click. Callers get an instance from a static inflate or bind method, and each of these
 * hands R.layout.fragment_input_pwd to the ViewDataBinding machinery. They then pass in the
 * variables through the abstract setters. The getters only return what was last stored. The
 * setters are the only path that also marks the variable changed and schedules a rebind.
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
import com.galrato.module.login.ui.login.InputPwdFragment;
import com.galrato.module.login.viewmodel.PwdLoginViewModel;

/**
 * 密码登录界面
 */
public abstract class FragmentInputPwdBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the views found in the inflated layout and
   * is never reassigned.
   */
  @NonNull
  public final Button btnPwdLogin;
  @NonNull
  public final CheckBox cbPwdVisible;
  @NonNull
  public final EditText etPwd;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivEtLine;
  @NonNull
  public final View layoutAgreement;
  @NonNull
  public final TextView tvCurAccount;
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
   * The subclass's onClick reads this at the moment of each click, so a handler set after binding
   * still gets later clicks; while it is null, clicks do nothing.
   */
  @Bindable
  public InputPwdFragment.PwdNavHandler eventListener;
  /**
   * Only setViewModel marks this as changed; assigning the field directly stores the model but
   * flags nothing, so no refresh reads from it.
   */
  @Bindable
  public PwdLoginViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers LiveData in;
   * FragmentInputPwdBindingImpl passes 2.
   */
  public FragmentInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPwdLogin, CheckBox cbPwdVisible, EditText etPwd, ImageView ivBack,
      ImageView ivEtLine, View layoutAgreement, TextView tvCurAccount, TextView tvForgetPwd,
      TextView tvRegister, TextView tvVerifyLogin, TextView tvWelcome, TextView tvYichi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdLogin = btnPwdLogin;
    this.cbPwdVisible = cbPwdVisible;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivEtLine = ivEtLine;
    this.layoutAgreement = layoutAgreement;
    this.tvCurAccount = tvCurAccount;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.tvVerifyLogin = tvVerifyLogin;
    this.tvWelcome = tvWelcome;
    this.tvYichi = tvYichi;
  }

  @NonNull
  public static FragmentInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil and inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater take layout params from that
    // parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds, which is why the result
    // can be typed as FragmentInputPwdBinding.
    return ViewDataBinding.<FragmentInputPwdBinding>inflateInternal(inflater, R.layout.fragment_input_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputPwdBinding>inflateInternal(inflater, R.layout.fragment_input_pwd, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_input_pwd instead of inflating a new one.
   */
  public static FragmentInputPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputPwdBinding)bind(component, view, R.layout.fragment_input_pwd);
  }

  @Nullable
  public InputPwdFragment.PwdNavHandler getEventListener() {
    return eventListener;
  }

  /**
   * FragmentInputPwdBindingImpl stores the handler, sets its dirty bit and requests a rebind.
   */
  public abstract void setEventListener(@Nullable InputPwdFragment.PwdNavHandler eventListener);

  @Nullable
  public PwdLoginViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable PwdLoginViewModel viewModel);
}
