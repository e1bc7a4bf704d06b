/*
 * Declares the typed handle for the activity_ble_set layout: one final field for each view with an
 * id, two bindable variables for the view model and the click handler, and static factories that
 * inflate or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_ble_set, and the bind overloads pass the same layout id. The concrete subclass
 * the library returns for that id fills the fields and implements the abstract setters. The
 * getters only read the fields back, and nothing in this class requests a rebind by itself.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.ble.BleSetActivity;
import com.galrato.module.mine.viewmodel.BleSetViewModel;

public abstract class ActivityBleSetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clCalibration;

  @NonNull
  public final ConstraintLayout clLockRemind;

  @NonNull
  public final ConstraintLayout clRepair;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUnlockLine;

  @NonNull
  public final Switch switchLeave;

  @NonNull
  public final Switch switchUnlock;

  @NonNull
  public final TextView tvCalibrationHint;

  @NonNull
  public final TextView tvCalibrationTitle;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLeaveHint;

  @NonNull
  public final TextView tvLockUnlock;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvRepairHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlockHint;

  @NonNull
  public final View viewCalibration;

  @NonNull
  public final View viewLeave;

  @NonNull
  public final View viewRepair;

  @NonNull
  public final View viewUnlock;

  /**
   * Written through setViewModel in the subclass, which also marks the binding dirty; a plain
   * assignment to this public field notifies nothing, so the views would keep their old values.
   */
  @Bindable
  public BleSetViewModel mViewModel;

  /**
   * The subclass reads this field when a tap happens rather than when binding, so a null value
   * makes every tap do nothing instead of failing.
   */
  @Bindable
  public BleSetActivity.ClickHandler mEventListener;

  /**
   * The views arrive already looked up from the inflated tree; _localFieldCount sizes the slots
   * for observed LiveData, and the subclass for this layout passes 3.
   */
  public ActivityBleSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, ConstraintLayout clCalibration, ConstraintLayout clLockRemind,
      ConstraintLayout clRepair, ConstraintLayout clTitle, ImageView ivBack, ImageView ivUnlockLine,
      Switch switchLeave, Switch switchUnlock, TextView tvCalibrationHint,
      TextView tvCalibrationTitle, TextView tvLeave, TextView tvLeaveHint, TextView tvLockUnlock,
      TextView tvRepair, TextView tvRepairHint, TextView tvTitle, TextView tvUnlockHint,
      View viewCalibration, View viewLeave, View viewRepair, View viewUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.clCalibration = clCalibration;
    this.clLockRemind = clLockRemind;
    this.clRepair = clRepair;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivUnlockLine = ivUnlockLine;
    this.switchLeave = switchLeave;
    this.switchUnlock = switchUnlock;
    this.tvCalibrationHint = tvCalibrationHint;
    this.tvCalibrationTitle = tvCalibrationTitle;
    this.tvLeave = tvLeave;
    this.tvLeaveHint = tvLeaveHint;
    this.tvLockUnlock = tvLockUnlock;
    this.tvRepair = tvRepair;
    this.tvRepairHint = tvRepairHint;
    this.tvTitle = tvTitle;
    this.tvUnlockHint = tvUnlockHint;
    this.viewCalibration = viewCalibration;
    this.viewLeave = viewLeave;
    this.viewRepair = viewRepair;
    this.viewUnlock = viewUnlock;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind, so the views change
   * on a later binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable BleSetViewModel viewModel);

  @Nullable
  public BleSetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventListener(@Nullable BleSetActivity.ClickHandler eventListener);

  @Nullable
  public BleSetActivity.ClickHandler getEventListener() {
    return mEventListener;
  }

  /**
   * Inflates with no parent and the default binding component, so the caller still has to place
   * the returned root view.
   */
  @NonNull
  public static ActivityBleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params to the new tree, and the tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityBleSetBinding>inflateInternal(inflater, R.layout.activity_ble_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false, so the root gets no layout params from
    // a parent.
    return ViewDataBinding.<ActivityBleSetBinding>inflateInternal(inflater, R.layout.activity_ble_set, null, false, component);
  }

  /**
   * For a view already inflated from activity_ble_set; the cast in the two-argument form holds
   * because the layout id selects this layout's subclass.
   */
  public static ActivityBleSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBleSetBinding)bind(component, view, R.layout.activity_ble_set);
  }
}
