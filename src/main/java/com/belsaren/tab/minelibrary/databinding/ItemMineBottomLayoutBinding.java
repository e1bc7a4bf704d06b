/*
 * Holds typed references to the three views of the item_mine_bottom_layout layout and two bindable
 * variables, an item bean and a click handler. Its static factories inflate or bind that layout,
 * and every one of them ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The object returned is a concrete subclass that implements the abstract setters and
 * writes the item into the views.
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

import app.mine.model.MineBottomItemBean;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

public abstract class ItemMineBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHavemsg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Assigned through the abstract setEventListener; the getter returns whatever was last stored,
   * or null before any set.
   */
  @Bindable
  public MineMainFragment.ClickHandler eventListener;

  @Bindable
  public MineBottomItemBean item;

  /**
   * Receives views already resolved from the inflated hierarchy; _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  public ItemMineBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHavemsg, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHavemsg = ivHavemsg;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setEventListener(@Nullable MineMainFragment.ClickHandler eventListener);

  @Nullable
  public MineMainFragment.ClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setItem(@Nullable MineBottomItemBean item);

  @Nullable
  public MineBottomItemBean getItem() {
    return item;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated layout is added
   * to root.
   */
  @NonNull
  public static ItemMineBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineBottomLayoutBinding>inflateInternal(inflater, R.layout.item_mine_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineBottomLayoutBinding>inflateInternal(inflater, R.layout.item_mine_bottom_layout, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from item_mine_bottom_layout, using the
   * default component and cast to this type.
   */
  public static ItemMineBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineBottomLayoutBinding)bind(component, view, R.layout.item_mine_bottom_layout);
  }
}
