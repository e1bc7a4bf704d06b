/*
 * Typed handle for the service list row. It holds five views (the ConstraintLayout root, a
 * Guideline, the service ImageView and two TextViews) and two bindable variables, a
 * ServiceListBean2 item and a ServiceActivity.ServiceItemListener. The getters read the fields
 * directly, while the subclass implements the abstract setters and decides which changes trigger a
 * rebind. Every static inflate and bind factory resolves to the item_service_list layout, either
 * with the default binding component or one supplied by the caller.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.adapter.ServiceListBean2;
import com.galrato.module.service.ui.ServiceActivity;

public abstract class ItemServiceListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clServiceList;

  /**
   * No binding value is written to this view. It is mapped by id only so callers can still reach
   * it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvServiceTitle;

  @Bindable
  public ServiceListBean2 item;

  /**
   * getEventListener returns this field as stored. The subclass's setter does not request a rebind
   * for it.
   */
  @Bindable
  public ServiceActivity.ServiceItemListener eventListener;

  public ItemServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clServiceList, Guideline guideline, ImageView ivService,
      TextView tvMessageCount, TextView tvServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clServiceList = clServiceList;
    this.guideline = guideline;
    this.ivService = ivService;
    this.tvMessageCount = tvMessageCount;
    this.tvServiceTitle = tvServiceTitle;
  }

  /**
   * The subclass implements this to store the item and schedule the views' update.
   */
  public abstract void setItem(@Nullable ServiceListBean2 item);

  @Nullable
  public ServiceListBean2 getItem() {
    return item;
  }

  public abstract void setEventListener(@Nullable ServiceActivity.ServiceItemListener eventListener);

  @Nullable
  public ServiceActivity.ServiceItemListener getEventListener() {
    return eventListener;
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent, using the given binding component.
    return (ItemServiceListBinding)inflateInternal(inflater, R.layout.item_service_list, null, false, bindingComponent);
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets LayoutInflater apply its layout params, and attachToRoot decides whether the
    // row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemServiceListBinding)inflateInternal(inflater, R.layout.item_service_list, root, attachToRoot, bindingComponent);
  }

  public static ItemServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from item_service_list, since the cast to this type depends on it.
    return (ItemServiceListBinding)bind(bindingComponent, view, R.layout.item_service_list);
  }
}
