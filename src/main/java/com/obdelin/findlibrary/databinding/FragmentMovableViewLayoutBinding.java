/*
 * Declares the typed binding for fragment_movable_view_layout. Its final fields hold a
 * FrameLayout, two LinearLayouts, a RecyclerView, a SmartRefreshLayout and a title TextView, and
 * mViewModel holds the MovableFragmentModel that a subclass stores through the abstract
 * setViewModel. Every static inflate and bind method resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, and the overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.MovableFragmentModel;

public abstract class FragmentMovableViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  public MovableFragmentModel mViewModel;

  /**
   * The superclass takes the component, root and local field count before the six final view
   * fields are set; any subclass must pass the views in this parameter order, since the
   * FrameLayout and both LinearLayouts are told apart only by position.
   */
  public FragmentMovableViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, LinearLayout topLayout,
      LinearLayout bottomLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
  }

  /**
   * Each subclass decides whether storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MovableFragmentModel viewModel);

  @Nullable
  public MovableFragmentModel getViewModel() {
    // Returns the last stored model, or null before any setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentMovableViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMovableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type directly.
    return ViewDataBinding.<FragmentMovableViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_movable_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMovableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMovableViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_movable_view_layout, null, false, component);
  }

  public static FragmentMovableViewLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovableViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for this layout id is cast to this type.
    return (FragmentMovableViewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_movable_view_layout);
  }
}
