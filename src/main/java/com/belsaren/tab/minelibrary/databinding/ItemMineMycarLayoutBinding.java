/*
 * Declares the data-binding holder for item_mine_mycar_layout: seven views held as public fields,
 * plus two bindable variables, a click handler and a MineBottomItemBean item. The static inflate
 * and bind methods pass this layout's id and a binding component to ViewDataBinding.
 * ItemMineMycarLayoutBindingImpl, the concrete subclass, fills the view fields through the
 * constructor and implements the two abstract setters. The getters return whatever those setters
 * last stored.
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
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

import app.mine.model.MineBottomItemBean;

public abstract class ItemMineMycarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final TextView vinText;

  @NonNull
  public final View divider;

  /**
   * Bindable handler for the row; it stays null until setListener stores one.
   */
  @Bindable
  public MineMainFragment.ClickHandler listener;

  @Bindable
  public MineBottomItemBean mycarItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and goes straight to
   * ViewDataBinding. Each view argument is assigned to the field in the same position.
   */
  public ItemMineMycarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivCar, TextView tvMore, TextView tvName, TextView tvRealname,
      TextView tvVin, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = ivBg;
    this.carImage = ivCar;
    this.moreText = tvMore;
    this.nameText = tvName;
    this.realNameText = tvRealname;
    this.vinText = tvVin;
    this.divider = view;
  }

  public abstract void setListener(@Nullable MineMainFragment.ClickHandler listener);

  @Nullable
  public MineMainFragment.ClickHandler getListener() {
    return listener;
  }

  public abstract void setMycarItem(@Nullable MineBottomItemBean mycarItem);

  @Nullable
  public MineBottomItemBean getMycarItem() {
    return mycarItem;
  }

  @NonNull
  public static ItemMineMycarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component to the component overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineMycarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineMycarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding tied to the new root; when
    // attachToRoot is true, the view is added to root.
    return ViewDataBinding.<ItemMineMycarLayoutBinding>inflateInternal(inflater, R.layout.item_mine_mycar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineMycarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineMycarLayoutBinding>inflateInternal(inflater, R.layout.item_mine_mycar_layout, null, false, component);
  }

  public static ItemMineMycarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineMycarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id; the cast assumes the view was
    // inflated from item_mine_mycar_layout.
    return (ItemMineMycarLayoutBinding)bind(component, view, R.layout.item_mine_mycar_layout);
  }
}
