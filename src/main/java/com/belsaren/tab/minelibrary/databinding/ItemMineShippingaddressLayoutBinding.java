/*
 * Declares the data-binding holder for item_mine_shippingaddress_layout: an image and four text
 * views as public fields, plus two bindable variables, a SettingActivity click handler and a
 * GoodsAddressListBean. The inflate overloads create this layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view of it. Both
 * use DataBindingUtil's default component unless one is given. A subclass must implement
 * setListener and setGoodsAddress, and the getters return whatever those setters stored.
 */
package com.belsaren.tab.minelibrary.databinding;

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

import com.belsaren.bean.mine.GoodsAddressListBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SettingActivity;

public abstract class ItemMineShippingaddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeImage;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Handler stored by setListener; it has the same SettingActivity handler type as the setting row
   * binding.
   */
  @Bindable
  public SettingActivity.SettingClickHandler listener;

  /**
   * Address entry shown by the row; it stays null until setGoodsAddress stores one.
   */
  @Bindable
  public GoodsAddressListBean goodsAddress;

  /**
   * Each view argument is stored in the field at the same position; ivDefault, typed TextView,
   * becomes defaultText.
   */
  public ItemMineShippingaddressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChange, TextView ivDefault, TextView tvDes, TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeImage = ivChange;
    this.defaultText = ivDefault;
    this.descText = tvDes;
    this.nameText = tvName;
    this.phoneText = tvPhone;
  }

  public abstract void setListener(@Nullable SettingActivity.SettingClickHandler listener);

  @Nullable
  public SettingActivity.SettingClickHandler getListener() {
    return listener;
  }

  public abstract void setGoodsAddress(@Nullable GoodsAddressListBean goodsAddress);

  @Nullable
  public GoodsAddressListBean getGoodsAddress() {
    return goodsAddress;
  }

  @NonNull
  public static ItemMineShippingaddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component with no parent, so the new root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineShippingaddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineShippingaddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; when attachToRoot is true, the
    // new view is added to root.
    return ViewDataBinding.<ItemMineShippingaddressLayoutBinding>inflateInternal(inflater, R.layout.item_mine_shippingaddress_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineShippingaddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineShippingaddressLayoutBinding>inflateInternal(inflater, R.layout.item_mine_shippingaddress_layout, null, false, component);
  }

  public static ItemMineShippingaddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineShippingaddressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's bind with this layout's id; the cast holds only for views inflated
    // from item_mine_shippingaddress_layout.
    return (ItemMineShippingaddressLayoutBinding)bind(component, view, R.layout.item_mine_shippingaddress_layout);
  }
}
