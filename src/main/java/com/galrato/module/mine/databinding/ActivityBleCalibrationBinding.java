/*
 * Abstract binding for the BLE calibration screen. It holds fields for eleven views of the layout
 * and two bindable variables: the activity's click handler and the calibration view model. The
 * subclass fixes the views at construction from the slots it maps. The variable setters are
 * abstract, and the subclass implements them to store the value, mark it dirty and request a
 * rebind, while the getters here only return the stored fields. Every static inflate and bind
 * method targets activity_ble_calibration, filling in the default binding component where none is
 * given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.ble.BleCalibrationActivity;
import com.galrato.module.mine.viewmodel.BleCalibrationViewModel;

public abstract class ActivityBleCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCalibrate;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView tvCalibrateHint;

  @NonNull
  public final TextView tvCalibrateStep;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is public, and the subclass reads it when a click arrives. Assigning it directly
   * skips the dirty bit and the property notification that setEventListener sends.
   */
  @Bindable
  public BleCalibrationActivity.CalibrationClickHandler mEventListener;

  /**
   * executeBindings reads this to reach the step LiveData and the step text methods. Assigning it
   * directly, without the setter, queues no rebind.
   */
  @Bindable
  public BleCalibrationViewModel mViewModel;

  /**
   * The subclass casts each view argument from its slot in the mapped bindings array. The local
   * field count is the number of observables the binding may watch.
   */
  public ActivityBleCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCalibrate, Button btnSkip, ImageView ivArea, ImageView ivBack,
      ImageView ivConnect, ImageView ivPhone, ImageView ivVehicle, TextView tvCalibrateHint,
      TextView tvCalibrateStep, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalibrate = btnCalibrate;
    this.btnSkip = btnSkip;
    this.ivArea = ivArea;
    this.ivBack = ivBack;
    this.ivConnect = ivConnect;
    this.ivPhone = ivPhone;
    this.ivVehicle = ivVehicle;
    this.tvCalibrateHint = tvCalibrateHint;
    this.tvCalibrateStep = tvCalibrateStep;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class marks its own dirty bit here and notifies observers of the
   * eventListener property.
   */
  public abstract void setEventListener(@Nullable BleCalibrationActivity.CalibrationClickHandler eventListener);

  @Nullable
  public BleCalibrationActivity.CalibrationClickHandler getEventListener() {
    return mEventListener;
  }

  /**
   * Setting a new model makes the next bind move the step observer onto that model's LiveData.
   */
  public abstract void setViewModel(@Nullable BleCalibrationViewModel viewModel);

  @Nullable
  public BleCalibrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like the other parentless overload, this passes the default binding component.
   */
  @NonNull
  public static ActivityBleCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleCalibrationBinding>inflateInternal(inflater, R.layout.activity_ble_calibration, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityBleCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleCalibrationBinding>inflateInternal(inflater, R.layout.activity_ble_calibration, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_ble_calibration, using the default
   * component.
   */
  public static ActivityBleCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBleCalibrationBinding)bind(component, view, R.layout.activity_ble_calibration);
  }
}
