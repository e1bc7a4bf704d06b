/*
 * Binding base class for activity_my_join_active_list, used by MyJoinActiveListActivity. It holds
 * final references to the root FrameLayout, a placeholder View, the SmartRefreshLayout and the
 * list of joined activities, plus two bindable variables: a MyJoinActiveListViewModel and the
 * activity's BindingProxy handler. The no-component inflate and bind overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass supplies the view
 * references and the two setters.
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
import com.obdelin.findlibrary.activity.MyJoinActiveListActivity;
import com.obdelin.findlibrary.model.MyJoinActiveListViewModel;

public abstract class ActivityMyJoinActiveListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Declared only as View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView joinActiveRecyclerView;

  /**
   * Written through setViewModel; getViewModel may return null before it is set.
   */
  @Bindable
  public MyJoinActiveListViewModel mViewModel;

  /**
   * Written through setHandler; getHandler returns the last stored proxy or null.
   */
  @Bindable
  public MyJoinActiveListActivity.BindingProxy mHandler;

  public ActivityMyJoinActiveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame, View placeholderView,
      SmartRefreshLayout refreshLayout, RecyclerView joinActiveRecyclerView) {
    // _localFieldCount is the subclass's count of observed fields, used by ViewDataBinding to size
    // its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.placeholderView = placeholderView;
    this.refreshLayout = refreshLayout;
    this.joinActiveRecyclerView = joinActiveRecyclerView;
  }

  /**
   * Subclasses implement this and also route BR.viewModel through setVariable to it.
   */
  public abstract void setViewModel(@Nullable MyJoinActiveListViewModel viewModel);

  @Nullable
  public MyJoinActiveListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses implement this and also route BR.handler through setVariable to it.
   */
  public abstract void setHandler(@Nullable MyJoinActiveListActivity.BindingProxy handler);

  @Nullable
  public MyJoinActiveListActivity.BindingProxy getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMyJoinActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyJoinActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the activity must set as
    // its content.
    return (ActivityMyJoinActiveListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_join_active_list, null, false, component);
  }

  @NonNull
  public static ActivityMyJoinActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyJoinActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyJoinActiveListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_join_active_list, root, attachToRoot, component);
  }

  public static ActivityMyJoinActiveListBinding bind(@NonNull View view) {
    // The view is expected to be the root inflated from activity_my_join_active_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyJoinActiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this class, matching the layout id passed.
    return (ActivityMyJoinActiveListBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_join_active_list);
  }
}
