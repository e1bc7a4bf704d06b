/*
 * Declares the view holder for the fragment_pwd_control layout: twenty-four non-null public view
 * fields fixed at construction. These include six image views ivPwd1 to ivPwd6, ten digit text
 * views tvNum0 to tvNum9, two LinearLayout containers and the title, cancel, delete, fingerprint
 * and tvForgetPwd views. It also carries two bindable variables, an event handler and a view
 * model. Their setters are left to the concrete subclass, which raises its dirty bits and
 * schedules a rebind; the getters just return the fields. Static inflate and bind factories pass
 * R.layout.fragment_pwd_control to ViewDataBinding, so the library builds the matching subclass.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;
import com.galrato.basemodule.ui.verify.PasswordControlFragment;
import com.galrato.basemodule.ui.verify.PwdFragmentViewModel;

public abstract class FragmentPwdControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPwd1;

  @NonNull
  public final ImageView ivPwd2;

  @NonNull
  public final ImageView ivPwd3;

  @NonNull
  public final ImageView ivPwd4;

  @NonNull
  public final ImageView ivPwd5;

  @NonNull
  public final ImageView ivPwd6;

  @NonNull
  public final LinearLayout keyboardLl;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFinger;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvNum0;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvNum7;

  @NonNull
  public final TextView tvNum8;

  @NonNull
  public final TextView tvNum9;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout tvTitleCc;

  /**
   * Normally set through setEventListener, which also notifies BR.eventListener; assigning this
   * public field directly skips the dirty flag and the rebind.
   */
  @Bindable
  public PasswordControlFragment.PasswordControlHandler mEventListener;

  /**
   * Same rule as for mEventListener: the subclass setter raises the view-model bit so the
   * indicator images are recomputed, and a direct write does not.
   */
  @Bindable
  public PwdFragmentViewModel mViewModel;

  /**
   * The subclass passes each view already cast from its bindings array and passes 1 as
   * _localFieldCount, for the observed digit-count LiveData.
   */
  public FragmentPwdControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivPwd1, ImageView ivPwd2, ImageView ivPwd3, ImageView ivPwd4,
      ImageView ivPwd5, ImageView ivPwd6, LinearLayout keyboardLl, LinearLayout llPwd,
      TextView tvDel, TextView tvFinger, TextView tvForgetPwd, TextView tvNum0, TextView tvNum1,
      TextView tvNum2, TextView tvNum3, TextView tvNum4, TextView tvNum5, TextView tvNum6,
      TextView tvNum7, TextView tvNum8, TextView tvNum9, TextView tvTitle,
      ConstraintLayout tvTitleCc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivPwd1 = ivPwd1;
    this.ivPwd2 = ivPwd2;
    this.ivPwd3 = ivPwd3;
    this.ivPwd4 = ivPwd4;
    this.ivPwd5 = ivPwd5;
    this.ivPwd6 = ivPwd6;
    this.keyboardLl = keyboardLl;
    this.llPwd = llPwd;
    this.tvDel = tvDel;
    this.tvFinger = tvFinger;
    this.tvForgetPwd = tvForgetPwd;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvTitle = tvTitle;
    this.tvTitleCc = tvTitleCc;
  }

  /**
   * Implementations store the handler and notify BR.eventListener; while the handler is null,
   * every click does nothing.
   */
  public abstract void setEventListener(
      @Nullable PasswordControlFragment.PasswordControlHandler eventListener);

  @Nullable
  public PasswordControlFragment.PasswordControlHandler getEventListener() {
    return mEventListener;
  }

  /**
   * A null view model is accepted; the indicator row then shows all six slots as empty.
   */
  public abstract void setViewModel(@Nullable PwdFragmentViewModel viewModel);

  @Nullable
  public PwdFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPwdControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPwdControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to the inflater unchanged; the library chooses the concrete
    // binding from the layout id.
    return ViewDataBinding.<FragmentPwdControlBinding>inflateInternal(inflater, R.layout.fragment_pwd_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPwdControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdControlBinding>inflateInternal(inflater, R.layout.fragment_pwd_control, null, false, component);
  }

  public static FragmentPwdControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a fragment_pwd_control layout; the cast assumes the
    // library returned the binding for that layout.
    return (FragmentPwdControlBinding)bind(component, view, R.layout.fragment_pwd_control);
  }
}
