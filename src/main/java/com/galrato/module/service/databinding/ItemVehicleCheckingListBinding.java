/*
 * Base type for a vehicle-check row that exposes its four views and the bound CheckItem. Its
 * static factories inflate or bind R.layout.item_vehicle_checking_list. The concrete subclass
 * decides how setItem reaches the views. Each inflate overload ends in inflateInternal, and when
 * no component is given the default binding component from DataBindingUtil is used.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.check.CheckItem;

public abstract class ItemVehicleCheckingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setItem and returned unchanged by getItem; it is null until an item
   * is set.
   */
  @Bindable
  public CheckItem mItem;

  /**
   * The subclass must pass the views in exactly this order: loading image, status image, sub-item
   * layout, then title.
   */
  public ItemVehicleCheckingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading, ImageView ivStatus, LinearLayout llSub, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.ivStatus = ivStatus;
    this.llSub = llSub;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable CheckItem item);

  @Nullable
  public CheckItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVehicleCheckingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVehicleCheckingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicleCheckingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is an
    // ItemVehicleCheckingListBinding.
    return (ItemVehicleCheckingListBinding) ViewDataBinding.inflateInternal(
      inflater, R.layout.item_vehicle_checking_list, root, attachToRoot, component
    );
  }

  @Deprecated
  @NonNull
  public static ItemVehicleCheckingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is not added to any
    // parent.
    return (ItemVehicleCheckingListBinding) ViewDataBinding.inflateInternal(
      inflater, R.layout.item_vehicle_checking_list, null, false, component
    );
  }

  public static ItemVehicleCheckingListBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated item_vehicle_checking_list.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleCheckingListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemVehicleCheckingListBinding) ViewDataBinding.bind(component, view, R.layout.item_vehicle_checking_list);
  }
}
