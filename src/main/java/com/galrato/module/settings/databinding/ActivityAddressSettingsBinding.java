/*
 * Typed handle to the activity_address_settings layout, giving direct access to its root
 * LinearLayout as content. Every inflate overload ends in inflateInternal with that layout id, and
 * the overloads without a component argument pass DataBindingUtil's default component. bind
 * attaches to a view already inflated from the same layout instead of inflating a new one.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;

public abstract class ActivityAddressSettingsBinding extends ViewDataBinding {
  /**
   * Root of the layout, handed in by the subclass constructor from its mapped views.
   */
  @NonNull
  public final LinearLayout content;

  public ActivityAddressSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityAddressSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach mean the caller must add the returned root to a view tree
    // itself.
    return ViewDataBinding.<ActivityAddressSettingsBinding>inflateInternal(inflater, R.layout.activity_address_settings, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAddressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated root is added to root during inflation.
    return ViewDataBinding.<ActivityAddressSettingsBinding>inflateInternal(inflater, R.layout.activity_address_settings, root, attachToRoot, bindingComponent);
  }

  public static ActivityAddressSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for any layout
    // id.
    return (ActivityAddressSettingsBinding)bind(bindingComponent, view, R.layout.activity_address_settings);
  }
}
