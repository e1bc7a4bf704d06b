/*
 * Declares the typed binding for fragment_order_car_model_item_layout, which exposes a single
 * RecyclerView and a nullable viewModel slot of type CarSelectModelViewModel. Instances are
 * produced through the inflate and bind factories, all of which pass this layout id to
 * ViewDataBinding. setViewModel is abstract, so a subclass must supply it.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarSelectModelViewModel;

public abstract class FragmentOrderCarModelItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  public CarSelectModelViewModel viewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observer slots from it.
   */
  public FragmentOrderCarModelItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CarSelectModelViewModel viewModel);

  @Nullable
  public CarSelectModelViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Detached inflation with the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentOrderCarModelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderCarModelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload reaches inflateInternal here or in the parentless form below.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderCarModelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderCarModelItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_car_model_item_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderCarModelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderCarModelItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_car_model_item_layout, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the two-argument form requires the view to come
   * from this layout.
   */
  public static FragmentOrderCarModelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderCarModelItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrderCarModelItemLayoutBinding)bind(component, view, R.layout.fragment_order_car_model_item_layout);
  }
}
