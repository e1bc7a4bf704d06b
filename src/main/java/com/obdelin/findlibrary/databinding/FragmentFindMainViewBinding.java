/*
 * Declares the typed binding for the fragment_find_main_view layout. Its final fields hold the tab
 * layout, the root RelativeLayout and the ViewPager2, and mViewModel holds the FindMainViewModel2
 * that a subclass stores through setViewModel. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ItemFindFragmentTabLayout;
import com.obdelin.findlibrary.model.FindMainViewModel2;

public abstract class FragmentFindMainViewBinding extends ViewDataBinding {
  @NonNull
  public final ItemFindFragmentTabLayout itemTabLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public FindMainViewModel2 mViewModel;

  /**
   * The superclass takes the component, root and local field count first; the view fields are
   * final, so each view stays fixed for the binding's lifetime.
   */
  public FragmentFindMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemFindFragmentTabLayout itemTabLayout, RelativeLayout rootLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTabLayout = itemTabLayout;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  /**
   * Each subclass decides whether storing the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FindMainViewModel2 viewModel);

  @Nullable
  public FindMainViewModel2 getViewModel() {
    // Returns the last stored view model, or null before any setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentFindMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_main_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFindMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_main_view, null, false, component);
  }

  public static FragmentFindMainViewBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindMainViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for this layout id is cast to this type.
    return (FragmentFindMainViewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_find_main_view);
  }
}
