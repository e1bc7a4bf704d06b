/*
 * Typed view holder for the fragment_all_bus_type_layout layout. It exposes a no-data FrameLayout,
 * a RecyclerView and a SmartRefreshLayout as final fields, plus one bindable
 * AllBusinessTypeViewModel. The inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the data
 * binding mapper supplies the concrete subclass that implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.AllBusinessTypeViewModel;

public abstract class FragmentAllBusTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  @NonNull
  public final RecyclerView recyclerAllBusView;

  @NonNull
  public final SmartRefreshLayout smartRefreshAllView;

  @Bindable
  public AllBusinessTypeViewModel mViewModel;

  /**
   * The parameter order is no-data frame, recycler, then refresh layout. The subclass must pass
   * its mapped views in exactly this order, because the casts would fail if two of them were
   * swapped.
   */
  public FragmentAllBusTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, RecyclerView recyclerAllBusView,
      SmartRefreshLayout smartRefreshAllView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.recyclerAllBusView = recyclerAllBusView;
    this.smartRefreshAllView = smartRefreshAllView;
  }

  /**
   * Left abstract. The shown subclass assigns mViewModel, which is the field getViewModel returns.
   */
  public abstract void setViewModel(@Nullable AllBusinessTypeViewModel viewModel);

  @Nullable
  public AllBusinessTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllBusTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered, and
    // forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllBusTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllBusTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. Otherwise root only supplies
    // layout params, when it is non-null.
    return ViewDataBinding.<FragmentAllBusTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_all_bus_type_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllBusTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // container layout params.
    return ViewDataBinding.<FragmentAllBusTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_all_bus_type_layout, null, false, component);
  }

  public static FragmentAllBusTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllBusTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_all_bus_type_layout. The downcast depends on the
    // mapper returning this class for that layout id.
    return (FragmentAllBusTypeLayoutBinding)bind(component, view, R.layout.fragment_all_bus_type_layout);
  }
}
