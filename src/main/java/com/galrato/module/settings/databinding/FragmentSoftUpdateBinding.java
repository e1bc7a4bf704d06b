/*
 * Holds typed references to the views of the fragment_soft_update layout. These are the current
 * and new version rows, the check-version button, several images, a version hint text and the
 * LinearLayout around the version rows. It also holds two bindable variables: a
 * SoftUpdateFragment.ClickHandlers and a SoftUpdateViewModel. Every static inflate and bind
 * factory ends in ViewDataBinding with R.layout.fragment_soft_update. A concrete subclass
 * implements setEventListener and setViewModel; the getters here simply return the fields.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.settings.update.SoftUpdateFragment;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

public abstract class FragmentSoftUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button checkVersionButton;

  @NonNull
  public final ConstraintLayout currentLayout;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final TextView currentVersionValue;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView newLine;

  @NonNull
  public final ConstraintLayout newLayout;

  @NonNull
  public final TextView newVersionText;

  @NonNull
  public final TextView newVersionValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView updateBgImage;

  @NonNull
  public final TextView versionHintText;

  @NonNull
  public final ImageView updateSetImage;

  @NonNull
  public final LinearLayout versionsLayout;

  /**
   * Assigned through the subclass's setEventListener; it stays null until then.
   */
  @Bindable
  public SoftUpdateFragment.ClickHandlers mEventListener;

  /**
   * Assigned through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  public SoftUpdateViewModel mViewModel;

  /**
   * Parameters come grouped by view type (Button, ConstraintLayout, ImageView, LinearLayout,
   * TextView), while the fields follow a different order. Each argument goes to the field named
   * for its view; for example, clCur becomes currentLayout, ivUpdateSet becomes updateSetImage and
   * tvCurVersionValue becomes currentVersionValue. With seven TextViews and five ImageViews,
   * swapping two same-typed arguments in the caller would compile but would put views in the wrong
   * fields.
   */
  public FragmentSoftUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckVersion, ConstraintLayout clCur, ConstraintLayout clNew, ImageView ivBack,
      ImageView ivLogo, ImageView ivNewLine, ImageView ivUpdateBg, ImageView ivUpdateSet,
      LinearLayout llVersions, TextView tvCurVersion, TextView tvCurVersionValue,
      TextView tvNewVersion, TextView tvNewVersionValue, TextView tvTitle, TextView tvVersionHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkVersionButton = btnCheckVersion;
    this.currentLayout = clCur;
    this.currentVersionText = tvCurVersion;
    this.currentVersionValue = tvCurVersionValue;
    this.backButton = ivBack;
    this.newLine = ivNewLine;
    this.newLayout = clNew;
    this.newVersionText = tvNewVersion;
    this.newVersionValue = tvNewVersionValue;
    this.titleText = tvTitle;
    this.logoImage = ivLogo;
    this.updateBgImage = ivUpdateBg;
    this.versionHintText = tvVersionHint;
    this.updateSetImage = ivUpdateSet;
    this.versionsLayout = llVersions;
  }

  public abstract void setEventListener(@Nullable SoftUpdateFragment.ClickHandlers eventListener);

  @Nullable
  public SoftUpdateFragment.ClickHandlers getEventListener() {
    return mEventListener;
  }

  @Nullable
  public SoftUpdateViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SoftUpdateViewModel viewModel);

  @NonNull
  public static FragmentSoftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered as default with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSoftUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent and no container
    // layout params.
    return (FragmentSoftUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_soft_update, null, false, component);
  }

  @NonNull
  public static FragmentSoftUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, so root must then be
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSoftUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSoftUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_soft_update, root, attachToRoot, component);
  }

  public static FragmentSoftUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoftUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_soft_update.
    return (FragmentSoftUpdateBinding)bind(component, view, R.layout.fragment_soft_update);
  }
}
