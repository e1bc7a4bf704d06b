/*
 * Declares the views and bindable variables of the fragment_update_new layout, including the
 * btnUpdate button, plus static factories that inflate or bind it. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_update_new, and overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). setNewVersionFragment and setViewModel
 * are abstract, so a concrete subclass decides how changes to them are tracked; the getters only
 * read the public fields.
 */
package com.galrato.module.settings.databinding;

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

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.settings.update.NewVersionFragment;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

public abstract class FragmentUpdateNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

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
   * Public and writable. Assigning it directly bypasses setNewVersionFragment and any change
   * tracking the subclass does there.
   */
  @Bindable
  public NewVersionFragment newVersionFragment;

  @Bindable
  public SoftUpdateViewModel viewModel;

  /**
   * Views are stored exactly as passed. Callers must keep this order, since three ImageViews and
   * four TextViews share types and a swap would still compile.
   */
  public FragmentUpdateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, ImageView ivBack, ImageView ivLogo, ImageView ivUpdateBg,
      TextView tvLogContent, TextView tvLogTitle, TextView tvTitle, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivUpdateBg = ivUpdateBg;
    this.tvLogContent = tvLogContent;
    this.tvLogTitle = tvLogTitle;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  public abstract void setNewVersionFragment(@Nullable NewVersionFragment newVersionFragment);

  @Nullable
  public NewVersionFragment getNewVersionFragment() {
    return newVersionFragment;
  }

  public abstract void setViewModel(@Nullable SoftUpdateViewModel viewModel);

  @Nullable
  public SoftUpdateViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentUpdateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root unattached.
    return (FragmentUpdateNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_new, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentUpdateNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_update_new, using the default component.
   */
  public static FragmentUpdateNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUpdateNewBinding)bind(bindingComponent, view, R.layout.fragment_update_new);
  }
}
