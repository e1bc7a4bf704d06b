/*
 * Declares the typed binding for activity_user_interest_view_layout: a submit container, the
 * included white title bar binding, a RecyclerView and a bindable UserInterestViewModel. Each
 * static inflateLayout or bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * this layout's id, and casts the result. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). How setViewModel behaves is left to subclasses.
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

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.UserInterestViewModel;

/**
 * getViewModel reads the public field directly. Storing a model is left to the subclass through
 * setViewModel.
 */
public abstract class ActivityUserInterestViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout submitLayout;

  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final RecyclerView interestRecycler;

  @Bindable
  public UserInterestViewModel viewModel;

  /**
   * The constructor maps parameters to fields: flSubmitBt becomes submitLayout,
   * includeInterestView becomes titleBarBinding and recyclerInterestView becomes interestRecycler.
   * The base class receives _localFieldCount as its number of observable slots.
   */
  public ActivityUserInterestViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSubmitBt, ViewTitleBarWhiteBinding includeInterestView,
      RecyclerView recyclerInterestView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitLayout = flSubmitBt;
    this.titleBarBinding = includeInterestView;
    this.interestRecycler = recyclerInterestView;
  }

  public abstract void setViewModel(@Nullable UserInterestViewModel viewModel);

  @Nullable
  public UserInterestViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUserInterestViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater
      ) {
    // Delegates with the default component. No parent is given, so the returned tree is detached.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInterestViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the view is not added to any group.
    return (ActivityUserInterestViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_user_interest_view_layout, null, false, component);
  }

  @NonNull
  public static ActivityUserInterestViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated tree joins root.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInterestViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityUserInterestViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_user_interest_view_layout, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityUserInterestViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInterestViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (ActivityUserInterestViewLayoutBinding)bind(component, view, R.layout.activity_user_interest_view_layout);
  }
}
