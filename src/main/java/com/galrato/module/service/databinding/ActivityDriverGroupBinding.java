/*
 * Provides static factories that inflate the activity_driver_group layout or bind an existing view
 * from it; this binding exposes no view fields or variables. The inflate overloads without a
 * component pass DataBindingUtil's default component on to the overloads that call
 * ViewDataBinding.inflateInternal. The bind overloads resolve the binding through
 * ViewDataBinding.bind with the same layout id.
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

public abstract class ActivityDriverGroupBinding extends ViewDataBinding {
  /**
   * Only the local field count is forwarded, because there are no view references to store.
   */
  public ActivityDriverGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDriverGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide whether the inflated tree is added to a parent or only takes
    // its layout parameters.
    return ViewDataBinding.<ActivityDriverGroupBinding>inflateInternal(inflater, R.layout.activity_driver_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityDriverGroupBinding>inflateInternal(inflater, R.layout.activity_driver_group, null, false, component);
  }

  public static ActivityDriverGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view came from activity_driver_group.
    return (ActivityDriverGroupBinding)bind(component, view, R.layout.activity_driver_group);
  }
}
