/*
 * Abstract binding for the vehicle layout: public final references to its 33 views, plus two
 * bindable variables, a view model and an actions handler, whose setters a subclass must supply.
 * The constructor takes the views by position and stores each in its field, so a subclass must
 * pass them in exactly this parameter order. Static inflate and bind overloads supply the layout
 * resource and the default component, and return the binding typed as this class. getViewModel and
 * getHandler return the fields directly, which stay null until something assigns them.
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

import com.google.android.material.internal.BaselineLayout;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.vehicle.MyVehicleActivity;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

public abstract class ActivityMyVehicleBinding extends ViewDataBinding {

  @NonNull
  public final BaselineLayout baselineLayout;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ConstraintLayout clBluetooth;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flVehicle;

  @NonNull
  public final ImageView ivAuthForward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleStatLine;

  @NonNull
  public final ImageView ivLicenseForward;

  @NonNull
  public final ImageView ivLicenseLine;

  @NonNull
  public final ImageView ivSetForward;

  @NonNull
  public final ImageView ivStatForward;

  @NonNull
  public final ImageView ivTypeForward;

  @NonNull
  public final ImageView ivTypeLine;

  @NonNull
  public final ImageView ivVinForward;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final TextView tvAuthVin;

  @NonNull
  public final TextView tvBleSetTitle;

  @NonNull
  public final TextView tvBleStat;

  @NonNull
  public final TextView tvBleStatTitle;

  @NonNull
  public final TextView tvCurLicense;

  @NonNull
  public final TextView tvCurType;

  @NonNull
  public final TextView tvCurVin;

  @NonNull
  public final TextView tvLicenseTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvVinTitle;

  @NonNull
  public final View viewBleSet;

  @NonNull
  public final View viewLicense;

  /**
   * Public and non-final, so a subclass setter can assign it directly; getViewModel only reads it
   * back.
   */
  @Bindable
  public MyVehicleViewModel mViewModel;

  /**
   * Same pattern as mViewModel, for the actions handler that setHandler receives.
   */
  @Bindable
  public MyVehicleActivity.VehicleActions mHandler;

  /**
   * _localFieldCount, the number of observable fields the subclass tracks, goes straight to
   * ViewDataBinding. Several parameters are renamed when stored: baseline becomes baselineLayout,
   * btnBind bindButton, car carImage, content contentLayout and topImg topImage.
   */
  public ActivityMyVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baseline, Button btnBind, ImageView car,
      ConstraintLayout clBluetooth, ConstraintLayout clInfo, ConstraintLayout clTitle,
      ConstraintLayout content, FrameLayout flVehicle, ImageView ivAuthForward,
      ImageView ivBack, ImageView ivBleStatLine, ImageView ivLicenseForward, ImageView ivLicenseLine,
      ImageView ivSetForward, ImageView ivStatForward, ImageView ivTypeForward, ImageView ivTypeLine,
      ImageView ivVinForward, ImageView topImg, TextView tvAuthTitle, TextView tvAuthVin,
      TextView tvBleSetTitle, TextView tvBleStat, TextView tvBleStatTitle, TextView tvCurLicense,
      TextView tvCurType, TextView tvCurVin, TextView tvLicenseTitle, TextView tvTitle,
      TextView tvTypeTitle, TextView tvVinTitle, View viewBleSet, View viewLicense) {
    super(_bindingComponent, _root, _localFieldCount);
    // There are no null checks here; the @NonNull contract on each field rests on the subclass
    // passing views taken from the mapped layout.
    this.baselineLayout = baseline;
    this.bindButton = btnBind;
    this.carImage = car;
    this.clBluetooth = clBluetooth;
    this.clInfo = clInfo;
    this.clTitle = clTitle;
    this.contentLayout = content;
    this.flVehicle = flVehicle;
    this.ivAuthForward = ivAuthForward;
    this.ivBack = ivBack;
    this.ivBleStatLine = ivBleStatLine;
    this.ivLicenseForward = ivLicenseForward;
    this.ivLicenseLine = ivLicenseLine;
    this.ivSetForward = ivSetForward;
    this.ivStatForward = ivStatForward;
    this.ivTypeForward = ivTypeForward;
    this.ivTypeLine = ivTypeLine;
    this.ivVinForward = ivVinForward;
    this.topImage = topImg;
    this.tvAuthTitle = tvAuthTitle;
    this.tvAuthVin = tvAuthVin;
    this.tvBleSetTitle = tvBleSetTitle;
    this.tvBleStat = tvBleStat;
    this.tvBleStatTitle = tvBleStatTitle;
    this.tvCurLicense = tvCurLicense;
    this.tvCurType = tvCurType;
    this.tvCurVin = tvCurVin;
    this.tvLicenseTitle = tvLicenseTitle;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.tvVinTitle = tvVinTitle;
    this.viewBleSet = viewBleSet;
    this.viewLicense = viewLicense;
  }

  public abstract void setViewModel(@Nullable MyVehicleViewModel viewModel);

  public abstract void setHandler(@Nullable MyVehicleActivity.VehicleActions handler);

  @Nullable
  public MyVehicleViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MyVehicleActivity.VehicleActions getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return ActivityMyVehicleBinding with no
    // cast, unlike the bind overload below.
    return ViewDataBinding.<ActivityMyVehicleBinding>inflateInternal(inflater, R.layout.activity_my_vehicle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached.
    return ViewDataBinding.<ActivityMyVehicleBinding>inflateInternal(inflater, R.layout.activity_my_vehicle, null, false, component);
  }

  public static ActivityMyVehicleBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated two-argument form lets a caller pass its own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the cast relies
    // on the result being this class's implementation.
    return (ActivityMyVehicleBinding)bind(component, view, R.layout.activity_my_vehicle);
  }
}
