/*
 * Exposes typed references to fifteen views of the bind-car-by-hege fragment layout, together with
 * two bindable variables, a click handler and a view model, and provides static inflate and bind
 * entry points for that layout. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which cast the ViewDataBinding returned by the
 * library. Both setters are abstract: the subclass stores the value, sets a dirty bit and
 * schedules a rebind, while the getters return the stored fields directly.
 */
package com.galrato.module.mine.databinding;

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

import com.google.android.material.internal.BaselineLayout;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.BindCarByHegeFragment;
import com.galrato.module.mine.viewmodel.BindCarByHegeViewModel;

public abstract class FragmentBindCarByHegeBinding extends ViewDataBinding {
  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final ConstraintLayout bindLayout;

  @NonNull
  public final ConstraintLayout hegeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView hintIconStart;

  @NonNull
  public final ImageView hintIconEnd;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final ImageView titleBackIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView hostIcon;

  @NonNull
  public final TextView tipTitleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView phoneText;

  /**
   * Receives the back, VIN, certificate, submit and hotline clicks; while it is null those clicks
   * are ignored.
   */
  @Bindable
  public BindCarByHegeFragment.BindCarClickHandler eventHandler;

  /**
   * Source of the vin and certificate LiveData that drive the VIN hint, the tip text and whether
   * bindButton is enabled.
   */
  @Bindable
  public BindCarByHegeViewModel viewModel;

  /**
   * Views arrive positionally from the subclass's bindings array, so this parameter order must
   * match the argument order used there.
   */
  public FragmentBindCarByHegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baseline, Button bindButton, ConstraintLayout bindLayout,
      ConstraintLayout hegeLayout, LinearLayout contentLayout, ImageView hintIconStart,
      ImageView hintIconEnd, ConstraintLayout titleBarLayout, ImageView titleBackIcon,
      TextView titleText, ImageView hostIcon, TextView tipTitleText, ImageView topImage,
      TextView hintText, TextView phoneText) {
    // _localFieldCount is the number of observed fields; the subclass passes 2 for its two
    // LiveData values.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.bindButton = bindButton;
    this.bindLayout = bindLayout;
    this.hegeLayout = hegeLayout;
    this.contentLayout = contentLayout;
    this.hintIconStart = hintIconStart;
    this.hintIconEnd = hintIconEnd;
    this.titleBarLayout = titleBarLayout;
    this.titleBackIcon = titleBackIcon;
    this.titleText = titleText;
    this.hostIcon = hostIcon;
    this.tipTitleText = tipTitleText;
    this.topImage = topImage;
    this.hintText = hintText;
    this.phoneText = phoneText;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind.
   */
  public abstract void setEventHandler(@Nullable BindCarByHegeFragment.BindCarClickHandler eventHandler);

  @Nullable
  public BindCarByHegeFragment.BindCarClickHandler getEventHandler() {
    return eventHandler;
  }

  /**
   * Implementations store the model and request a rebind that re-registers its LiveData and
   * refreshes the texts and button.
   */
  public abstract void setViewModel(@Nullable BindCarByHegeViewModel viewModel);

  @Nullable
  public BindCarByHegeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentBindCarByHegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindCarByHegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that is not attached to any
    // parent.
    return (FragmentBindCarByHegeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_bind_car_by_hege, null, false, component);
  }

  @NonNull
  public static FragmentBindCarByHegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindCarByHegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as well as returned.
    return (FragmentBindCarByHegeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_bind_car_by_hege, root, attachToRoot, component);
  }

  /**
   * The view should be the root of a fragment_bind_car_by_hege layout, because the cast below
   * assumes a binding for that layout.
   */
  public static FragmentBindCarByHegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCarByHegeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBindCarByHegeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bind_car_by_hege);
  }
}
