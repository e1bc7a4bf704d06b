/*
 * Declares the typed view references for the activity_cancle_account_by_phone layout: one input
 * field, several text views, an image and two plain views. It also declares a bindable handler and
 * view model, whose setters the generated implementation supplies. The static inflate overloads
 * fill in the default binding component where the caller gives none, and both longest forms end in
 * inflateInternal with this layout's id. The bind methods attach a binding to a view that is
 * already inflated. Every view field is final and set once in the constructor, so the view
 * references never change after the binding is built.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.CancleAccountByPhoneActivity;
import com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel;

public abstract class ActivityCancleAccountByPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final TextView loginPasswordText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Public, so generated binding code can read it directly; getEventListener below returns this
   * same reference.
   */
  @Bindable
  public CancleAccountByPhoneActivity.ConfirmHandler eventListener;

  @Bindable
  public MineCancleAccountByPhoneViewModel viewModel;

  /**
   * Each view comes from the mapped bindings array, already cast by the implementation, and is
   * assigned exactly once.
   */
  public ActivityCancleAccountByPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText captchaInput, TextView loginPasswordText, ImageView backImage,
      TextView getCodeText, TextView nextText, TextView phoneText, TextView titleText,
      View firstView, View secondView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaInput = captchaInput;
    this.loginPasswordText = loginPasswordText;
    this.backImage = backImage;
    this.getCodeText = getCodeText;
    this.nextText = nextText;
    this.phoneText = phoneText;
    this.titleText = titleText;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * The getter below returns whatever this setter last stored, or null before the first call.
   */
  public abstract void setEventListener(
      @Nullable CancleAccountByPhoneActivity.ConfirmHandler eventListener);

  @Nullable
  public CancleAccountByPhoneActivity.ConfirmHandler getEventListener() {
    return eventListener;
  }

  /**
   * Accepts null, as its annotation allows; getViewModel then returns null.
   */
  public abstract void setViewModel(
      @Nullable MineCancleAccountByPhoneViewModel viewModel);

  @Nullable
  public MineCancleAccountByPhoneViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCancleAccountByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and delegates to the overload that inflates
    // with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancleAccountByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancleAccountByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below take an explicit component and both end in inflateInternal
    // for this layout.
    return ViewDataBinding.<ActivityCancleAccountByPhoneBinding>inflateInternal(inflater, R.layout.activity_cancle_account_by_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCancleAccountByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancleAccountByPhoneBinding>inflateInternal(inflater, R.layout.activity_cancle_account_by_phone, null, false, component);
  }

  public static ActivityCancleAccountByPhoneBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the overload below passes the layout id
    // so the matching binding is produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancleAccountByPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this binding type.
    return (ActivityCancleAccountByPhoneBinding)bind(component, view, R.layout.activity_cancle_account_by_phone);
  }
}
