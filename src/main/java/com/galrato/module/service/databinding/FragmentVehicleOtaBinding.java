/*
 * Provides typed access to the views of the fragment_vehicle_ota layout and holds two bindable
 * variables: a click handler and a view model. The static inflate and bind methods create an
 * instance from that layout, or attach one to an existing view, through ViewDataBinding; when no
 * component is given they use the default binding component. A concrete subclass supplies the
 * setters that store those variables and schedule a rebind. Views without an id of their own are
 * not exposed here.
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
import com.galrato.module.service.ui.ota.VehicleOtaFragment;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

public abstract class FragmentVehicleOtaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckVersion;

  @NonNull
  public final ConstraintLayout clCur;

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
  public final TextView tvCurVersion;

  @NonNull
  public final TextView tvCurVersionValue;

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
   * Receives the view clicks. The abstract setListener writes it and getListener reads it, so
   * while it is null, clicks are dropped by the subclass's dispatch.
   */
  @Bindable
  public VehicleOtaFragment.VehicleOtaClickHandler mListener;

  /**
   * Source of every displayed value. It is written through setViewModel, and null is allowed:
   * bound values then fall back to null, 0 or false.
   */
  @Bindable
  public MyVehicleOtaViewModel mViewModel;

  /**
   * Receives the views already resolved and cast by the subclass, which is why each reference can
   * be final and non-null. The _localFieldCount tells the base class how many observable slots to
   * reserve.
   */
  public FragmentVehicleOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheckVersion, ConstraintLayout clCur, ConstraintLayout clNew,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivNewLines, ImageView ivOtaSet,
      ImageView ivVehicle, LinearLayout llVersions, TextView tvCurVersion, TextView tvCurVersionValue,
      TextView tvCurrentVersion, TextView tvNewVersion, TextView tvNewVersionValue, TextView tvTitle,
      TextView tvVehicleType, TextView tvVersionHint, ProgressBar webLoadProgressbar) {
    // The base class must be built first, because it owns the root view and the observable slots
    // that the subclass registers into.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckVersion = btnCheckVersion;
    this.clCur = clCur;
    this.clNew = clNew;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivNewLines = ivNewLines;
    this.ivOtaSet = ivOtaSet;
    this.ivVehicle = ivVehicle;
    this.llVersions = llVersions;
    this.tvCurVersion = tvCurVersion;
    this.tvCurVersionValue = tvCurVersionValue;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionValue = tvNewVersionValue;
    this.tvTitle = tvTitle;
    this.tvVehicleType = tvVehicleType;
    this.tvVersionHint = tvVersionHint;
    this.webLoadProgressbar = webLoadProgressbar;
  }

  /**
   * The implementation stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setListener(@Nullable VehicleOtaFragment.VehicleOtaClickHandler listener);

  @Nullable
  public VehicleOtaFragment.VehicleOtaClickHandler getListener() {
    return mListener;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views
   * refresh on the next binding pass.
   */
  public abstract void setViewModel(@Nullable MyVehicleOtaViewModel viewModel);

  @Nullable
  public MyVehicleOtaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With no parent, the layout is inflated detached, as the four-argument form with a null root
   * and attachToRoot false shows.
   */
  @NonNull
  public static FragmentVehicleOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; when false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentVehicleOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, which ties this binding to R.layout.fragment_vehicle_ota.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_ota, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicle_ota, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentVehicleOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_vehicle_ota; the layout id is passed so the
    // lookup can check that.
    return (FragmentVehicleOtaBinding)bind(component, view, R.layout.fragment_vehicle_ota);
  }
}
