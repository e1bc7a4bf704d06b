/*
 * Declares the shipping-address screen's binding: the title bar, address RecyclerView,
 * SmartRefreshLayout and add-address TextView from activity_shipping_address. It also holds two
 * bindable inputs, an AddressClickHandler and a MineShippingAddressViewModel. Their setters are
 * abstract and left to a subclass, while the getters return the public fields directly. The static
 * inflate and bind overloads create or attach the binding through ViewDataBinding with that
 * layout, falling back to DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.ShippingAddressActivity;
import com.belsaren.tab.minelibrary.model.MineShippingAddressViewModel;

public abstract class ActivityShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView addAddressButton;

  @Bindable
  public ShippingAddressActivity.AddressClickHandler eventListener;

  /**
   * Writing this field directly likewise bypasses setViewModel.
   */
  @Bindable
  public MineShippingAddressViewModel viewModel;

  /**
   * The views arrive under their layout-style parameter names and are stored under new field
   * names. _localFieldCount is passed on to the base class unchanged.
   */
  public ActivityShippingAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View llTitleBar, RecyclerView rvMyaddress,
      SmartRefreshLayout smartRefresh, TextView tvAddmoreAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = llTitleBar;
    this.addressList = rvMyaddress;
    this.refreshLayout = smartRefresh;
    this.addAddressButton = tvAddmoreAddress;
  }

  public abstract void setEventListener(
      @Nullable ShippingAddressActivity.AddressClickHandler eventListener);

  @Nullable
  public ShippingAddressActivity.AddressClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable MineShippingAddressViewModel viewModel);

  @Nullable
  public MineShippingAddressViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_shipping_address and returns its binding; the
    // cast assumes that layout maps to this type.
    return (ActivityShippingAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityShippingAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shipping_address, null, false, component);
  }

  public static ActivityShippingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ActivityShippingAddressBinding) ViewDataBinding.bind(component, view, R.layout.activity_shipping_address);
  }
}
