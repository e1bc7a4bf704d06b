/*
 * Declares the four views and the order-model variable of the car order layout, and the static
 * factories that create its binding. Calls without a component fill in DataBindingUtil's default
 * component. Inflation and binding both go through ViewDataBinding with
 * R.layout.activity_car_order_view_layout. The concrete subclass supplies setOrderModel.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.ui.view.CustomViewPager;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarOrderModel;

public abstract class ActivityCarOrderViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Null until setOrderModel runs; getOrderModel returns it unchanged.
   */
  @Bindable
  public CarOrderModel mOrderModel;

  public ActivityCarOrderViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerImage, LinearLayout linearLayout,
      RecyclerView recyclerView, CustomViewPager viewPager) {
    // The subclass decides the local field count; here it is only passed on to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  public abstract void setOrderModel(@Nullable CarOrderModel orderModel);

  @Nullable
  public CarOrderModel getOrderModel() {
    return mOrderModel;
  }

  @NonNull
  public static ActivityCarOrderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and with attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarOrderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarOrderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityCarOrderViewLayoutBinding>inflateInternal(inflater, R.layout.activity_car_order_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCarOrderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarOrderViewLayoutBinding>inflateInternal(inflater, R.layout.activity_car_order_view_layout, null, false, component);
  }

  public static ActivityCarOrderViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarOrderViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout and casts the base ViewDataBinding result to this
    // type.
    return (ActivityCarOrderViewLayoutBinding)bind(component, view, R.layout.activity_car_order_view_layout);
  }
}
