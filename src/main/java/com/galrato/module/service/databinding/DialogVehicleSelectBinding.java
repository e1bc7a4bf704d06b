/*
 * Holds the vehicle selection dialog's views and its fragment variable. It offers static ways to
 * inflate R.layout.dialog_vehicle_select or to bind an existing view to it. A subclass passes in
 * two TextView buttons, a RecyclerView and a title through the constructor and implements
 * setFragment. getFragment returns whatever that setter stored.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.VehicleSelectDialogFragment;

public abstract class DialogVehicleSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The list view, received as clItem. The subclass fills it from the layout id cl_item.
   */
  @NonNull
  public final RecyclerView vehicleList;

  /**
   * Received as tvTitle.
   */
  @NonNull
  public final TextView title;

  @Bindable
  public VehicleSelectDialogFragment mFragment;

  /**
   * Two parameters take new names on assignment: clItem becomes vehicleList and tvTitle becomes
   * title. The two button TextViews must be passed cancel first and confirm second, or their
   * fields refer to the wrong buttons.
   */
  public DialogVehicleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, RecyclerView clItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.vehicleList = clItem;
    this.title = tvTitle;
  }

  public abstract void setFragment(@Nullable VehicleSelectDialogFragment fragment);

  @Nullable
  public VehicleSelectDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogVehicleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVehicleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehicleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVehicleSelectBinding>inflateInternal(inflater, R.layout.dialog_vehicle_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVehicleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVehicleSelectBinding>inflateInternal(inflater, R.layout.dialog_vehicle_select, null, false, component);
  }

  public static DialogVehicleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVehicleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this layout id, so the view should come from dialog_vehicle_select.
    return (DialogVehicleSelectBinding)bind(component, view, R.layout.dialog_vehicle_select);
  }
}
