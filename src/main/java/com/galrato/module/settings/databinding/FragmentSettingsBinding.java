/*
 * Holds typed references to the views of the fragment_settings layout, plus two bindable
 * variables: a SettingsFragment.SettingsClickHandler and a SettingFragmentViewModel. Every static
 * inflate and bind factory ends in ViewDataBinding with R.layout.fragment_settings. A concrete
 * subclass implements both setters and routes clicks from the back, address, clear, update, about
 * and sign-out views to the handler. Set the event listener after inflating so those clicks have a
 * target.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.settings.SettingsFragment;
import com.galrato.module.settings.viewmodel.SettingFragmentViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final View aboutView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final View addressView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final ImageView clearLine;

  @NonNull
  public final View clearView;

  @NonNull
  public final ConstraintLayout itemsLayout;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final ImageView updateLine;

  @NonNull
  public final View updateView;

  /**
   * Assigned by setEventListener in the subclass. The subclass reads it again at each click, so
   * while it is null, clicks on the six wired views do nothing.
   */
  @Bindable
  public SettingsFragment.SettingsClickHandler mEventListener;

  /**
   * Returned by getViewModel. The subclass's setViewModel only stores it, with no dirty flag,
   * notification or rebind request.
   */
  @Bindable
  public SettingFragmentViewModel mViewModel;

  /**
   * Parameters come grouped by view type (Button, ConstraintLayout, ImageView, TextView, View),
   * while the fields follow a different order. Each argument goes to the field named for its view;
   * for example, btnSignOut becomes signOutButton, clItems becomes itemsLayout and viewClear
   * becomes clearView. Swapping two arguments of the same type in the caller would compile but
   * would silently put views in the wrong fields.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignOut, ConstraintLayout clAddress, ConstraintLayout clItems,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivClearLine, ImageView ivUpdateLine,
      TextView tvAbout, TextView tvAddress, TextView tvClear, TextView tvTitle, TextView tvUpdate,
      View viewAbout, View viewAddress, View viewClear, View viewUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutText = tvAbout;
    this.aboutView = viewAbout;
    this.addressText = tvAddress;
    this.addressView = viewAddress;
    this.addressLayout = clAddress;
    this.backButton = ivBack;
    this.clearText = tvClear;
    this.clearLine = ivClearLine;
    this.clearView = viewClear;
    this.itemsLayout = clItems;
    this.signOutButton = btnSignOut;
    this.titleText = tvTitle;
    this.titleLayout = clTitle;
    this.updateText = tvUpdate;
    this.updateLine = ivUpdateLine;
    this.updateView = viewUpdate;
  }

  public abstract void setEventListener(@Nullable SettingsFragment.SettingsClickHandler eventListener);

  @Nullable
  public SettingsFragment.SettingsClickHandler getEventListener() {
    return mEventListener;
  }

  @Nullable
  public SettingFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SettingFragmentViewModel viewModel);

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered as default with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent and no container
    // layout params.
    return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root and root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
