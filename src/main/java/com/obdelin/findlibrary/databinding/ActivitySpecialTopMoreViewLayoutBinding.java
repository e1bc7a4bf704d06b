/*
 * Declares the binding for the activity_special_top_more_view_layout layout: a nested title-bar
 * binding, an image, two lists, a SmartRefreshLayout, two text views and a view-model slot, with
 * static factories that inflate or bind the layout. The constructor assigns each final field once
 * from views that a concrete subclass has found. Overloads without a component fetch
 * DataBindingUtil's default component and forward, ending in inflateInternal or bind with
 * R.layout.activity_special_top_more_view_layout.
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
import com.obdelin.findlibrary.model.SpecialTopMoreViewModel;

public abstract class ActivitySpecialTopMoreViewLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title bar; its own views are reached through it.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second, separate list in the same layout; recyclerView and secondRecyclerView are different
   * views.
   */
  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Backing field for getViewModel; it stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  public SpecialTopMoreViewModel mViewModel;

  public ActivitySpecialTopMoreViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding titleBar, ImageView imageView,
      RecyclerView recyclerView, RecyclerView secondRecyclerView, SmartRefreshLayout refreshLayout,
      TextView titleText, TextView subtitleText) {
    // _localFieldCount is the number of observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The concrete binding implements this and decides whether a new model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SpecialTopMoreViewModel viewModel);

  @Nullable
  public SpecialTopMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySpecialTopMoreViewLayoutBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Ends with a null root and attachToRoot false, so the caller must attach getRoot() itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecialTopMoreViewLayoutBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialTopMoreViewLayoutBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true; the binding is returned in
    // both cases.
    return ViewDataBinding.<ActivitySpecialTopMoreViewLayoutBinding>inflateInternal(inflater, R.layout.activity_special_top_more_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialTopMoreViewLayoutBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialTopMoreViewLayoutBinding>inflateInternal(inflater, R.layout.activity_special_top_more_view_layout, null, false, component);
  }

  public static ActivitySpecialTopMoreViewLayoutBinding bindView(@NonNull View view) {
    // The view must be the root of activity_special_top_more_view_layout, since bind picks the
    // binding by that layout id.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialTopMoreViewLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySpecialTopMoreViewLayoutBinding)bind(component, view, R.layout.activity_special_top_more_view_layout);
  }
}
