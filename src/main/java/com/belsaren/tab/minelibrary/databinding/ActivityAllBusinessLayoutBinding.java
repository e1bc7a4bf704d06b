/*
 * Gives typed access to the views of the activity_all_business_layout layout and holds its
 * AllBusinessViewModel variable. Every static factory ends in either
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is given, it uses
 * DataBindingUtil's default component. A concrete subclass is what gets created, and it fills the
 * final view fields through the constructor. The view model is written only by the subclass's
 * setViewModel and read back by getViewModel.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.AllBusinessViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAllBusinessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout allBusSearchLayout;

  @NonNull
  public final ViewTitleBarWhiteBinding businessTitleBar;

  @NonNull
  public final ItemWorkSearchTextViewLayoutBinding workSearchLayout;

  @NonNull
  public final MagicIndicator magicIndicatorBusItem;

  @NonNull
  public final ViewPager2 businessViewPager;

  @Bindable
  public AllBusinessViewModel viewModel;

  /**
   * Views arrive in the order the subclass takes them from its mapped bindings array. Each is
   * stored under a different name: flAllBusSearch becomes allBusSearchLayout and
   * viewPager2Business becomes businessViewPager.
   */
  public ActivityAllBusinessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAllBusSearch, ViewTitleBarWhiteBinding includeAllBusTitle,
      ItemWorkSearchTextViewLayoutBinding includeWorkSearch, MagicIndicator magicIndicatorBusItem,
      ViewPager2 viewPager2Business) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allBusSearchLayout = flAllBusSearch;
    this.businessTitleBar = includeAllBusTitle;
    this.workSearchLayout = includeWorkSearch;
    this.magicIndicatorBusItem = magicIndicatorBusItem;
    this.businessViewPager = viewPager2Business;
  }

  /**
   * Left to the subclass, which is the only writer of viewModel.
   */
  public abstract void setViewModel(@Nullable AllBusinessViewModel viewModel);

  @Nullable
  public AllBusinessViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAllBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new tree is returned
    // unattached.
    return ViewDataBinding.<ActivityAllBusinessLayoutBinding>inflateInternal(inflater, R.layout.activity_all_business_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAllBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAllBusinessLayoutBinding>inflateInternal(inflater, R.layout.activity_all_business_layout, null, false, component);
  }

  public static ActivityAllBusinessLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllBusinessLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one. The cast narrows the
    // ViewDataBinding returned by bind to this type.
    return (ActivityAllBusinessLayoutBinding)bind(component, view, R.layout.activity_all_business_layout);
  }
}
