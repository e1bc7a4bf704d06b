/*
 * Typed view holder for the shared-user layout: six views (title bar, add and back icons, list,
 * empty text and title text) are kept in final fields, and two bindable variables hold a
 * VehicleSharesViewModel and a ShareActivity.ShareActions listener. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in the base bind, all with
 * R.layout.layout_shared_user; overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setViewModel and setListener are abstract and are
 * implemented by LayoutSharedUserBindingImpl, which marks the binding dirty; the getters just
 * return mViewModel and mListener.
 */
package com.galrato.module.mine.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.vehicle.ShareActivity;
import com.galrato.module.mine.viewmodel.VehicleSharesViewModel;

public abstract class LayoutSharedUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public VehicleSharesViewModel mViewModel;

  /**
   * LayoutSharedUserBindingImpl reads this only when a click arrives, not during executeBindings;
   * while it is null, the back and add clicks do nothing.
   */
  @Bindable
  public ShareActivity.ShareActions mListener;

  /**
   * The views are stored by position, so the argument order matters: LayoutSharedUserBindingImpl
   * passes its binding slots 4, 2, 1, 6, 3 and 5 into clTitle through tvTitle.
   */
  public LayoutSharedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivAdd, ImageView ivBack, RecyclerView recyclerView,
      TextView tvEmpty, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable VehicleSharesViewModel viewModel);

  @Nullable
  public VehicleSharesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ShareActivity.ShareActions listener);

  @Nullable
  public ShareActivity.ShareActions getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutSharedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSharedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSharedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSharedUserBinding>inflateInternal(inflater, R.layout.layout_shared_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSharedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // view itself.
    return ViewDataBinding.<LayoutSharedUserBinding>inflateInternal(inflater, R.layout.layout_shared_user, null, false, component);
  }

  public static LayoutSharedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSharedUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSharedUserBinding)bind(component, view, R.layout.layout_shared_user);
  }
}
