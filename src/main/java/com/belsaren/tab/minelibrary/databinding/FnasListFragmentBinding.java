/*
 * Typed view holder for the fnas_list_fragment layout. It exposes the no-data frame, the
 * pull-to-refresh container and the fans RecyclerView as final fields, and holds a
 * MineFansListViewModel and a FansListFragment.AdapterHelper as bindable variables. Every static
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fnas_list_fragment, so callers get the concrete subclass chosen by the data
 * binding mapper. The two setters are abstract and are filled in by that subclass, and the getters
 * read back the public fields it writes.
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
import com.belsaren.tab.minelibrary.fragment.FansListFragment;
import com.belsaren.tab.minelibrary.model.MineFansListViewModel;

public abstract class FnasListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNoDataView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFans;

  @Bindable
  public MineFansListViewModel mViewModel;

  @Bindable
  public FansListFragment.AdapterHelper mEventListener;

  /**
   * The subclass has already located the views. super must run first so the base binding records
   * the root view and the local field count, here 0, before the view fields are assigned.
   */
  public FnasListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNoDataView, SmartRefreshLayout refreshLayout, RecyclerView rvFans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoDataView = flNoDataView;
    this.refreshLayout = refreshLayout;
    this.rvFans = rvFans;
  }

  /**
   * Abstract because the concrete subclass decides how the value is stored. The shown
   * implementation writes it to mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable MineFansListViewModel viewModel);

  @Nullable
  public MineFansListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with setViewModel, the implementation stores the helper in mEventListener, and
   * getEventListener returns that field, which may be null.
   */
  public abstract void setEventListener(@Nullable FansListFragment.AdapterHelper eventListener);

  @Nullable
  public FansListFragment.AdapterHelper getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static FnasListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one was
    // registered, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FnasListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FnasListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the matching binding. With
    // attachToRoot true the new hierarchy is also added to root.
    return ViewDataBinding.<FnasListFragmentBinding>inflateInternal(inflater, R.layout.fnas_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FnasListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view with no container layout
    // params applied. The caller must add it to a parent itself.
    return ViewDataBinding.<FnasListFragmentBinding>inflateInternal(inflater, R.layout.fnas_list_fragment, null, false, component);
  }

  public static FnasListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FnasListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast relies on the mapper
    // returning this layout's binding class for R.layout.fnas_list_fragment.
    return (FnasListFragmentBinding)bind(component, view, R.layout.fnas_list_fragment);
  }
}
