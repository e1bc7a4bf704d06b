/*
 * Typed view holder for the history coupon screen layout. It holds a white title bar sub-binding,
 * a tab indicator, a pager and a nullable view-model slot. Every static inflate and bind entry
 * point passes the same layout resource to ViewDataBinding's inflateInternal or bind, which pick
 * the concrete subclass for that resource. Storing the model is left to that subclass through the
 * abstract setter.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.HistoryCouponViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityHistoryCouponViewLayoutBinding extends ViewDataBinding {
  /**
   * A binding object for the included title bar rather than a plain View, so the title bar's own
   * views and variables are reached through it.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns it, and it stays null until a
   * model is set.
   */
  @Bindable
  public HistoryCouponViewModel mViewModel;

  /**
   * The integer passed up is how many observable slots the base class tracks. The three views
   * arrive already resolved by the subclass from its bindings array.
   */
  public ActivityHistoryCouponViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding titleBarBinding,
      MagicIndicator magicIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete subclass decides what storing a new model does.
   */
  public abstract void setViewModel(@Nullable HistoryCouponViewModel viewModel);

  @Nullable
  public HistoryCouponViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the default component and goes through the two-argument overload, which inflates with no
   * parent and without attaching.
   */
  @NonNull
  public static ActivityHistoryCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload; the two differ only in the parent and
   * attach flag given to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryCouponViewLayoutBinding>inflateInternal(inflater, R.layout.activity_history_coupon_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryCouponViewLayoutBinding>inflateInternal(inflater, R.layout.activity_history_coupon_view_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this same layout resource, using the default
   * component.
   */
  public static ActivityHistoryCouponViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryCouponViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHistoryCouponViewLayoutBinding)bind(component, view, R.layout.activity_history_coupon_view_layout);
  }
}
