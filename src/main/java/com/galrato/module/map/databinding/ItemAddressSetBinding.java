/*
 * Declares the typed binding for the item_address_set layout. It holds five view fields, a PoiItem
 * item and an address event listener as bindable variables, plus static inflate and bind
 * factories. Every factory resolves to inflateInternal or bind with R.layout.item_address_set, and
 * the overloads without a component use DataBindingUtil's default component. The setters are
 * abstract so a subclass can record dirty bits and request a rebind, while the getters return the
 * stored fields directly.
 */
package com.galrato.module.map.databinding;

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

import com.amap.api.services.core.PoiItem;
import com.galrato.module.map.R;
import com.galrato.module.map.ui.address.SetAddressActivity;

public abstract class ItemAddressSetBinding extends ViewDataBinding {
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetAddress;

  /**
   * Read back by getItem and by the subclass when it binds the row's texts and handles clicks; it
   * is null until setItem is called.
   */
  @Bindable
  public PoiItem mItem;

  @Bindable
  public SetAddressActivity.AddressEventListener mListener;

  /**
   * The views arrive already located; the constructor only stores them, with tvAddr and tvSetAddr
   * filling tvAddress and tvSetAddress.
   */
  public ItemAddressSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivLine, ImageView ivLoc, TextView tvAddr, TextView tvName, TextView tvSetAddr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLine = ivLine;
    this.ivLoc = ivLoc;
    this.tvAddress = tvAddr;
    this.tvName = tvName;
    this.tvSetAddress = tvSetAddr;
  }

  public abstract void setItem(@Nullable PoiItem item);

  @Nullable
  public PoiItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable SetAddressActivity.AddressEventListener listener);

  @Nullable
  public SetAddressActivity.AddressEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAddressSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddressSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return (ItemAddressSetBinding)ViewDataBinding.<ItemAddressSetBinding>inflateInternal(inflater, R.layout.item_address_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddressSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAddressSetBinding)ViewDataBinding.<ItemAddressSetBinding>inflateInternal(inflater, R.layout.item_address_set, null, false, component);
  }

  /**
   * Use this on a view already inflated from item_address_set; the result is cast to this type.
   */
  public static ItemAddressSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressSetBinding)bind(component, view, R.layout.item_address_set);
  }
}
