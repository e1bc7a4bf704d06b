/*
 * Declares the typed binding for the vehicle authorize add layout, with static factories that
 * inflate R.layout.activity_vehicle_authorize_add or wrap a view already inflated from it. The
 * plain inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ...WithComponent methods. Those methods call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;

public abstract class ActivityVehicleAuthorizeAddBinding extends ViewDataBinding {
  @NonNull
  public static ActivityVehicleAuthorizeAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVehicleAuthorizeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root at once; the layout params come
    // from root when it is given.
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVehicleAuthorizeAddBinding bind(@NonNull View view) {
    // For a view that was already inflated; no new views are created.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleAuthorizeAddBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    return (ActivityVehicleAuthorizeAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vehicle_authorize_add, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleAuthorizeAddBinding inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    return (ActivityVehicleAuthorizeAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vehicle_authorize_add, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  public static ActivityVehicleAuthorizeAddBinding bindWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityVehicleAuthorizeAddBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_vehicle_authorize_add);
  }

  public ActivityVehicleAuthorizeAddBinding(@Nullable Object dataBindingComponent,
      @NonNull View root, int localFieldCount) {
    // The subclass passes 0 here, because it observes no local fields.
    super(dataBindingComponent, root, localFieldCount);
  }
}
