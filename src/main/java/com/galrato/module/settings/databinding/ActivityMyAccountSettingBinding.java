/*
 * Typed handle to the activity_my_account_setting layout; it exposes no views or variables, only
 * the ways to create or attach the binding. Each inflate overload ends in inflateInternal with
 * that layout id, and the overloads without a component argument pass DataBindingUtil's default
 * component. bind wraps a view already inflated from the same layout.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;

public abstract class ActivityMyAccountSettingBinding extends ViewDataBinding {
  /**
   * Passes the binding component, root view and local field count straight to ViewDataBinding.
   */
  public ActivityMyAccountSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMyAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach mean the caller adds the returned root to a view tree itself.
    return ViewDataBinding.<ActivityMyAccountSettingBinding>inflateInternal(inflater, R.layout.activity_my_account_setting, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated root is added to root during inflation.
    return ViewDataBinding.<ActivityMyAccountSettingBinding>inflateInternal(inflater, R.layout.activity_my_account_setting, root, attachToRoot, bindingComponent);
  }

  public static ActivityMyAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAccountSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for any layout
    // id.
    return (ActivityMyAccountSettingBinding)bind(bindingComponent, view, R.layout.activity_my_account_setting);
  }
}
