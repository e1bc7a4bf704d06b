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
import com.galrato.module.map.ui.MapFragment;
import com.galrato.module.map.viewmodel.MapViewModel;

/**
 * Typed handle on the views of R.layout.layout_search_find and its listener and viewModel
 * variables. A subclass supplies the setters and passes the views in.
 */
public abstract class LayoutSearchFindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView pullIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nearbyText;

  @Bindable
  public MapFragment.MapActions listener;

  @Bindable
  public MapViewModel viewModel;

  /**
   * Views arrive by position. ivFindClose, ivFindPull, recyclerViewFind and tvNearby become
   * closeIcon, pullIcon, recyclerView and nearbyText, and the two ImageViews would swap silently
   * if reordered.
   */
  public LayoutSearchFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFindClose, ImageView ivFindPull, RecyclerView recyclerViewFind,
      TextView tvNearby) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = ivFindClose;
    this.pullIcon = ivFindPull;
    this.recyclerView = recyclerViewFind;
    this.nearbyText = tvNearby;
  }

  public abstract void setListener(@Nullable MapFragment.MapActions listener);

  @Nullable
  public MapFragment.MapActions getListener() {
    return listener;
  }

  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutSearchFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, and the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchFindBinding>inflateInternal(inflater, R.layout.layout_search_find, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, so the root is not attached.
    return ViewDataBinding.<LayoutSearchFindBinding>inflateInternal(inflater, R.layout.layout_search_find, null, false, component);
  }

  public static LayoutSearchFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_search_find.
    return (LayoutSearchFindBinding)bind(component, view, R.layout.layout_search_find);
  }
}
