/*
 * Declares the view fields and the two bindable variables for the new-address screen, built on
 * ViewDataBinding. The constructor takes the layout's views in a fixed parameter order and stores
 * them under descriptive field names. eventListener and viewModel are plain fields with getters
 * and abstract setters. The static inflate and bind methods all resolve to
 * R.layout.activity_new_address and use DataBindingUtil's default component unless one is passed
 * in.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.ielse.view.SwitchView;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.NewAddressActivity;
import com.belsaren.tab.minelibrary.model.MineNewAddressViewModel;

public abstract class ActivityNewAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressDetailEdit;

  @NonNull
  public final TextView addMoreAddressText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView choosePeopleText;

  @Bindable
  public NewAddressActivity.AddressActions eventListener;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @Bindable
  public MineNewAddressViewModel viewModel;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final View titleBarLayout;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Parameter order differs from field order. For example, tv1 to tv7 become firstTextView to
   * seventhTextView, and llTitleBar, typed only as View, becomes titleBarLayout. Callers must pass
   * the views in exactly this order.
   */
  public ActivityNewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddressdetail, EditText etName, EditText etPhone, View llTitleBar, SwitchView switchview,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7,
      TextView tvAddmoreAddress, TextView tvArea, TextView tvChoosepeople) {
    // _localFieldCount, the number of observable fields the binding tracks, is passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetailEdit = etAddressdetail;
    this.addMoreAddressText = tvAddmoreAddress;
    this.areaText = tvArea;
    this.choosePeopleText = tvChoosepeople;
    this.firstTextView = tv1;
    this.fourthTextView = tv4;
    this.fifthTextView = tv5;
    this.nameEdit = etName;
    this.phoneEdit = etPhone;
    this.secondTextView = tv2;
    this.seventhTextView = tv7;
    this.switchView = switchview;
    this.sixthTextView = tv6;
    this.titleBarLayout = llTitleBar;
    this.thirdTextView = tv3;
  }

  @Nullable
  public NewAddressActivity.AddressActions getEventListener() {
    return eventListener;
  }

  public abstract void setEventListener(@Nullable NewAddressActivity.AddressActions eventListener);

  @Nullable
  public MineNewAddressViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable MineNewAddressViewModel viewModel);

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so this type is always tied to activity_new_address.
    return ViewDataBinding.<ActivityNewAddressBinding>inflateInternal(inflater, R.layout.activity_new_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAddressBinding>inflateInternal(inflater, R.layout.activity_new_address, null, false, component);
  }

  public static ActivityNewAddressBinding bind(@NonNull View view) {
    // Delegates using the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ActivityNewAddressBinding)bind(component, view, R.layout.activity_new_address);
  }
}
