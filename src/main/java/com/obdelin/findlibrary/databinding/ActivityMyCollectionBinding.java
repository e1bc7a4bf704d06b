/*
 * Binding base class for activity_my_collection, used by MyCollectionActivity. It holds final
 * references to a root FrameLayout, a placeholder View, the refresh layout and the collection
 * list, plus two bindable variables: a MineMyCollectionModel and the activity's BindingProxy
 * handler. The inflate and bind overloads pass this layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields and implements
 * both setters.
 */
package com.obdelin.findlibrary.databinding;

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
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.activity.MyCollectionActivity;
import com.obdelin.findlibrary.model.MineMyCollectionModel;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Typed only as View, so code that uses it can rely only on View methods.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  /**
   * Set through setViewModel; getViewModel returns whatever was last stored, possibly null.
   */
  @Bindable
  public MineMyCollectionModel mViewModel;

  /**
   * Set through setHandler; the subclass only stores it and binds no click to it.
   */
  @Bindable
  public MyCollectionActivity.BindingProxy mHandler;

  public ActivityMyCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame, View placeholderView,
      SmartRefreshLayout refreshLayout, RecyclerView collectionRecyclerView) {
    // The subclass passes 0 here because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.placeholderView = placeholderView;
    this.refreshLayout = refreshLayout;
    this.collectionRecyclerView = collectionRecyclerView;
  }

  public abstract void setViewModel(@Nullable MineMyCollectionModel viewModel);

  @Nullable
  public MineMyCollectionModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass; both setters are also reachable through setVariable with
   * BR.handler or BR.viewModel.
   */
  public abstract void setHandler(@Nullable MyCollectionActivity.BindingProxy handler);

  @Nullable
  public MyCollectionActivity.BindingProxy getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root; the activity must still set it as its content view.
    return (ActivityMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collection, null, false, component);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root view is added to root at once; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collection, root, attachToRoot, component);
  }

  public static ActivityMyCollectionBinding bind(@NonNull View view) {
    // The view is expected to be the root inflated from activity_my_collection.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyCollectionBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_collection);
  }
}
