/*
 * Wraps the activity_qly layout, whose only named view is a SurfaceView, and provides the usual
 * inflate and bind entry points. The one-argument inflate, the three-argument inflate and the
 * one-argument bind fill in the default binding component and delegate to their overloads. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

public abstract class ActivityQlyBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  public ActivityQlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView surfaceView) {
    // The surface view is stored after the superclass records the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static ActivityQlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false it stays detached, and root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qly, root, attachToRoot,
        component);
  }

  @NonNull
  @Deprecated
  public static ActivityQlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_qly, null, false,
        component);
  }

  public static ActivityQlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an activity_qly tree.
    return (ActivityQlyBinding) ViewDataBinding.bind(component, view, R.layout.activity_qly);
  }
}
