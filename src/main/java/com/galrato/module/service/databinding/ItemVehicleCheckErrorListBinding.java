/*
 * Declares the four views and the bindable CheckErrorItem of the item_vehicle_check_error_list
 * layout. setItem is left to a subclass, and getItem returns whatever that setter stored. Every
 * static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id; those without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.galrato.module.service.R;
import com.galrato.module.service.ui.check.CheckErrorItem;

public abstract class ItemVehicleCheckErrorListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivErrorLine;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSuggest;

  /**
   * Holds the value last passed to the subclass's setItem; getItem returns it unchanged, null
   * included.
   */
  @Bindable
  public CheckErrorItem mItem;

  /**
   * The four views are stored as given and never reassigned; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public ItemVehicleCheckErrorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivErrorLine, ImageView ivStatus, TextView tvError,
      TextView tvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivErrorLine = ivErrorLine;
    this.ivStatus = ivStatus;
    this.tvError = tvError;
    this.tvSuggest = tvSuggest;
  }

  public abstract void setItem(@Nullable CheckErrorItem item);

  @Nullable
  public CheckErrorItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVehicleCheckErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicleCheckErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on item_vehicle_check_error_list producing this binding type and throws
    // ClassCastException otherwise.
    return (ItemVehicleCheckErrorListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_vehicle_check_error_list, null, false, component);
  }

  @NonNull
  public static ItemVehicleCheckErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root immediately; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicleCheckErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVehicleCheckErrorListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_vehicle_check_error_list, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an item_vehicle_check_error_list layout.
   */
  public static ItemVehicleCheckErrorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleCheckErrorListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component first and the layout id last, the order ViewDataBinding.bind takes.
    return (ItemVehicleCheckErrorListBinding) ViewDataBinding.bind(component, view,
        R.layout.item_vehicle_check_error_list);
  }
}
