/*
 * Provides typed access to the views of the fragment_vehicle_ota_fragment300_n layout and holds a
 * bindable click handler and view model. Both are 300N variants of the types that the
 * fragment_vehicle_ota binding uses. Compared with that binding, it exposes no current-version
 * container or current-version labels, only tvCurrentVersion. The static inflate and bind methods
 * build an instance from this layout or from an existing view, using the default binding component
 * when none is given. A concrete subclass supplies the setters that store the variables and
 * schedule a rebind.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.ota.VehicleOtaFragment300N;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

public abstract class FragmentVehicleOtaFragment300NBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckVersion;

  @NonNull
  public final ConstraintLayout clNew;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNewLines;

  @NonNull
  public final ImageView ivOtaSet;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout llVersions;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvVersionHint;

  @NonNull
  public final ProgressBar webLoadProgressbar;

  /**
   * Receives the view clicks. It is written through the abstract setListener and read back by
   * getListener.
   */
  @Bindable
  public VehicleOtaFragment300N.VehicleOtaFragment300NClickHandler mListener;

  /**
   * Supplies the displayed values. It is written through setViewModel and may be null.
   */
  @Bindable
  public MyVehicleOtaViewModel300N mViewModel;

  /**
   * Takes the views already resolved and cast by the subclass, so every reference can be final and
   * non-null. _localFieldCount sizes the base class's observable slots.
   */
  public FragmentVehicleOtaFragment300NBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheckVersion, ConstraintLayout clNew,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivNewLines, ImageView ivOtaSet,
      ImageView ivVehicle, LinearLayout llVersions, TextView tvCurrentVersion, TextView tvNewVersion,
      TextView tvNewVersionValue, TextView tvTitle, TextView tvVehicleType, TextView tvVersionHint,
      ProgressBar webLoadProgressbar) {
    // The base class is built first because it owns the root view and the observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckVersion = btnCheckVersion;
    this.clNew = clNew;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivNewLines = ivNewLines;
    this.ivOtaSet = ivOtaSet;
    this.ivVehicle = ivVehicle;
    this.llVersions = llVersions;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionValue = tvNewVersionValue;
    this.tvTitle = tvTitle;
    this.tvVehicleType = tvVehicleType;
    this.tvVersionHint = tvVersionHint;
    this.webLoadProgressbar = webLoadProgressbar;
  }

  /**
   * The implementation is expected to store the handler and request a rebind. Its type is the 300N
   * handler, not the one from VehicleOtaFragment.
   */
  public abstract void setListener(
      @Nullable VehicleOtaFragment300N.VehicleOtaFragment300NClickHandler listener);

  @Nullable
  public VehicleOtaFragment300N.VehicleOtaFragment300NClickHandler getListener() {
    return mListener;
  }

  /**
   * Accepts only the 300N view model type, so a model meant for the other OTA layout cannot be
   * bound here.
   */
  public abstract void setViewModel(@Nullable MyVehicleOtaViewModel300N viewModel);

  @Nullable
  public MyVehicleOtaViewModel300N getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVehicleOtaFragment300NBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVehicleOtaFragment300NBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleOtaFragment300NBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, which ties this binding to
    // R.layout.fragment_vehicle_ota_fragment300_n.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_ota_fragment300_n, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleOtaFragment300NBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_ota_fragment300_n, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new hierarchy.
   */
  public static FragmentVehicleOtaFragment300NBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleOtaFragment300NBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_vehicle_ota_fragment300_n; the layout
    // id is passed so the lookup can check that.
    return (FragmentVehicleOtaFragment300NBinding)bind(component, view, R.layout.fragment_vehicle_ota_fragment300_n);
  }
}
