/*
 * Holds typed references to the views of the fragment_setting_about layout, plus the bindable
 * SettingAboutFragment variable that the layout's click handlers call into. Every static inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_setting_about. A concrete subclass supplies setFragment and attaches the
 * listeners. Inflate or bind first, then call setFragment so that clicks have a target.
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
import com.galrato.module.settings.ui.settings.about.SettingAboutFragment;

public abstract class FragmentSettingAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreeLine;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final View agreeView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * Assigned by the subclass's setFragment. The subclass reads it again at each click, so while it
   * is null, clicks on the wired views do nothing.
   */
  @Bindable
  public SettingAboutFragment mFragment;

  @NonNull
  public final ConstraintLayout policyLayout;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final View policyView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come grouped by view type (ConstraintLayout, ImageView, TextView, View), while the
   * fields follow a different order. Each argument goes to the field named for its view; for
   * example, ivBack becomes backButton and viewPolicy becomes policyView. Swapping two arguments
   * of the same type in the caller would still compile but would put views in the wrong fields.
   */
  public FragmentSettingAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPolicy, ImageView ivAgreeLine, ImageView ivBack, ImageView ivLogo,
      TextView tvAgree, TextView tvPolicy, TextView tvTitle, View viewAgree, View viewPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyLayout = clPolicy;
    this.agreeLine = ivAgreeLine;
    this.backButton = ivBack;
    this.logoImage = ivLogo;
    this.agreeText = tvAgree;
    this.policyText = tvPolicy;
    this.titleText = tvTitle;
    this.agreeView = viewAgree;
    this.policyView = viewPolicy;
  }

  public abstract void setFragment(@Nullable SettingAboutFragment fragment);

  @Nullable
  public SettingAboutFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the component registered as default with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // gets no layout params from a container.
    return (FragmentSettingAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_about, null, false, component);
  }

  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_about, root, attachToRoot, component);
  }

  public static FragmentSettingAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_setting_about.
    return (FragmentSettingAboutBinding)bind(component, view, R.layout.fragment_setting_about);
  }
}
