/*
 * Typed view holder for the more coupon screen layout. It exposes the white title bar sub-binding,
 * a tab indicator, a pager and a nullable view-model slot. The static inflate and bind methods all
 * pass this layout resource to ViewDataBinding, which chooses the concrete subclass. What storing
 * a model does is defined by that subclass.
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
import com.belsaren.tab.minelibrary.model.MoreCouponViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMoreCouponViewLayoutBinding extends ViewDataBinding {
  /**
   * Binding object for the included title bar, not a bare view, so its own views and variables are
   * reached through it.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set only through the subclass's setViewModel and read back by getViewModel; null until a model
   * is supplied.
   */
  @Bindable
  public MoreCouponViewModel mViewModel;

  /**
   * The integer goes to the base class as its count of observable slots. The indicator and pager
   * come in already resolved from the subclass's bindings array.
   */
  public ActivityMoreCouponViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding titleBarBinding,
      MagicIndicator magicIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete subclass decides the effect of assigning a model.
   */
  public abstract void setViewModel(@Nullable MoreCouponViewModel viewModel);

  @Nullable
  public MoreCouponViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Picks the default component and delegates to the two-argument overload, which inflates without
   * a parent and without attaching.
   */
  @NonNull
  public static ActivityMoreCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the next are where inflation actually happens; they differ only in the
   * parent and attach flag passed to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityMoreCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreCouponViewLayoutBinding>inflateInternal(inflater, R.layout.activity_more_coupon_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMoreCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreCouponViewLayoutBinding>inflateInternal(inflater, R.layout.activity_more_coupon_view_layout, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static ActivityMoreCouponViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for this layout id to the more coupon binding type.
   */
  @Deprecated
  public static ActivityMoreCouponViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMoreCouponViewLayoutBinding)bind(component, view, R.layout.activity_more_coupon_view_layout);
  }
}
