/*
 * Declares the typed binding for the fragment_account_security layout: final references to its
 * ConstraintLayout sections, image views, text views, plain views and one Switch. It also declares
 * two bindable variables, an AccountSecurityFragment.AccountSecurityActions handler and an
 * AccountSecurityViewModel. Each inflate and bind factory passes this layout resource to
 * ViewDataBinding. That call returns the concrete subclass that implements setHandler and
 * setViewModel and decides what those setters trigger. Callers reach the views through these
 * fields instead of looking them up by id.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.AccountSecurityFragment;
import com.galrato.module.settings.viewmodel.AccountSecurityViewModel;

public abstract class FragmentAccountSecurityBinding extends ViewDataBinding {
  /**
   * Like every view field here, this one is final and assigned once in the constructor, so a
   * caller may keep the reference for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clPerson;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoginLine;

  @NonNull
  public final ImageView ivOperationLine;

  @NonNull
  public final ImageView ivProtectLine;

  /**
   * Exposed as a field so code holding the binding can read or listen to the Switch state
   * directly. No bindable variable in this class carries that state.
   */
  @NonNull
  public final Switch switchFinger;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFinger;

  @NonNull
  public final TextView tvFingerHint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvOperationHint;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvProtect;

  @NonNull
  public final TextView tvProtectHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDevice;

  @NonNull
  public final View viewLogin;

  @NonNull
  public final View viewLogout;

  @NonNull
  public final View viewOperation;

  @NonNull
  public final View viewProtect;

  /**
   * Typed by the nested actions type, so this binding depends only on that type and not on the
   * fragment class. Assigning the field directly skips the subclass's rebind.
   */
  @Bindable
  public AccountSecurityFragment.AccountSecurityActions handler;

  /**
   * Readable through getViewModel. Only setViewModel, implemented in the subclass, can react to a
   * change.
   */
  @Bindable
  public AccountSecurityViewModel viewModel;

  /**
   * Twenty-eight views in alphabetical order of field name. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass may register.
   */
  public FragmentAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDevice, ConstraintLayout clLogout,
      ConstraintLayout clPerson, ConstraintLayout clPwd, ConstraintLayout clTitle,
      ImageView imageView, ImageView ivBack, ImageView ivLoginLine, ImageView ivOperationLine,
      ImageView ivProtectLine, Switch switchFinger, TextView tvDevice, TextView tvFinger,
      TextView tvFingerHint, TextView tvLogin, TextView tvLoginHint, TextView tvLogout,
      TextView tvOperation, TextView tvOperationHint, TextView tvPerson, TextView tvProtect,
      TextView tvProtectHint, TextView tvTitle, View viewDevice, View viewLogin, View viewLogout,
      View viewOperation, View viewProtect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.clLogout = clLogout;
    this.clPerson = clPerson;
    this.clPwd = clPwd;
    this.clTitle = clTitle;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivLoginLine = ivLoginLine;
    this.ivOperationLine = ivOperationLine;
    this.ivProtectLine = ivProtectLine;
    this.switchFinger = switchFinger;
    this.tvDevice = tvDevice;
    this.tvFinger = tvFinger;
    this.tvFingerHint = tvFingerHint;
    this.tvLogin = tvLogin;
    this.tvLoginHint = tvLoginHint;
    this.tvLogout = tvLogout;
    this.tvOperation = tvOperation;
    this.tvOperationHint = tvOperationHint;
    this.tvPerson = tvPerson;
    this.tvProtect = tvProtect;
    this.tvProtectHint = tvProtectHint;
    this.tvTitle = tvTitle;
    this.viewDevice = viewDevice;
    this.viewLogin = viewLogin;
    this.viewLogout = viewLogout;
    this.viewOperation = viewOperation;
    this.viewProtect = viewProtect;
  }

  /**
   * Abstract so the concrete binding decides whether a new handler flags a dirty bit and requests
   * a rebind.
   */
  public abstract void setHandler(
      @Nullable AccountSecurityFragment.AccountSecurityActions handler);

  @Nullable
  public AccountSecurityFragment.AccountSecurityActions getHandler() {
    return handler;
  }

  public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);

  @Nullable
  public AccountSecurityViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component that DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ attributes are not resolved against a parent.
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, null, false, component);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, root, attachToRoot, component);
  }

  public static FragmentAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the mapper builds for the view, and the cast
    // relies on that.
    return (FragmentAccountSecurityBinding)bind(component, view, R.layout.fragment_account_security);
  }
}
