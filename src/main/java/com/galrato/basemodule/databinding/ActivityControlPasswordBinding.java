/*
 * Gives typed access to the activity_control_password layout, whose one named child is the
 * pwdContainer frame. Static helpers either inflate the layout or bind an already inflated view,
 * passing the layout id to the ViewDataBinding base and casting the result to this type. The
 * variants without a component pass DataBindingUtil's default component to the component variants.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;

public abstract class ActivityControlPasswordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout pwdContainer;

  public ActivityControlPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout pwdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view found by id; the field is final, so a different view needs a new
    // binding.
    this.pwdContainer = pwdContainer;
  }

  public static ActivityControlPasswordBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlPasswordBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one.
    return (ActivityControlPasswordBinding) bind(component, view, R.layout.activity_control_password);
  }

  @NonNull
  public static ActivityControlPasswordBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityControlPasswordBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlPasswordBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityControlPasswordBinding) inflateInternal(inflater, R.layout.activity_control_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityControlPasswordBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is returned detached, and the layout_ attributes on
    // its root element are not applied until the caller adds it to a parent.
    return (ActivityControlPasswordBinding) inflateInternal(inflater, R.layout.activity_control_password, null, false, component);
  }
}
