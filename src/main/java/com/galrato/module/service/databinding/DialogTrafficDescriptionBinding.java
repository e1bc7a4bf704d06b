/*
 * Declares the binding for the dialog_traffic_description layout, exposing a title, a description
 * text and a confirm button as view fields, plus a @Bindable fragment variable. The static inflate
 * and bind methods hand R.layout.dialog_traffic_description to ViewDataBinding to obtain an
 * instance. setFragment is left to a subclass to implement.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.traffic.TrafficDescriptionDialogFragment;

public abstract class DialogTrafficDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView serviceDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * This stays null until setFragment is called, and getFragment simply returns it.
   */
  @Bindable
  public TrafficDescriptionDialogFragment mFragment;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass may register. The
   * views are stored as passed in.
   */
  public DialogTrafficDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView serviceDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.serviceDescription = serviceDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(@Nullable TrafficDescriptionDialogFragment fragment);

  @Nullable
  public TrafficDescriptionDialogFragment getFragment() {
    return mFragment;
  }

  /**
   * This uses the default component with no parent, so the inflated root is not attached.
   */
  @NonNull
  public static DialogTrafficDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTrafficDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static DialogTrafficDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTrafficDescriptionBinding>inflateInternal(inflater, R.layout.dialog_traffic_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTrafficDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTrafficDescriptionBinding>inflateInternal(inflater, R.layout.dialog_traffic_description, null, false, component);
  }

  public static DialogTrafficDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  @Deprecated
  public static DialogTrafficDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogTrafficDescriptionBinding)bind(component, view, R.layout.dialog_traffic_description);
  }
}
