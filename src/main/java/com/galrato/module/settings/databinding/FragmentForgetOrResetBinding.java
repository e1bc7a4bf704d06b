/*
 * Declares the typed handle for the fragment_forget_or_reset layout. It holds final references to
 * two layouts, five images and a title, plus a bindable LoginPwdViewModel, and offers static
 * factories that inflate or bind the layout through ViewDataBinding. The view model setter is
 * abstract, so the concrete subclass decides how a new view model reaches the views. Unlike the
 * device-management binding, there is no listener variable. Until setViewModel is called,
 * getViewModel returns null.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

public abstract class FragmentForgetOrResetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleLabel;

  /**
   * Set through the subclass setter; assigning this public field directly does not mark the
   * binding dirty.
   */
  @Bindable
  public LoginPwdViewModel mViewModel;

  /**
   * Parameter names differ from field names, and the assignments below are the mapping, e.g.
   * constraintLayout3 becomes titleLayout and imageView4 becomes fourthIcon.
   */
  public FragmentForgetOrResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout3, ImageView imageView,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView ivBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = constraintLayout;
    this.titleLayout = constraintLayout3;
    this.firstIcon = imageView;
    this.secondIcon = imageView2;
    this.thirdIcon = imageView3;
    this.fourthIcon = imageView4;
    this.backIcon = ivBack;
    this.titleLabel = tvTitle;
  }

  public abstract void setViewModel(@Nullable LoginPwdViewModel viewModel);

  @Nullable
  public LoginPwdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForgetOrResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgetOrResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgetOrResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentForgetOrResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forget_or_reset, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentForgetOrResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a root and attachToRoot true, the inflated layout is also added to root.
    return (FragmentForgetOrResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forget_or_reset, root, attachToRoot, bindingComponent);
  }

  public static FragmentForgetOrResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgetOrResetBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from fragment_forget_or_reset instead of inflating a new one.
    return (FragmentForgetOrResetBinding)bind(bindingComponent, view, R.layout.fragment_forget_or_reset);
  }
}
