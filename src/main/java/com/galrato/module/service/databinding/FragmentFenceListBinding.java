/*
 * Declares the views and two bindable variables of the fence list layout, along with static
 * factories that inflate or bind that layout and return its concrete binding. Subclasses implement
 * the setters, and each getter just returns its public field.
 */
package com.galrato.module.service.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.galrato.module.service.viewmodel.FenceListViewModel;

public abstract class FragmentFenceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Click handler used by the layout; it stays null until a subclass setter stores one.
   */
  @Bindable
  public FenceListFragment.FenceClickHandler eventListener;

  @Bindable
  public FenceListViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the subclass will watch; the four views arrive
   * already resolved from the layout.
   */
  public FragmentFenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TabLayout tabLayout, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setEventListener(@Nullable FenceListFragment.FenceClickHandler eventListener);

  @Nullable
  public FenceListFragment.FenceClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable FenceListViewModel viewModel);

  @Nullable
  public FenceListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentFenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root that is returned is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through untouched to inflateInternal.
    return ViewDataBinding.<FragmentFenceListBinding>inflateInternal(inflater, R.layout.fragment_fence_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFenceListBinding>inflateInternal(inflater, R.layout.fragment_fence_list, root, attachToRoot, component);
  }

  public static FragmentFenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFenceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must be the root of a fragment_fence_list layout.
    return (FragmentFenceListBinding)bind(component, view, R.layout.fragment_fence_list);
  }
}
