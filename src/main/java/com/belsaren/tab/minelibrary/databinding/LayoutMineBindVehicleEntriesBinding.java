/*
 * Abstract data-binding class for the vehicle-binding entries layout. It exposes the layout's nine
 * views and a bindable click-handler variable. A concrete subclass supplies setListener and the
 * binding logic. The static inflate and bind methods pass the layout id and the default
 * DataBindingComponent to ViewDataBinding, which builds the concrete instance that callers receive
 * as this type.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

public abstract class LayoutMineBindVehicleEntriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardBindInput;

  @NonNull
  public final ConstraintLayout cardBindScan;

  @NonNull
  public final ImageView ivBindInputCar;

  @NonNull
  public final ImageView ivBindInputIcon;

  @NonNull
  public final ImageView ivBindScanCar;

  @NonNull
  public final ImageView ivBindScanIcon;

  @NonNull
  public final LinearLayout layoutBindVehicleEntries;

  @NonNull
  public final TextView tvBindInput;

  @NonNull
  public final TextView tvBindScan;

  /**
   * Read at click time by the concrete subclass. It may be null, and clicks are then ignored.
   */
  @Bindable
  public MineMainFragment.ClickHandler mListener;

  /**
   * The subclass passes _localFieldCount to ViewDataBinding to size its observable-field tracking.
   * The view arguments come from the subclass's mapped bindings array.
   */
  public LayoutMineBindVehicleEntriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardBindInput, ConstraintLayout cardBindScan,
      ImageView ivBindInputCar, ImageView ivBindInputIcon, ImageView ivBindScanCar,
      ImageView ivBindScanIcon, LinearLayout layoutBindVehicleEntries, TextView tvBindInput,
      TextView tvBindScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBindInput = cardBindInput;
    this.cardBindScan = cardBindScan;
    this.ivBindInputCar = ivBindInputCar;
    this.ivBindInputIcon = ivBindInputIcon;
    this.ivBindScanCar = ivBindScanCar;
    this.ivBindScanIcon = ivBindScanIcon;
    this.layoutBindVehicleEntries = layoutBindVehicleEntries;
    this.tvBindInput = tvBindInput;
    this.tvBindScan = tvBindScan;
  }

  /**
   * The implementation stores the handler, notifies observers of the bindable property, and
   * requests a rebind.
   */
  public abstract void setListener(@Nullable MineMainFragment.ClickHandler listener);

  @Nullable
  public MineMainFragment.ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutMineBindVehicleEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation that uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineBindVehicleEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the full overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineBindVehicleEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id, attaches it to root only when attachToRoot is
    // true, and returns the binding typed to this class.
    return ViewDataBinding.<LayoutMineBindVehicleEntriesBinding>inflateInternal(inflater, R.layout.layout_mine_bind_vehicle_entries, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMineBindVehicleEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return ViewDataBinding.<LayoutMineBindVehicleEntriesBinding>inflateInternal(inflater, R.layout.layout_mine_bind_vehicle_entries, null, false, component);
  }

  public static LayoutMineBindVehicleEntriesBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineBindVehicleEntriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (LayoutMineBindVehicleEntriesBinding)bind(component, view, R.layout.layout_mine_bind_vehicle_entries);
  }
}
