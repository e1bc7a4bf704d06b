/*
 * Gives typed access to the views of the fragment_bind_car_by_phone layout and holds the two
 * variables its expressions read: a PhoneBindActions listener and a BindCarByPhoneViewModel. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. Each therefore returns the concrete subclass that the data binding library maps to the
 * layout, such as FragmentBindCarByPhoneBindingImpl. Callers set the listener and the view model
 * through the abstract setters, and the subclass implements them so that a change marks the
 * binding dirty and requests a rebind.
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
import com.galrato.module.mine.ui.bind.BindCarByPhoneFragment;
import com.galrato.module.mine.viewmodel.BindCarByPhoneViewModel;

public abstract class FragmentBindCarByPhoneBinding extends ViewDataBinding {
  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ConstraintLayout clPhoneEntry;

  @NonNull
  public final ConstraintLayout clVinEntry;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageStepOne;

  @NonNull
  public final ImageView imageStepTwo;

  @NonNull
  public final ImageView imageStepThree;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView backButton;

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
   * The subclass reads this field at each click. Assign it through setEventListener rather than
   * directly, because only the setter notifies property observers and requests a rebind.
   */
  @Bindable
  public BindCarByPhoneFragment.PhoneBindActions mEventListener;

  /**
   * Supplies the phone, VIN and code LiveData that the layout shows. Writing the field directly
   * skips the dirty bit and the LiveData re-registration that setViewModel triggers.
   */
  @Bindable
  public BindCarByPhoneViewModel mViewModel;

  /**
   * Receives views that the subclass has already looked up from its mapped bindings array, for
   * example btnBind from slot 8, and stores them unchanged. _localFieldCount is the number of
   * observable fields the subclass tracks, which is 3 in FragmentBindCarByPhoneBindingImpl.
   */
  public FragmentBindCarByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaselineLayout baseline, Button btnBind, ConstraintLayout clPhoneEntry,
      ConstraintLayout clVinEntry, LinearLayout contentLayout, ImageView imageStepOne,
      ImageView imageStepTwo, ImageView imageStepThree, ConstraintLayout titleBar,
      ImageView backButton, TextView titleText, ImageView carIcon, TextView tipText,
      ImageView topImage, TextView hintText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.btnBind = btnBind;
    this.clPhoneEntry = clPhoneEntry;
    this.clVinEntry = clVinEntry;
    this.contentLayout = contentLayout;
    this.imageStepOne = imageStepOne;
    this.imageStepTwo = imageStepTwo;
    this.imageStepThree = imageStepThree;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.titleText = titleText;
    this.carIcon = carIcon;
    this.tipText = tipText;
    this.topImage = topImage;
    this.hintText = hintText;
    this.phoneText = phoneText;
  }

  public abstract void setEventListener(@Nullable BindCarByPhoneFragment.PhoneBindActions eventListener);

  @Nullable
  public BindCarByPhoneFragment.PhoneBindActions getEventListener() {
    return mEventListener;
  }

  public abstract void setViewModel(@Nullable BindCarByPhoneViewModel viewModel);

  @Nullable
  public BindCarByPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default binding component and attaches it to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentBindCarByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindCarByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindCarByPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_car_by_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentBindCarByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindCarByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindCarByPhoneBinding>inflateInternal(inflater, R.layout.fragment_bind_car_by_phone, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_bind_car_by_phone instead of inflating a
   * new hierarchy.
   */
  public static FragmentBindCarByPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCarByPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindCarByPhoneBinding)bind(component, view, R.layout.fragment_bind_car_by_phone);
  }
}
