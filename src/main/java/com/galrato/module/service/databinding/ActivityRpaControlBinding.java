/*
 * Typed binding for the activity_rpa_control layout. It has no view fields and no bindable
 * variables. All it offers are static inflate and bind overloads, which pass
 * R.layout.activity_rpa_control to ViewDataBinding. When no component is given, they use
 * DataBindingUtil's default one.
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

public abstract class ActivityRpaControlBinding extends ViewDataBinding {
  /**
   * No views are passed up because none are exposed. The subclass supplies the local field count.
   */
  public ActivityRpaControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRpaControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With a null root it is returned
    // on its own.
    return ViewDataBinding.<ActivityRpaControlBinding>inflateInternal(inflater, R.layout.activity_rpa_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is substituted for the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, and the caller must add its root to a view tree.
    return ViewDataBinding.<ActivityRpaControlBinding>inflateInternal(inflater, R.layout.activity_rpa_control, null, false, component);
  }

  public static ActivityRpaControlBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpaControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_rpa_control.
    return (ActivityRpaControlBinding)bind(component, view, R.layout.activity_rpa_control);
  }
}
