/*
 * Declares the typed binding for the activity_repair layout. It holds eleven final view references
 * and two bindable variables: a click handler from RepairMainActivity and a RepairViewModel. The
 * views are handed in by a subclass constructor, and the subclass also implements the two abstract
 * setters. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_repair. Overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.repair.RepairMainActivity;
import com.galrato.module.service.viewmodel.RepairViewModel;

public abstract class ActivityRepairBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView carVin;

  @NonNull
  public final ConstraintLayout clBtnAdd;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Click callbacks in the subclass read this field at click time, so it should be changed through
   * setEventListener rather than assigned directly.
   */
  @Bindable
  public RepairMainActivity.RepairClickHandler eventListener;

  /**
   * Assigned through setViewModel, which the subclass implements and which controls whether a
   * change leads to any rebind.
   */
  @Bindable
  public RepairViewModel viewModel;

  /**
   * The subclass casts each view from its mapBindings array before calling this constructor.
   * _localFieldCount is the number of observable fields the base class will track.
   */
  public ActivityRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, TextView carType, TextView carVin, ConstraintLayout clBtnAdd,
      LinearLayout content, ImageView ivBack, ImageView ivHeadimg, LinearLayout llInfo,
      TextView tvContent, TextView tvTip, TextView tvTitle) {
    // The base constructor must run before the view fields are assigned, as Java requires for a
    // super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.carType = carType;
    this.carVin = carVin;
    this.clBtnAdd = clBtnAdd;
    this.content = content;
    this.ivBack = ivBack;
    this.ivHeadimg = ivHeadimg;
    this.llInfo = llInfo;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Each implementation decides which dirty bit to set and whether to request a rebind.
   */
  public abstract void setEventListener(
      @Nullable RepairMainActivity.RepairClickHandler eventListener);

  @Nullable
  public RepairMainActivity.RepairClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable RepairViewModel viewModel);

  @Nullable
  public RepairViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Simplest entry point: no parent view, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_repair and returns the binding the library
    // created for the inflated root, typed as this class.
    return ViewDataBinding.<ActivityRepairBinding>inflateInternal(inflater, R.layout.activity_repair, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload above, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave the inflated root detached, so the caller must
    // add it to a view tree.
    return ViewDataBinding.<ActivityRepairBinding>inflateInternal(inflater, R.layout.activity_repair, null, false, component);
  }

  public static ActivityRepairBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRepairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_repair; a view from another layout
    // yields a binding of another type.
    return (ActivityRepairBinding)bind(component, view, R.layout.activity_repair);
  }
}
