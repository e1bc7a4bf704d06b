/*
 * Declares the typed binding for the item_map_favorites layout. It holds seven view fields, a
 * CollectListBean.ListBean item and a favorites event listener as bindable variables, plus static
 * inflate and bind factories that resolve to inflateInternal or bind with
 * R.layout.item_map_favorites. The overloads without a component use DataBindingUtil's default
 * component. The setters are abstract, so the concrete binding decides how a new value reaches the
 * views, while the getters return the stored fields directly.
 */
package com.galrato.module.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.module.map.R;
import com.galrato.module.map.ui.collect.MapFavoritesActivity;

public abstract class ItemMapFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView naviIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public CollectListBean.ListBean mItem;

  /**
   * Stored the same way as the item and returned as-is by getListener, so it stays null until
   * setListener is called.
   */
  @Bindable
  public MapFavoritesActivity.FavoritesEventListener mListener;

  /**
   * The constructor only stores the views it is given; finding them in the inflated tree happens
   * before this call.
   */
  public ItemMapFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView collectIcon, View ivLine, ImageView naviIcon,
      TextView addressText, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.collectIcon = collectIcon;
    this.ivLine = ivLine;
    this.naviIcon = naviIcon;
    this.addressText = addressText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  public abstract void setItem(@Nullable CollectListBean.ListBean item);

  @Nullable
  public CollectListBean.ListBean getItem() {
    return mItem;
  }

  public abstract void setListener(
      @Nullable MapFavoritesActivity.FavoritesEventListener listener);

  @Nullable
  public MapFavoritesActivity.FavoritesEventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemMapFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below with the default component, which inflates the row
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return (ItemMapFavoritesBinding)ViewDataBinding.<ItemMapFavoritesBinding>inflateInternal(inflater, R.layout.item_map_favorites, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMapFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMapFavoritesBinding)ViewDataBinding.<ItemMapFavoritesBinding>inflateInternal(inflater, R.layout.item_map_favorites, null, false, component);
  }

  /**
   * Use this on a view already inflated from item_map_favorites; the result is cast to this type.
   */
  public static ItemMapFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMapFavoritesBinding)bind(component, view, R.layout.item_map_favorites);
  }
}
