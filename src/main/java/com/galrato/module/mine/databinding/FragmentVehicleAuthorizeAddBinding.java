/*
 * Declares the typed binding for the fragment_vehicle_authorize_add layout: final fields that hold
 * its views, plus bindable viewModel and eventListener fields whose setters are left abstract.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. Each uses DataBindingUtil's default component unless a component is passed in, and
 * returns the result as this type.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.vehicle.VehicleAuthorizeAddFragment;
import com.galrato.module.mine.viewmodel.VehicleAuthorizeAddModel;

/**
 * Callers get instances from the inflate and bind factories below, not by calling the constructor
 * themselves.
 */
public abstract class FragmentVehicleAuthorizeAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditDelete;

  @NonNull
  public final ConstraintLayout clItemsAuthorizeAcount;

  @NonNull
  public final ConstraintLayout clItemsAuthorizeContent;

  @NonNull
  public final ConstraintLayout clItemsAuthorizeEndDate;

  @NonNull
  public final ConstraintLayout clItemsRemarks;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAuthorizeAcountForward;

  @NonNull
  public final ImageView ivAuthorizeAcountLine;

  @NonNull
  public final ImageView ivAuthorizeContentForward;

  @NonNull
  public final ImageView ivAuthorizeContentLine;

  @NonNull
  public final ImageView ivAuthorizeEndDateForward;

  @NonNull
  public final ImageView ivAuthorizeEndDateLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRemarksForward;

  @NonNull
  public final ImageView ivRemarksLine;

  @NonNull
  public final TextView tvAuthorizeAcountNum;

  @NonNull
  public final TextView tvAuthorizeAcountTitle;

  @NonNull
  public final TextView tvAuthorizeContentName;

  @NonNull
  public final TextView tvAuthorizeContentTitle;

  @NonNull
  public final TextView tvAuthorizeEndDateNum;

  @NonNull
  public final TextView tvAuthorizeEndDateTitle;

  @NonNull
  public final TextView tvRemarksNum;

  @NonNull
  public final TextView tvRemarksTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * getViewModel returns this field as it stands, which is null until a view model is set.
   */
  @Bindable
  public VehicleAuthorizeAddModel viewModel;

  /**
   * getEventListener returns this field as is, null until a listener is set.
   */
  @Bindable
  public VehicleAuthorizeAddFragment.AuthorizeClickHandler eventListener;

  public FragmentVehicleAuthorizeAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditDelete, ConstraintLayout clItemsAuthorizeAcount,
      ConstraintLayout clItemsAuthorizeContent, ConstraintLayout clItemsAuthorizeEndDate,
      ConstraintLayout clItemsRemarks, ConstraintLayout clTitle, ImageView ivAuthorizeAcountForward,
      ImageView ivAuthorizeAcountLine, ImageView ivAuthorizeContentForward,
      ImageView ivAuthorizeContentLine, ImageView ivAuthorizeEndDateForward,
      ImageView ivAuthorizeEndDateLine, ImageView ivBack, ImageView ivRemarksForward,
      ImageView ivRemarksLine, TextView tvAuthorizeAcountNum, TextView tvAuthorizeAcountTitle,
      TextView tvAuthorizeContentName, TextView tvAuthorizeContentTitle,
      TextView tvAuthorizeEndDateNum, TextView tvAuthorizeEndDateTitle, TextView tvRemarksNum,
      TextView tvRemarksTitle, TextView tvTitle) {
    // _localFieldCount goes to ViewDataBinding as the number of observable slots the
    // implementation uses; the views are then stored in the order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditDelete = btnEditDelete;
    this.clItemsAuthorizeAcount = clItemsAuthorizeAcount;
    this.clItemsAuthorizeContent = clItemsAuthorizeContent;
    this.clItemsAuthorizeEndDate = clItemsAuthorizeEndDate;
    this.clItemsRemarks = clItemsRemarks;
    this.clTitle = clTitle;
    this.ivAuthorizeAcountForward = ivAuthorizeAcountForward;
    this.ivAuthorizeAcountLine = ivAuthorizeAcountLine;
    this.ivAuthorizeContentForward = ivAuthorizeContentForward;
    this.ivAuthorizeContentLine = ivAuthorizeContentLine;
    this.ivAuthorizeEndDateForward = ivAuthorizeEndDateForward;
    this.ivAuthorizeEndDateLine = ivAuthorizeEndDateLine;
    this.ivBack = ivBack;
    this.ivRemarksForward = ivRemarksForward;
    this.ivRemarksLine = ivRemarksLine;
    this.tvAuthorizeAcountNum = tvAuthorizeAcountNum;
    this.tvAuthorizeAcountTitle = tvAuthorizeAcountTitle;
    this.tvAuthorizeContentName = tvAuthorizeContentName;
    this.tvAuthorizeContentTitle = tvAuthorizeContentTitle;
    this.tvAuthorizeEndDateNum = tvAuthorizeEndDateNum;
    this.tvAuthorizeEndDateTitle = tvAuthorizeEndDateTitle;
    this.tvRemarksNum = tvRemarksNum;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The getter below only reads the field; the value changes only through an implementation of
   * this setter.
   */
  public abstract void setViewModel(@Nullable VehicleAuthorizeAddModel viewModel);

  @Nullable
  public VehicleAuthorizeAddModel getViewModel() {
    return viewModel;
  }

  /**
   * As with setViewModel, only an implementation of this setter changes eventListener.
   */
  public abstract void setEventListener(@Nullable VehicleAuthorizeAddFragment.AuthorizeClickHandler eventListener);

  @Nullable
  public VehicleAuthorizeAddFragment.AuthorizeClickHandler getEventListener() {
    return eventListener;
  }

  @NonNull
  public static FragmentVehicleAuthorizeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVehicleAuthorizeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleAuthorizeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component object in place of the default one.
    return ViewDataBinding.<FragmentVehicleAuthorizeAddBinding>inflateInternal(inflater, R.layout.fragment_vehicle_authorize_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleAuthorizeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentVehicleAuthorizeAddBinding>inflateInternal(inflater, R.layout.fragment_vehicle_authorize_add, null, false, component);
  }

  public static FragmentVehicleAuthorizeAddBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleAuthorizeAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class for this layout; the result
    // is cast to this type.
    return (FragmentVehicleAuthorizeAddBinding)bind(component, view, R.layout.fragment_vehicle_authorize_add);
  }
}
