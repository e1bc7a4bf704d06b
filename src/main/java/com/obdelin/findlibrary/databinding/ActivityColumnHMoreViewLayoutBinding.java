/*
 * Binding base class for activity_column_h_more_view_layout. It holds final references to the
 * title bar include, top image, refresh layout, list and the two title texts, plus a bindable
 * ColumnHMoreViewModel. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id; the overloads
 * without a component forward DataBindingUtil.getDefaultComponent(). The concrete subclass fills
 * the fields from the mapped view array and implements setViewModel.
 */
package com.obdelin.findlibrary.databinding;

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

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.ColumnHMoreViewModel;

public abstract class ActivityColumnHMoreViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView columnRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final TextView titleValueText;

  /**
   * Written only through setViewModel, and read back by getViewModel.
   */
  @Bindable
  public ColumnHMoreViewModel mViewModel;

  public ActivityColumnHMoreViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding titleBarBinding, ImageView topImage,
      RecyclerView columnRecyclerView, SmartRefreshLayout smartRefreshLayout,
      TextView titleNameText, TextView titleValueText) {
    // _localFieldCount is the number of observed fields the subclass tracks; ViewDataBinding uses
    // it to size its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    this.topImage = topImage;
    this.columnRecyclerView = columnRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleNameText = titleNameText;
    this.titleValueText = titleValueText;
  }

  /**
   * Implemented by the subclass, which only stores the model; no view in this layout is bound to
   * it.
   */
  public abstract void setViewModel(@Nullable ColumnHMoreViewModel viewModel);

  @Nullable
  public ColumnHMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityColumnHMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the returned root is not attached, so the caller must set it as
    // content or add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColumnHMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives layout params nothing to resolve against, so the
    // root view's own layout params are not applied.
    return (ActivityColumnHMoreViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_column_h_more_view_layout, null, false, component);
  }

  @NonNull
  public static ActivityColumnHMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root view is added to root straight away; with false root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColumnHMoreViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityColumnHMoreViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_column_h_more_view_layout, root, attachToRoot, component);
  }

  public static ActivityColumnHMoreViewLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root inflated from activity_column_h_more_view_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColumnHMoreViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityColumnHMoreViewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_column_h_more_view_layout);
  }
}
