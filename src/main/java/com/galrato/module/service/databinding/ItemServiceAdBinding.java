/*
 * Declares the typed handle for the ad row layout, exposing its ImageView and the bound
 * ItemServiceAdBean. Its static factories either inflate the layout or attach to an existing view.
 * Every factory ends in inflateInternal or bind with the item_service_ad layout id. The subclass's
 * setItem does the actual storing and rebinding.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.ItemServiceAdBean;
import com.galrato.module.service.R;

public abstract class ItemServiceAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAd;

  /**
   * getItem reads this field directly; only the subclass's setItem writes it and schedules a
   * rebind.
   */
  @Bindable
  public ItemServiceAdBean item;

  public ItemServiceAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAd = ivAd;
  }

  public abstract void setItem(@Nullable ItemServiceAdBean item);

  @Nullable
  public ItemServiceAdBean getItem() {
    return item;
  }

  @NonNull
  public static ItemServiceAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The deprecated overloads let a caller supply its own binding component instead of the
    // default.
    return (ItemServiceAdBinding)inflateInternal(inflater, R.layout.item_service_ad, null, false, bindingComponent);
  }

  @NonNull
  public static ItemServiceAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets LayoutInflater apply that parent's layout params, and attachToRoot decides
    // whether the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServiceAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemServiceAdBinding)inflateInternal(inflater, R.layout.item_service_ad, root, attachToRoot, bindingComponent);
  }

  public static ItemServiceAdBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_service_ad, since the cast to this type depends on
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServiceAdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemServiceAdBinding)bind(bindingComponent, view, R.layout.item_service_ad);
  }
}
