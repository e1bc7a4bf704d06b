/*
 * Holds typed references to the views of the business record layout and the bound
 * BusinessRecordViewModel. titleBarBinding is the binding of the included white title bar rather
 * than a view, and itemWorkRecordTop is a custom view from this module. The constructor only
 * copies the views passed in by a concrete subclass, which also implements setViewModel. Each
 * inflate overload and bind ends in activity_business_record_view_layout through the library's
 * inflateInternal or bind.
 */
package com.belsaren.tab.minelibrary.databinding;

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

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkRecordUserTopView;
import com.belsaren.tab.minelibrary.model.BusinessRecordViewModel;

/**
 * Callers work with this abstract type; inflate and bind return the subclass registered for this
 * layout.
 */
public abstract class ActivityBusinessRecordViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout businessAddLayout;

  @NonNull
  public final FrameLayout noDataLayout;

  /**
   * Binding of the included title bar, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @NonNull
  public final ItemWorkRecordUserTopView itemWorkRecordTop;

  @NonNull
  public final LinearLayout waitFollowUpLayout;

  @NonNull
  public final RecyclerView businessRecyclerView;

  @NonNull
  public final SmartRefreshLayout recordRefreshLayout;

  @NonNull
  public final TextView followUpTypeView;

  /**
   * Bindable under BR.viewModel; it is read through getViewModel and set through the subclass's
   * setViewModel.
   */
  @Bindable
  public BusinessRecordViewModel viewModel;

  /**
   * Parameters follow field order; for example smartBusRecordView becomes recordRefreshLayout and
   * tvFollowUpType becomes followUpTypeView.
   */
  public ActivityBusinessRecordViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBusinessAdd, FrameLayout flNoDataView,
      ViewTitleBarWhiteBinding includeRecordView, ItemWorkRecordUserTopView itemWorkRecordTop,
      LinearLayout llWaitFollowUp, RecyclerView recyclerBusinessView,
      SmartRefreshLayout smartBusRecordView, TextView tvFollowUpType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessAddLayout = flBusinessAdd;
    this.noDataLayout = flNoDataView;
    this.titleBarBinding = includeRecordView;
    this.itemWorkRecordTop = itemWorkRecordTop;
    this.waitFollowUpLayout = llWaitFollowUp;
    this.businessRecyclerView = recyclerBusinessView;
    this.recordRefreshLayout = smartBusRecordView;
    this.followUpTypeView = tvFollowUpType;
  }

  public abstract void setViewModel(@Nullable BusinessRecordViewModel viewModel);

  @Nullable
  public BusinessRecordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBusinessRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityBusinessRecordViewLayoutBinding>inflateInternal(inflater, R.layout.activity_business_record_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessRecordViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivityBusinessRecordViewLayoutBinding>inflateInternal(inflater, R.layout.activity_business_record_view_layout, null, false, component);
  }

  public static ActivityBusinessRecordViewLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, so no inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessRecordViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the implementation registered for activity_business_record_view_layout and casts it
    // to this type.
    return (ActivityBusinessRecordViewLayoutBinding)bind(component, view, R.layout.activity_business_record_view_layout);
  }
}
