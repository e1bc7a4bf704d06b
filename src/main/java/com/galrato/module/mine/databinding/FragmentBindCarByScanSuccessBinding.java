/*
 * Gives typed access to the views of the fragment_bind_car_by_scan_success layout and holds three
 * variables its expressions can read: a BindCarByScanViewModel, the BindCarByScanSuccessFragment
 * itself, and its ScanBindActions listener. The inflate and bind factories go through
 * ViewDataBinding.inflateInternal or bind with that layout id. They return the concrete subclass
 * that the library maps to that layout. Each variable is set through an abstract setter that the
 * subclass implements, and the matching getter returns the stored field.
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

import com.google.android.material.internal.BaselineLayout;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.BindCarByScanSuccessFragment;
import com.galrato.module.mine.viewmodel.BindCarByScanViewModel;

public abstract class FragmentBindCarByScanSuccessBinding extends ViewDataBinding {
  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final TextView curVinText;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView phoneText;

  /**
   * Holds whatever value the subclass stores for the view model. The getter returns it as is, so
   * it is null until a view model is set.
   */
  @Bindable
  public BindCarByScanViewModel mViewModel;

  /**
   * Holds the hosting fragment so layout expressions can reference it directly, separately from
   * the eventListener variable.
   */
  @Bindable
  public BindCarByScanSuccessFragment mFragment;

  @Bindable
  public BindCarByScanSuccessFragment.ScanBindActions mEventListener;

  public FragmentBindCarByScanSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaselineLayout baseline, Button btnBind, TextView curVinText,
      ConstraintLayout clTitle, ImageView backIcon, TextView titleText, ImageView carIcon,
      TextView tipText, ImageView topImage, TextView hintText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.btnBind = btnBind;
    this.curVinText = curVinText;
    this.clTitle = clTitle;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.carIcon = carIcon;
    this.tipText = tipText;
    this.topImage = topImage;
    this.hintText = hintText;
    this.phoneText = phoneText;
  }

  public abstract void setViewModel(@Nullable BindCarByScanViewModel viewModel);

  @Nullable
  public BindCarByScanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like the other two setters; storing the value is left to the concrete subclass.
   */
  public abstract void setFragment(@Nullable BindCarByScanSuccessFragment fragment);

  @Nullable
  public BindCarByScanSuccessFragment getFragment() {
    return mFragment;
  }

  public abstract void setEventListener(@Nullable BindCarByScanSuccessFragment.ScanBindActions eventListener);

  @Nullable
  public BindCarByScanSuccessFragment.ScanBindActions getEventListener() {
    return mEventListener;
  }

  /**
   * Uses the default binding component. The four-argument overload it calls is deprecated, but
   * this one is not.
   */
  @NonNull
  public static FragmentBindCarByScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindCarByScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindCarByScanSuccessBinding>inflateInternal(inflater, R.layout.fragment_bind_car_by_scan_success, root, attachToRoot, component);
  }

  /**
   * Creates the view hierarchy with no parent and attachToRoot false, leaving the caller to add
   * the root to a container.
   */
  @NonNull
  public static FragmentBindCarByScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindCarByScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindCarByScanSuccessBinding>inflateInternal(inflater, R.layout.fragment_bind_car_by_scan_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_bind_car_by_scan_success instead of inflating a
   * new hierarchy.
   */
  public static FragmentBindCarByScanSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCarByScanSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBindCarByScanSuccessBinding)bind(component, view, R.layout.fragment_bind_car_by_scan_success);
  }
}
