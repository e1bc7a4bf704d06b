/*
 * Typed view holder for the mine coupon screen layout. It exposes the white title bar sub-binding,
 * a tab indicator, a text view and a pager, plus a nullable slot for the view model. All the
 * static inflate and bind entry points send the same layout resource through ViewDataBinding,
 * which picks the concrete subclass. How a new model is stored is left to that subclass.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.MineCouponViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMineCouponViewLayoutBinding extends ViewDataBinding {
  /**
   * Included title bar, held as its binding object, so its inner views and variables are reached
   * through it rather than directly.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A plain text view taken from the layout by its id; no bound expression drives it here.
   */
  @NonNull
  public final TextView moreCouponText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Filled only by the subclass's setViewModel; getViewModel hands it back and it is null until
   * set.
   */
  @Bindable
  public MineCouponViewModel mViewModel;

  /**
   * The parameter order here (text view before pager) is what the subclass follows, even though
   * its bindings array stores the text view at index 4 and the pager at 3.
   */
  public ActivityMineCouponViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding titleBarBinding,
      MagicIndicator magicIndicator, TextView moreCouponText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    this.magicIndicator = magicIndicator;
    this.moreCouponText = moreCouponText;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete subclass controls what storing a model triggers.
   */
  public abstract void setViewModel(@Nullable MineCouponViewModel viewModel);

  @Nullable
  public MineCouponViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and defers to the two-argument overload, which inflates with no
   * parent and without attaching.
   */
  @NonNull
  public static ActivityMineCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths meet here or in the overload below; they differ only in the parent and
   * attach flag passed to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityMineCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineCouponViewLayoutBinding>inflateInternal(inflater, R.layout.activity_mine_coupon_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMineCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineCouponViewLayoutBinding>inflateInternal(inflater, R.layout.activity_mine_coupon_view_layout, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout resource, with the default component.
   */
  public static ActivityMineCouponViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind call for this layout id to the mine coupon binding type.
   */
  @Deprecated
  public static ActivityMineCouponViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMineCouponViewLayoutBinding)bind(component, view, R.layout.activity_mine_coupon_view_layout);
  }
}
