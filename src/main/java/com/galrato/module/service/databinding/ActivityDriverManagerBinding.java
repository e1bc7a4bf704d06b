/*
 * Holds typed references to the back icon, service list and title of the activity_driver_manager
 * layout, plus one bindable click handler. Static factories inflate the layout or bind an existing
 * view from it. The inflate overloads without a component pass DataBindingUtil's default component
 * to the overloads that call ViewDataBinding.inflateInternal. The subclass implements
 * setEventListener and the rebind logic.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.DriverManagerActivity;

public abstract class ActivityDriverManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getEventListener. It is written by the subclass's setter, which also flags the
   * change and requests a rebind.
   */
  @Bindable
  public DriverManagerActivity.ManagerClickHandler eventListener;

  /**
   * The subclass passes in the views it pulled from the mapped bindings array.
   */
  public ActivityDriverManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recycleService, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recycleService = recycleService;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation must assign eventListener, because the getter reads that field.
   */
  public abstract void setEventListener(@Nullable DriverManagerActivity.ManagerClickHandler eventListener);

  @Nullable
  public DriverManagerActivity.ManagerClickHandler getEventListener() {
    return eventListener;
  }

  @NonNull
  public static ActivityDriverManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDriverManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses R.layout.activity_driver_manager, so the result always matches this
    // class.
    return ViewDataBinding.<ActivityDriverManagerBinding>inflateInternal(inflater, R.layout.activity_driver_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDriverManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated tree detached for the caller to attach.
    return ViewDataBinding.<ActivityDriverManagerBinding>inflateInternal(inflater, R.layout.activity_driver_manager, null, false, component);
  }

  public static ActivityDriverManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_driver_manager.
    return (ActivityDriverManagerBinding)bind(component, view, R.layout.activity_driver_manager);
  }
}
