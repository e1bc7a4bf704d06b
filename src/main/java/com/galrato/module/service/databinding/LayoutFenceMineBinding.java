/*
 * Base type for the fence-list layout. It exposes a RecyclerView, four text views (one of them
 * ivAdd), a FenceClickHandler listener and a FenceListViewModel. The subclass's setters control
 * how each variable reaches the views, and the getters return the stored references. Its static
 * factories inflate or bind R.layout.layout_fence_mine, and when no binding component is passed
 * the default one is used.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.galrato.module.service.viewmodel.FenceListViewModel;

public abstract class LayoutFenceMineBinding extends ViewDataBinding {
  /**
   * Despite its prefix, ivAdd is typed as a TextView, and any cast from the layout must match
   * that.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvHint;

  /**
   * Written by the subclass's setListener and returned as-is by getListener; it is null until set.
   */
  @Bindable
  public FenceListFragment.FenceClickHandler mListener;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until set.
   */
  @Bindable
  public FenceListViewModel mViewModel;

  /**
   * The subclass must pass the views in this order: ivAdd, recyclerView, tvEmpty, tvFull, tvHint.
   */
  public LayoutFenceMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivAdd, RecyclerView recyclerView, TextView tvEmpty, TextView tvFull, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvFull = tvFull;
    this.tvHint = tvHint;
  }

  public abstract void setListener(@Nullable FenceListFragment.FenceClickHandler listener);

  @Nullable
  public FenceListFragment.FenceClickHandler getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FenceListViewModel viewModel);

  @Nullable
  public FenceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFenceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFenceMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFenceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout id maps to a LayoutFenceMineBinding.
    return (LayoutFenceMineBinding) ViewDataBinding.inflateInternal(
      inflater, R.layout.layout_fence_mine, root, attachToRoot, component
    );
  }

  @Deprecated
  @NonNull
  public static LayoutFenceMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not added to any
    // parent.
    return (LayoutFenceMineBinding) ViewDataBinding.inflateInternal(
      inflater, R.layout.layout_fence_mine, null, false, component
    );
  }

  public static LayoutFenceMineBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated layout_fence_mine.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFenceMineBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the given component and this layout id.
    return (LayoutFenceMineBinding) ViewDataBinding.bind(component, view, R.layout.layout_fence_mine);
  }
}
