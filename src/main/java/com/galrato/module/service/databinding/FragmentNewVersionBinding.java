/*
 * Declares the view fields and factory methods for the binding of the fragment_new_version layout:
 * three buttons, text views, two images, a layout, a nested scroll area and a progress bar. Every
 * inflate and bind overload ends in the data binding library with R.layout.fragment_new_version
 * and returns an object of this abstract type. A concrete subclass fills the fields through the
 * constructor and implements the two abstract setters. mEventListener and mViewModel are the bound
 * variables, and their getters return whatever those setters stored.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.ota.NewVersionFragment;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

/**
 * The fields are final and set once in the constructor, so they keep pointing at the same views
 * for the binding's whole life.
 */
public abstract class FragmentNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelSubscribeButton;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final Button versionActionButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final TextView textInstallSafety;

  @NonNull
  public final TextView logContentText;

  @NonNull
  public final NestedScrollView tvLogScroll;

  @NonNull
  public final TextView tvLogTitle;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView stateInfoText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vehicleTypeText;

  @NonNull
  public final TextView versionNameText;

  @NonNull
  public final TextView tvVersionSize;

  @NonNull
  public final ProgressBar loadProgressBar;

  @Bindable
  public NewVersionFragment.ClickHandler mEventListener;

  @Bindable
  public MyVehicleOtaViewModel mViewModel;

  /**
   * Callers must pass the views in this parameter order. Several are stored under other names, for
   * example btnCancelSubscribe becomes cancelSubscribeButton and webLoadProgressbar becomes
   * loadProgressBar.
   */
  public FragmentNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelSubscribe, Button btnSubscribe, Button btnVersionAction,
      TextView hint, ImageView ivBack, ImageView ivVehicle, LinearLayout llSche,
      TextView textInstallSafety, TextView tvLogContent, NestedScrollView tvLogScroll,
      TextView tvLogTitle, TextView tvState, TextView tvStateInfo, TextView tvTitle,
      TextView tvVehicleType, TextView tvVersionName, TextView tvVersionSize,
      ProgressBar webLoadProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSubscribeButton = btnCancelSubscribe;
    this.subscribeButton = btnSubscribe;
    this.versionActionButton = btnVersionAction;
    this.hintText = hint;
    this.backImage = ivBack;
    this.ivVehicle = ivVehicle;
    this.scheduleLayout = llSche;
    this.textInstallSafety = textInstallSafety;
    this.logContentText = tvLogContent;
    this.tvLogScroll = tvLogScroll;
    this.tvLogTitle = tvLogTitle;
    this.stateText = tvState;
    this.stateInfoText = tvStateInfo;
    this.tvTitle = tvTitle;
    this.vehicleTypeText = tvVehicleType;
    this.versionNameText = tvVersionName;
    this.tvVersionSize = tvVersionSize;
    this.loadProgressBar = webLoadProgressbar;
  }

  public abstract void setEventListener(@Nullable NewVersionFragment.ClickHandler eventListener);

  @Nullable
  public NewVersionFragment.ClickHandler getEventListener() {
    return mEventListener;
  }

  public abstract void setViewModel(@Nullable MyVehicleOtaViewModel viewModel);

  @Nullable
  public MyVehicleOtaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentNewVersionBinding>inflateInternal(inflater, R.layout.fragment_new_version, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<FragmentNewVersionBinding>inflateInternal(inflater, R.layout.fragment_new_version, null, false, component);
  }

  public static FragmentNewVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from fragment_new_version and casts it to
    // this type.
    return (FragmentNewVersionBinding)bind(component, view, R.layout.fragment_new_version);
  }
}
