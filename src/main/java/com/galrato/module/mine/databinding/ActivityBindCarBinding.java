/*
 * Binding base for the bind-car activity layout, exposing no views or variables beyond the root.
 * Every static inflate and bind method resolves to the activity_bind_car layout resource. The
 * overloads that take no component pass the library's default binding component to the ones that
 * do.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;

public abstract class ActivityBindCarBinding extends ViewDataBinding {
  public ActivityBindCarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The layout is inflated with no parent, so layout parameters declared on its root element are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCarBinding>inflateInternal(inflater, R.layout.activity_bind_car, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCarBinding>inflateInternal(inflater, R.layout.activity_bind_car, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_bind_car, rather than inflating a new
   * one.
   */
  public static ActivityBindCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindCarBinding)bind(component, view, R.layout.activity_bind_car);
  }
}
