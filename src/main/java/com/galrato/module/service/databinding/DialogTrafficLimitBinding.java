/*
 * Declares the traffic limit dialog's view references and its two bindable variables, the fragment
 * and a FlowServiceViewModel. It also offers static factories that inflate
 * R.layout.dialog_traffic_limit, or bind an existing view to it, through ViewDataBinding. A
 * concrete subclass passes the views in through the constructor and implements setFragment and
 * setViewModel. The getters return whatever those setters stored. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload that takes one.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.traffic.TrafficLimitDialogFragment;
import com.galrato.module.service.viewmodel.FlowServiceViewModel;

public abstract class DialogTrafficLimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final SeekBar seekBarLimit;

  @NonNull
  public final TextView tvLimitContent;

  @NonNull
  public final TextView tvLimitProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setFragment is called.
   */
  @Bindable
  public TrafficLimitDialogFragment mFragment;

  @Bindable
  public FlowServiceViewModel mViewModel;

  /**
   * Arguments are positional. Five of them are TextViews, so a caller that swaps two of those
   * still compiles but binds the wrong views. The caller's order must therefore match this
   * parameter list exactly.
   */
  public DialogTrafficLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, SeekBar seekBarLimit, TextView tvLimitContent,
      TextView tvLimitProgress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.seekBarLimit = seekBarLimit;
    this.tvLimitContent = tvLimitContent;
    this.tvLimitProgress = tvLimitProgress;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(@Nullable TrafficLimitDialogFragment fragment);

  @Nullable
  public TrafficLimitDialogFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable FlowServiceViewModel viewModel);

  @Nullable
  public FlowServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogTrafficLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, so the caller has to add the root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTrafficLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTrafficLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root straight away.
    return ViewDataBinding.<DialogTrafficLimitBinding>inflateInternal(inflater, R.layout.dialog_traffic_limit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTrafficLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied to the root view.
    return ViewDataBinding.<DialogTrafficLimitBinding>inflateInternal(inflater, R.layout.dialog_traffic_limit, null, false, component);
  }

  public static DialogTrafficLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTrafficLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from dialog_traffic_limit and returns it wrapped in this
    // binding type.
    return (DialogTrafficLimitBinding)bind(component, view, R.layout.dialog_traffic_limit);
  }
}
