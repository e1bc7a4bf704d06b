/*
 * Typed binding for the activity_apa_control layout that exposes no views and no variables, only
 * the root through the base ViewDataBinding. Its inflate overloads fill in
 * DataBindingUtil.getDefaultComponent() where no component is given. They end in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps an existing view instead.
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

public abstract class ActivityApaControlBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so the concrete binding holds only the root.
   */
  public ActivityApaControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityApaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApaControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root. With root null there is no parent to
    // attach to.
    return ViewDataBinding.<ActivityApaControlBinding>inflateInternal(inflater, R.layout.activity_apa_control, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityApaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ActivityApaControlBinding>inflateInternal(inflater, R.layout.activity_apa_control, null, false, bindingComponent);
  }

  public static ActivityApaControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApaControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast is valid only for the root of an activity_apa_control layout, since the binding
    // class is chosen by layout id.
    return (ActivityApaControlBinding)bind(bindingComponent, view, R.layout.activity_apa_control);
  }
}
