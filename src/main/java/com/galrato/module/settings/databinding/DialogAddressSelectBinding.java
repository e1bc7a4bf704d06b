/*
 * Declares the typed binding for the dialog_address_select layout: final references to four views
 * found by id, plus a fragment and a view model that the layout's expressions can read. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with this single
 * layout resource. The object returned is a concrete subclass that maps the views and applies the
 * variables. The variable setters are abstract so that subclass can flag what changed and schedule
 * a rebind.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.settings.address.AddressSelectDialogFragment;
import com.galrato.module.settings.viewmodel.AddressSetViewModel;

public abstract class DialogAddressSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Public so the getter and subclass can read it, but assigning it directly skips setFragment, so
   * no dirty flag is set and no rebind is scheduled.
   */
  @Bindable
  public AddressSelectDialogFragment fragment;

  @Bindable
  public AddressSetViewModel viewModel;

  /**
   * The subclass passes in views it has already looked up, so these fields are assigned once and
   * never change. _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * may register.
   */
  public DialogAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLine, TextView tvCancel, TextView tvDelete, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLine = ivLine;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvUpdate = tvUpdate;
  }

  public abstract void setFragment(
      @Nullable AddressSelectDialogFragment fragment);

  @Nullable
  public AddressSelectDialogFragment getFragment() {
    return fragment;
  }

  public abstract void setViewModel(@Nullable AddressSetViewModel viewModel);

  @Nullable
  public AddressSetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the component currently held by DataBindingUtil as the default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, and its layout_
    // attributes have no parent to resolve against.
    return ViewDataBinding.<DialogAddressSelectBinding>inflateInternal(inflater, R.layout.dialog_address_select, null, false, component);
  }

  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root as it is
    // inflated.
    return ViewDataBinding.<DialogAddressSelectBinding>inflateInternal(inflater, R.layout.dialog_address_select, root, attachToRoot, component);
  }

  public static DialogAddressSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddressSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for this view. The cast
    // relies on that mapping.
    return (DialogAddressSelectBinding)bind(component, view, R.layout.dialog_address_select);
  }
}
