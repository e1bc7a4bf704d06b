/*
 * Typed view holder for the fragment_all_thread_type_layout layout. It holds a no-data
 * FrameLayout, a RecyclerView and a SmartRefreshLayout as final fields and one bindable
 * AllThreadTypeViewModel. Its structure matches the business-type binding, but its factories pass
 * R.layout.fragment_all_thread_type_layout to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass produced for that layout implements setViewModel.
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
import com.belsaren.tab.minelibrary.model.AllThreadTypeViewModel;

public abstract class FragmentAllThreadTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  @NonNull
  public final RecyclerView recyclerAllBusView;

  @NonNull
  public final SmartRefreshLayout smartRefreshAllView;

  @Bindable
  public AllThreadTypeViewModel mViewModel;

  /**
   * The views arrive in the order frame, recycler, refresh layout. super runs first so the base
   * binding records the root and the local field count before the fields are assigned.
   */
  public FragmentAllThreadTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNoDataView, RecyclerView recyclerAllBusView,
      SmartRefreshLayout smartRefreshAllView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.recyclerAllBusView = recyclerAllBusView;
    this.smartRefreshAllView = smartRefreshAllView;
  }

  /**
   * Abstract here. The shown subclass stores the argument in mViewModel, which getViewModel reads
   * back.
   */
  public abstract void setViewModel(@Nullable AllThreadTypeViewModel viewModel);

  @Nullable
  public AllThreadTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllThreadTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was registered, and
    // forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllThreadTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllThreadTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentAllThreadTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_all_thread_type_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllThreadTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view. The caller attaches it.
    return ViewDataBinding.<FragmentAllThreadTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_all_thread_type_layout, null, false, component);
  }

  public static FragmentAllThreadTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllThreadTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already-inflated view. The cast requires the mapper to map this layout id to this
    // binding class.
    return (FragmentAllThreadTypeLayoutBinding)bind(component, view, R.layout.fragment_all_thread_type_layout);
  }
}
