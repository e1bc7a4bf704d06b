/*
 * Declares the binding type for the update-settings layout: public final references to its eight
 * views, two bindable variables (an UpdateSettingFragment and a SoftUpdateViewModel), and static
 * factories that inflate R.layout.fragment_update_setting or bind a view that is already inflated.
 * The setters are abstract so that a concrete subclass can record a variable change and rebind;
 * the getters return the fields. Each factory without a component argument forwards to its
 * deprecated overload with DataBindingUtil's default component.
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
import com.galrato.module.settings.ui.settings.update.UpdateSettingFragment;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

public abstract class FragmentUpdateSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final Switch switchAuto;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvAutoHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assign through setFragment rather than directly, so the pending-binding state is updated as
   * well.
   */
  @Bindable
  public UpdateSettingFragment fragment;

  @Bindable
  public SoftUpdateViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already cast from the layout's bindings array.
   */
  public FragmentUpdateSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOptions, ConstraintLayout clTitle, ImageView ivBack, ImageView ivTitleLine,
      Switch switchAuto, TextView tvAuto, TextView tvAutoHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOptions = clOptions;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivTitleLine = ivTitleLine;
    this.switchAuto = switchAuto;
    this.tvAuto = tvAuto;
    this.tvAutoHint = tvAutoHint;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(@Nullable UpdateSettingFragment fragment);

  @Nullable
  public UpdateSettingFragment getFragment() {
    return fragment;
  }

  public abstract void setViewModel(@Nullable SoftUpdateViewModel viewModel);

  @Nullable
  public SoftUpdateViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentUpdateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateSettingBinding>inflateInternal(inflater, R.layout.fragment_update_setting, null, false, component);
  }

  @NonNull
  public static FragmentUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentUpdateSettingBinding>inflateInternal(inflater, R.layout.fragment_update_setting, root, attachToRoot, component);
  }

  public static FragmentUpdateSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to create for the view; the result is then cast
    // to this type.
    return (FragmentUpdateSettingBinding)bind(component, view, R.layout.fragment_update_setting);
  }
}
