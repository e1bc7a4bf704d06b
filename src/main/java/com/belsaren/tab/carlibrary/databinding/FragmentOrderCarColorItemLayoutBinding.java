/*
 * Declares the typed binding for fragment_order_car_color_item_layout. It exposes the layout's
 * frames, car image, recycler view, button row, three text views and a linear layout, plus a
 * nullable viewModel slot of type CarSelectColorViewModel. Instances are produced by the inflate
 * and bind factories, which pass this layout id to ViewDataBinding. The subclass locates the views
 * and implements setViewModel.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarSelectColorViewModel;

public abstract class FragmentOrderCarColorItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCarShadow;

  @NonNull
  public final FrameLayout flColorNext;

  @NonNull
  public final ImageView ivCarColorImg;

  @NonNull
  public final LinearLayout llUnderstandCrafts;

  @NonNull
  public final RecyclerView recyclerColorView;

  @NonNull
  public final RelativeLayout rlButtonViewOne;

  @NonNull
  public final TextView tvCarColorPrice;

  /**
   * The subclass fills this from the view whose id is tv_coloe_name in its id map, so the field
   * name and the layout id differ.
   */
  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvColorDescribe;

  /**
   * Null until setViewModel is called on the subclass; getViewModel returns it as stored.
   */
  @Bindable
  public CarSelectColorViewModel viewModel;

  /**
   * The nine views are passed in the same order as the fields, and the subclass casts each one
   * from its mapped slot.
   */
  public FragmentOrderCarColorItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flCarShadow, FrameLayout flColorNext,
      ImageView ivCarColorImg, LinearLayout llUnderstandCrafts, RecyclerView recyclerColorView,
      RelativeLayout rlButtonViewOne, TextView tvCarColorPrice, TextView tvColorName,
      TextView tvColorDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCarShadow = flCarShadow;
    this.flColorNext = flColorNext;
    this.ivCarColorImg = ivCarColorImg;
    this.llUnderstandCrafts = llUnderstandCrafts;
    this.recyclerColorView = recyclerColorView;
    this.rlButtonViewOne = rlButtonViewOne;
    this.tvCarColorPrice = tvCarColorPrice;
    this.tvColorName = tvColorName;
    this.tvColorDescribe = tvColorDescribe;
  }

  public abstract void setViewModel(@Nullable CarSelectColorViewModel viewModel);

  @Nullable
  public CarSelectColorViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates detached, using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentOrderCarColorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent, when given, supplies layout params, and the root is added to it only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentOrderCarColorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the next one, and both hand this layout id to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderCarColorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderCarColorItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_car_color_item_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderCarColorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderCarColorItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_car_color_item_layout, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one. The two-argument form casts the result to
   * this type, so the view must come from this layout.
   */
  public static FragmentOrderCarColorItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderCarColorItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrderCarColorItemLayoutBinding)bind(component, view, R.layout.fragment_order_car_color_item_layout);
  }
}
