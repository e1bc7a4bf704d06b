/*
 * Declares the views and bindable variables of the fragment_update_cur layout, plus the static
 * ways to obtain an instance. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that is already inflated.
 * setCurVersionFragment and setViewModel are abstract; the implementing class records dirty bits
 * and requests a rebind in them.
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

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.settings.update.CurVersionFragment;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

public abstract class FragmentUpdateCurBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUpdateBg;

  @NonNull
  public final TextView tvLogContent;

  @NonNull
  public final TextView tvLogTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Public and writable. Assigning it directly skips setCurVersionFragment and the rebind request
   * it makes.
   */
  @Bindable
  public CurVersionFragment curVersionFragment;

  @Bindable
  public SoftUpdateViewModel viewModel;

  /**
   * Views are stored exactly as passed. Callers must keep this order, since three ImageViews and
   * four TextViews share types and a swap would still compile.
   */
  public FragmentUpdateCurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivLogo, ImageView ivUpdateBg, TextView tvLogContent,
      TextView tvLogTitle, TextView tvTitle, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivUpdateBg = ivUpdateBg;
    this.tvLogContent = tvLogContent;
    this.tvLogTitle = tvLogTitle;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  public abstract void setCurVersionFragment(@Nullable CurVersionFragment curVersionFragment);

  @Nullable
  public CurVersionFragment getCurVersionFragment() {
    return curVersionFragment;
  }

  public abstract void setViewModel(@Nullable SoftUpdateViewModel viewModel);

  @Nullable
  public SoftUpdateViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentUpdateCurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateCurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group.
    return (FragmentUpdateCurBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_cur, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentUpdateCurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateCurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentUpdateCurBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_cur, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_update_cur, using the default component as inflate
   * does.
   */
  public static FragmentUpdateCurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateCurBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUpdateCurBinding)bind(bindingComponent, view, R.layout.fragment_update_cur);
  }
}
