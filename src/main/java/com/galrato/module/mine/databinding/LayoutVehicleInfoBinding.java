/*
 * Typed view holder for the vehicle info layout: it keeps the layout's button, two
 * ConstraintLayouts, a FrameLayout, nine ImageViews, nine TextViews and two plain Views in final
 * fields, plus bindable MyVehicleViewModel and MyVehicleActivity.VehicleActions variables. The
 * inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach the base
 * bind, always with R.layout.layout_vehicle_info, and they use
 * DataBindingUtil.getDefaultComponent() when no component is given. setViewModel and setListener
 * are abstract, so a subclass decides how new values reach the views; the getters return the
 * stored fields.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.vehicle.MyVehicleActivity;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

public abstract class LayoutVehicleInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button bindButton;

  @NonNull
  public final ConstraintLayout bluetoothLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout vehicleFrame;

  /**
   * Holds the constructor's ivBleStatLine view.
   */
  @NonNull
  public final ImageView vehicleMainBleImg;

  @NonNull
  public final ImageView vehicleMainLicenseForward;

  /**
   * Holds the constructor's ivLicenseLine view.
   */
  @NonNull
  public final ImageView vehicleMainLicenseImg;

  @NonNull
  public final ImageView vehicleMainSetForward;

  @NonNull
  public final ImageView vehicleMainStateForward;

  @NonNull
  public final ImageView vehicleMainTypeForward;

  /**
   * Holds the constructor's ivTypeLine view.
   */
  @NonNull
  public final ImageView vehicleMainTypeImg;

  /**
   * Holds the constructor's ivVehicle view.
   */
  @NonNull
  public final ImageView vehicleMainVehicleImg;

  @NonNull
  public final ImageView vehicleMainVinForward;

  @NonNull
  public final TextView bleSetTitle;

  @NonNull
  public final TextView bleStat;

  @NonNull
  public final TextView vehicleMainStateTvs;

  @NonNull
  public final TextView curLicense;

  @NonNull
  public final TextView curType;

  @NonNull
  public final TextView curVin;

  @NonNull
  public final TextView vehicleMainVin2LicenseTv;

  @NonNull
  public final TextView vehicleMainVin2TypeTv;

  @NonNull
  public final TextView vehicleMainVinTv;

  @NonNull
  public final View bleSetView;

  @NonNull
  public final View licenseView;

  @Bindable
  public MyVehicleViewModel mViewModel;

  @Bindable
  public MyVehicleActivity.VehicleActions mListener;

  /**
   * Views are stored by position, so a reordered call puts views into the wrong fields without a
   * compile error wherever the types match, for example swapping ivLicenseLine and ivTypeLine,
   * which are both ImageView.
   */
  public LayoutVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind, ConstraintLayout clBluetooth, ConstraintLayout clInfo,
      FrameLayout flVehicle, ImageView ivBleStatLine,
      ImageView ivLicenseForward, ImageView ivLicenseLine,
      ImageView ivSetForward, ImageView ivStatForward,
      ImageView ivTypeForward, ImageView ivTypeLine, ImageView ivVehicle,
      ImageView ivVinForward, TextView tvBleSetTitle, TextView tvBleStat,
      TextView tvBleStatTitle, TextView tvCurLicense, TextView tvCurType,
      TextView tvCurVin, TextView tvLicenseTitle,
      TextView tvTypeTitle, TextView tvVinTitle, View viewBleSet,
      View viewLicense) {
    // _localFieldCount goes to the base class unchanged, and nothing in this class observes a
    // field itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindButton = btnBind;
    this.bluetoothLayout = clBluetooth;
    this.infoLayout = clInfo;
    this.vehicleFrame = flVehicle;
    this.vehicleMainBleImg = ivBleStatLine;
    this.vehicleMainLicenseForward = ivLicenseForward;
    this.vehicleMainLicenseImg = ivLicenseLine;
    this.vehicleMainSetForward = ivSetForward;
    this.vehicleMainStateForward = ivStatForward;
    this.vehicleMainTypeForward = ivTypeForward;
    this.vehicleMainTypeImg = ivTypeLine;
    this.vehicleMainVehicleImg = ivVehicle;
    this.vehicleMainVinForward = ivVinForward;
    this.bleSetTitle = tvBleSetTitle;
    // bleStat holds tvBleStat, while vehicleMainStateTvs holds its title
    // tvBleStatTitle.
    this.bleStat = tvBleStat;
    this.vehicleMainStateTvs = tvBleStatTitle;
    // curLicense, Tvs and Tvss hold the current license, type and VIN values, in that
    // order.
    this.curLicense = tvCurLicense;
    this.curType = tvCurType;
    this.curVin = tvCurVin;
    // The vehicleMainVin2..., vehicleMainVinTv and bleSetTitle fields hold title texts, not
    // values.
    this.vehicleMainVin2LicenseTv = tvLicenseTitle;
    this.vehicleMainVin2TypeTv = tvTypeTitle;
    this.vehicleMainVinTv = tvVinTitle;
    // bleSetView and licenseView are plain Views from viewBleSet and viewLicense.
    this.bleSetView = viewBleSet;
    this.licenseView = viewLicense;
  }

  public abstract void setViewModel(@Nullable MyVehicleViewModel viewModel);

  @Nullable
  public MyVehicleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable MyVehicleActivity.VehicleActions listener);

  @Nullable
  public MyVehicleActivity.VehicleActions getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVehicleInfoBinding>inflateInternal(inflater, R.layout.layout_vehicle_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is detached and the caller has
    // to add it to a parent.
    return ViewDataBinding.<LayoutVehicleInfoBinding>inflateInternal(inflater, R.layout.layout_vehicle_info, null, false, component);
  }

  public static LayoutVehicleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view passed in is expected to come from layout_vehicle_info.
    return (LayoutVehicleInfoBinding)bind(component, view, R.layout.layout_vehicle_info);
  }
}
