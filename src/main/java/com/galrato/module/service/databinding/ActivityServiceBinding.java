/*
 * Holds typed references to the views of the activity_service layout and two bindable variables: a
 * ServiceViewModel and a ServiceActivity.ServiceItemListener. It also offers static factories that
 * inflate or bind that layout. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their WithComponent counterparts, which call
 * inflateInternal or bind with R.layout.activity_service and cast the result. A subclass supplies
 * the located views to the constructor and implements the two abstract setters. Those setters must
 * store into the viewModel and eventListener fields, because the getters read those fields
 * directly.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.ServiceActivity;
import com.galrato.module.service.viewmodel.ServiceViewModel;

public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView rvUserService;

  @NonNull
  public final RecyclerView rvVehicleService;

  @NonNull
  public final TextView afterSaleTitle;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final TextView title;

  /** The section entranceTitle heads (its parent). */
  @NonNull
  public final View layoutOwnerService;

  /** The section afterSaleTitle heads (its parent). */
  @NonNull
  public final View layoutAfterSaleService;

  @Bindable
  public ServiceViewModel viewModel;

  @Bindable
  public ServiceActivity.ServiceItemListener eventListener;

  public ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recycleAfterSale, RecyclerView recycleService,
      TextView tvAfterSaleTitle, TextView tvEntranceTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = ivBack;
    // rvUserService receives the view passed as recycleAfterSale, and rvVehicleService the one
    // passed as recycleService, so a subclass must pass views in parameter order, not field order.
    this.rvUserService = recycleAfterSale;
    this.rvVehicleService = recycleService;
    this.afterSaleTitle = tvAfterSaleTitle;
    this.entranceTitle = tvEntranceTitle;
    this.title = tvTitle;
    // These reads use the title fields assigned just above, so they must stay after those
    // assignments; the parents are cast to View and captured once, so they reflect the hierarchy
    // at construction time.
    this.layoutOwnerService = (View) entranceTitle.getParent();
    this.layoutAfterSaleService = (View) afterSaleTitle.getParent();
  }

  public abstract void setViewModel(@Nullable ServiceViewModel viewModel);

  @Nullable
  public ServiceViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setEventListener(@Nullable ServiceActivity.ServiceItemListener eventListener);

  @Nullable
  public ServiceActivity.ServiceItemListener getEventListener() {
    return eventListener;
  }

  @NonNull
  public static ActivityServiceBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates detached (root null, attachToRoot false), so the caller must attach getRoot()
    // itself.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityServiceBinding)inflateInternal(inflater, R.layout.activity_service, null, false, bindingComponent);
  }

  public static ActivityServiceBinding bindView(@NonNull View view) {
    // The view should be the root of an inflated activity_service layout; the result is cast to
    // this class.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityServiceBinding)bind(bindingComponent, view, R.layout.activity_service);
  }

  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflateLayoutAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityServiceBinding)inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, bindingComponent);
  }
}
