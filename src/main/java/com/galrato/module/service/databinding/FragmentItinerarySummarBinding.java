/*
 * Declares the itinerary summary layout's views and three bindable variables (a click handler, the
 * activity and the view model), along with static factories that inflate or bind that layout and
 * return the concrete binding type. Setting a variable is left to subclasses. Each getter returns
 * its public field as is, so it stays null until a setter has stored a value. The view references
 * are final and fixed when the binding is constructed.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity;
import com.galrato.module.service.viewmodel.ItinerarySummarViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentItinerarySummarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTimeContainer;

  @NonNull
  public final ConstraintLayout clVehicleContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverValue;

  @NonNull
  public final TextView tvRecentRecords;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvVehicleValue;

  /**
   * Click handler exposed to the layout; getListener reads it back.
   */
  @Bindable
  public ItinerarySummarActivity.ClickHandler listener;

  /**
   * The hosting activity, itself exposed to the layout as a variable.
   */
  @Bindable
  public ItinerarySummarActivity activity;

  @Bindable
  public ItinerarySummarViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register; the
   * fourteen views are assigned in the order given.
   */
  public FragmentItinerarySummarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTimeContainer, ConstraintLayout clVehicleContainer, ImageView ivBack,
      LinearLayout llStats, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView tvDriver, TextView tvDriverValue, TextView tvRecentRecords, TextView tvTime,
      TextView tvTimeValue, TextView tvTitle, TextView tvVehicle, TextView tvVehicleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTimeContainer = clTimeContainer;
    this.clVehicleContainer = clVehicleContainer;
    this.ivBack = ivBack;
    this.llStats = llStats;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDriver = tvDriver;
    this.tvDriverValue = tvDriverValue;
    this.tvRecentRecords = tvRecentRecords;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
    this.tvVehicle = tvVehicle;
    this.tvVehicleValue = tvVehicleValue;
  }

  public abstract void setListener(@Nullable ItinerarySummarActivity.ClickHandler listener);

  @Nullable
  public ItinerarySummarActivity.ClickHandler getListener() {
    return listener;
  }

  public abstract void setActivity(@Nullable ItinerarySummarActivity activity);

  @Nullable
  public ItinerarySummarActivity getActivity() {
    return activity;
  }

  public abstract void setViewModel(@Nullable ItinerarySummarViewModel viewModel);

  @Nullable
  public ItinerarySummarViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentItinerarySummarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentItinerarySummarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItinerarySummarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated overloads take the component as a plain Object and pass it through to
    // inflateInternal.
    return ViewDataBinding.<FragmentItinerarySummarBinding>inflateInternal(inflater, R.layout.fragment_itinerary_summar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentItinerarySummarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItinerarySummarBinding>inflateInternal(inflater, R.layout.fragment_itinerary_summar, root, attachToRoot, component);
  }

  public static FragmentItinerarySummarBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItinerarySummarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_itinerary_summar layout for the cast to hold.
    return (FragmentItinerarySummarBinding)bind(component, view, R.layout.fragment_itinerary_summar);
  }
}
