/*
 * Declares the typed binding for the activity_rpa_start layout. It holds nine final view
 * references and one bindable click handler from RPAStartActivity. A subclass constructor supplies
 * the views and implements setEventListener. Every static inflate and bind overload passes
 * R.layout.activity_rpa_start to ViewDataBinding. When no component is given, they use
 * DataBindingUtil's default one.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.RPAStartActivity;

public abstract class ActivityRpaStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionContent;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHomeVehicle;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Click callbacks in the subclass read this at click time, so it should be changed through
   * setEventListener.
   */
  @Bindable
  public RPAStartActivity.RpaStartClickHandler eventListener;

  /**
   * The subclass casts each view out of its mapBindings array first. _localFieldCount is the
   * number of observable fields tracked by the base class.
   */
  public ActivityRpaStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionContent, TextView actionTitle, ConstraintLayout clContent,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivEdit, ImageView ivHomeVehicle,
      TextView sure, TextView tvTitle) {
    // The base constructor runs before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContent = actionContent;
    this.actionTitle = actionTitle;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivHomeVehicle = ivHomeVehicle;
    this.sure = sure;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation sets a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setEventListener(@Nullable RPAStartActivity.RpaStartClickHandler eventListener);

  @Nullable
  public RPAStartActivity.RpaStartClickHandler getEventListener() {
    return eventListener;
  }

  @NonNull
  public static ActivityRpaStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpaStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_rpa_start and returns the binding created for its
    // root, typed as this class.
    return ViewDataBinding.<ActivityRpaStartBinding>inflateInternal(inflater, R.layout.activity_rpa_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpaStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in for the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpaStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached for the caller to add.
    return ViewDataBinding.<ActivityRpaStartBinding>inflateInternal(inflater, R.layout.activity_rpa_start, null, false, component);
  }

  public static ActivityRpaStartBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpaStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_rpa_start.
    return (ActivityRpaStartBinding)bind(component, view, R.layout.activity_rpa_start);
  }
}
