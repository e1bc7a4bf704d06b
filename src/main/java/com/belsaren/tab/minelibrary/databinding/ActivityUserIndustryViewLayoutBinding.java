/*
 * Declares the typed binding for activity_user_industry_view_layout: a submit container, the
 * included white title bar binding, a RecyclerView and a bindable UserIndustryViewModel. Every
 * inflateLayout and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id, and casts the result to this type. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setViewModel.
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
import com.belsaren.tab.minelibrary.model.UserIndustryViewModel;

/**
 * Abstract because a subclass decides what storing the view model triggers. getViewModel only
 * reads the field.
 */
public abstract class ActivityUserIndustryViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout industrySubmitLayout;

  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final RecyclerView industryRecycler;

  @Bindable
  public UserIndustryViewModel viewModel;

  /**
   * Parameter names differ from field names: flIndustrySubmit becomes industrySubmitLayout,
   * includeIndustryView becomes titleBarBinding and recyclerIndustryView becomes industryRecycler.
   * _localFieldCount is passed to the base class as the number of observable slots.
   */
  public ActivityUserIndustryViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flIndustrySubmit,
      ViewTitleBarWhiteBinding includeIndustryView, RecyclerView recyclerIndustryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.industrySubmitLayout = flIndustrySubmit;
    this.titleBarBinding = includeIndustryView;
    this.industryRecycler = recyclerIndustryView;
  }

  public abstract void setViewModel(@Nullable UserIndustryViewModel viewModel);

  @Nullable
  public UserIndustryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUserIndustryViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater
      ) {
    // Uses the default component. The tree is inflated with no parent, so it comes back detached.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserIndustryViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that is not added to any group.
    return (ActivityUserIndustryViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_user_industry_view_layout, null, false, component);
  }

  @NonNull
  public static ActivityUserIndustryViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserIndustryViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityUserIndustryViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_user_industry_view_layout, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityUserIndustryViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserIndustryViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id.
    return (ActivityUserIndustryViewLayoutBinding)bind(component, view, R.layout.activity_user_industry_view_layout);
  }
}
