/*
 * Declares the data-binding holder for item_mine_setting_layout: a trailing image, a description
 * text, and two bindable variables, a SettingActivity click handler and a MineSettingItemBean.
 * inflate and bind pass this layout's id and a binding component to ViewDataBinding.
 * ItemMineSettingLayoutBindingImpl supplies the views and the setter bodies. Setting the item
 * through setSettingItem is what schedules the views to refresh; writing the public field directly
 * does not.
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

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SettingActivity;

import app.mine.model.MineSettingItemBean;

public abstract class ItemMineSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView desText;

  @Bindable
  public SettingActivity.SettingClickHandler listener;

  /**
   * Item whose name, description and showMore flag fill the row; update it through setSettingItem
   * so a rebind is scheduled.
   */
  @Bindable
  public MineSettingItemBean settingItem;

  /**
   * Only two views get public fields; the subclass keeps the layout's name text privately.
   */
  public ItemMineSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMore, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreImage = ivMore;
    this.desText = tvDes;
  }

  public abstract void setListener(@Nullable SettingActivity.SettingClickHandler listener);

  @Nullable
  public SettingActivity.SettingClickHandler getListener() {
    return listener;
  }

  public abstract void setSettingItem(@Nullable MineSettingItemBean settingItem);

  @Nullable
  public MineSettingItemBean getSettingItem() {
    return settingItem;
  }

  @NonNull
  public static ItemMineSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component to the component overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through ViewDataBinding, which returns the binding tied to the new
    // root; when attachToRoot is true, the view is added to root.
    return ViewDataBinding.<ItemMineSettingLayoutBinding>inflateInternal(inflater, R.layout.item_mine_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineSettingLayoutBinding>inflateInternal(inflater, R.layout.item_mine_setting_layout, null, false, component);
  }

  public static ItemMineSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast assumes that view came from
    // item_mine_setting_layout.
    return (ItemMineSettingLayoutBinding)bind(component, view, R.layout.item_mine_setting_layout);
  }
}
