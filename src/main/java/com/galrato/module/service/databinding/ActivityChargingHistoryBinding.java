/*
 * Declares the binding type for the activity_charging_history layout and its static factories.
 * Each bind or inflate overload without a component supplies DataBindingUtil's default component
 * and forwards to the deprecated overload that takes one. Those overloads call ViewDataBinding's
 * bind or inflateInternal with this layout's id and cast the result to this type. The type exposes
 * no view fields and no variables, only the constructor the implementation passes its arguments
 * through.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

public abstract class ActivityChargingHistoryBinding extends ViewDataBinding {
  public ActivityChargingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityChargingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargingHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding builds for this layout id back to this type.
    return (ActivityChargingHistoryBinding)bind(component, view, R.layout.activity_charging_history);
  }

  @NonNull
  public static ActivityChargingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChargingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller controls the parent and whether the inflated root is attached to it.
    return (ActivityChargingHistoryBinding)inflateInternal(inflater, R.layout.activity_charging_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChargingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is left unattached and takes no layout
    // params from a parent.
    return (ActivityChargingHistoryBinding)inflateInternal(inflater, R.layout.activity_charging_history, null, false, component);
  }
}
