/*
 * Declares the typed binding for fragment_find_q_a_view_layout. Its final fields hold a
 * FrameLayout, a no-data view held as a plain View, two LinearLayouts, a RecyclerView and a
 * SmartRefreshLayout, and mViewModel holds the FindQaViewModel that a subclass stores through
 * setViewModel. Every static inflate and bind method resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.FindQaViewModel;

public abstract class FragmentFindQAViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View noDataView;

  @NonNull
  public final LinearLayout classifyLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  public FindQaViewModel mViewModel;

  /**
   * The superclass takes the component, root and local field count before the six final view
   * fields are set; the parameter order must match the order the subclass passes its bindings.
   */
  public FragmentFindQAViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, View noDataView, LinearLayout classifyLayout,
      LinearLayout mainLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.noDataView = noDataView;
    this.classifyLayout = classifyLayout;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Each subclass decides whether storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FindQaViewModel viewModel);

  @Nullable
  public FindQaViewModel getViewModel() {
    // Returns the last stored model, or null before any setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentFindQAViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component overload: no parent, attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindQAViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindQAViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type.
    return ViewDataBinding.<FragmentFindQAViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_find_q_a_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFindQAViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindQAViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_find_q_a_view_layout, null, false, component);
  }

  public static FragmentFindQAViewLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindQAViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for this layout id is cast to this type.
    return (FragmentFindQAViewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_find_q_a_view_layout);
  }
}
