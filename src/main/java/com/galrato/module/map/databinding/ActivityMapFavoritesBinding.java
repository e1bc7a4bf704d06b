/*
 * Abstract binding for the activity_map_favorites layout, exposing the back image, list, refresh
 * container, time-filter label and title. It also holds two bindable variables, an event listener
 * and a MapFavoritesViewModel. The setters are abstract so the concrete class can mark dirty bits
 * and request a rebind, while the getters just return the public fields. All inflate and bind
 * overloads resolve to R.layout.activity_map_favorites, and those without a component use the
 * default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.map.R;
import com.galrato.module.map.ui.collect.MapFavoritesActivity;
import com.galrato.module.map.viewmodel.MapFavoritesViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMapFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTimeSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete class reads this field when a click happens, so while it is null the back and
   * time clicks do nothing.
   */
  @Bindable
  public MapFavoritesActivity.FavoritesEventListener mEventListener;

  /**
   * Source of the time-filter label text; setViewModel in the concrete class stores it and
   * requests a rebind.
   */
  @Bindable
  public MapFavoritesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the concrete class
   * passes 1 for the filterType LiveData.
   */
  public ActivityMapFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvTimeSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener in mEventListener and schedule a rebind.
   */
  public abstract void setEventListener(@Nullable MapFavoritesActivity.FavoritesEventListener eventListener);

  @Nullable
  public MapFavoritesActivity.FavoritesEventListener getEventListener() {
    return mEventListener;
  }

  /**
   * Implementations store the model in mViewModel so the next binding pass can read filterType
   * from it.
   */
  public abstract void setViewModel(@Nullable MapFavoritesViewModel viewModel);

  @Nullable
  public MapFavoritesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMapFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree.
    return ViewDataBinding.<ActivityMapFavoritesBinding>inflateInternal(inflater, R.layout.activity_map_favorites, null, false, component);
  }

  @NonNull
  public static ActivityMapFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapFavoritesBinding>inflateInternal(inflater, R.layout.activity_map_favorites, root, attachToRoot, component);
  }

  public static ActivityMapFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_map_favorites layout.
    return (ActivityMapFavoritesBinding)bind(component, view, R.layout.activity_map_favorites);
  }
}
