/*
 * Declares typed references to the nine views of the item_mine_main_garage layout: an add
 * container, a vehicle container, a vehicle image, a type separator image and five text labels. It
 * also holds two bindable variables, a GarageBean and the main fragment's click handler. Its
 * static factories inflate or bind that layout through ViewDataBinding. They return a concrete
 * subclass that implements setGarage and setEventListener.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.GarageBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

public abstract class ItemMineMainGarageBinding extends ViewDataBinding {
  /**
   * Non-null once bound; nothing in this class changes the visibility of this container or of
   * clVehicle.
   */
  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clVehicle;

  @NonNull
  public final ImageView ivGarageVehicle;

  @NonNull
  public final ImageView ivTypeSeparator;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvSetCur;

  @NonNull
  public final TextView tvType;

  /**
   * Holds the value stored by the subclass's setGarage, or null before any call; getGarage simply
   * returns it.
   */
  @Bindable
  public GarageBean garage;

  @Bindable
  public MineMainFragment.ClickHandler eventListener;

  /**
   * Views arrive in the fixed order clAdd, clVehicle, ivGarageVehicle, ivTypeSeparator,
   * tvAuthentication, tvLicense, tvSeeDetail, tvSetCur, tvType. A caller that swapped two of the
   * same type would bind them to the wrong fields with no error.
   */
  public ItemMineMainGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAdd, ConstraintLayout clVehicle, ImageView ivGarageVehicle,
      ImageView ivTypeSeparator, TextView tvAuthentication, TextView tvLicense, TextView tvSeeDetail,
      TextView tvSetCur, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdd = clAdd;
    this.clVehicle = clVehicle;
    this.ivGarageVehicle = ivGarageVehicle;
    this.ivTypeSeparator = ivTypeSeparator;
    this.tvAuthentication = tvAuthentication;
    this.tvLicense = tvLicense;
    this.tvSeeDetail = tvSeeDetail;
    this.tvSetCur = tvSetCur;
    this.tvType = tvType;
  }

  public abstract void setGarage(@Nullable GarageBean garage);

  @Nullable
  public GarageBean getGarage() {
    return garage;
  }

  public abstract void setEventListener(@Nullable MineMainFragment.ClickHandler eventListener);

  @Nullable
  public MineMainFragment.ClickHandler getEventListener() {
    return eventListener;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument form; if attachToRoot is true
   * the layout is added to root.
   */
  @NonNull
  public static ItemMineMainGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied until the caller adds the
   * root somewhere.
   */
  @NonNull
  public static ItemMineMainGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads are marked deprecated and call inflateInternal with
   * item_mine_main_garage.
   */
  @NonNull
  @Deprecated
  public static ItemMineMainGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineMainGarageBinding>inflateInternal(inflater, R.layout.item_mine_main_garage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineMainGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineMainGarageBinding>inflateInternal(inflater, R.layout.item_mine_main_garage, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from item_mine_main_garage, using the default
   * component and cast to this type.
   */
  public static ItemMineMainGarageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineMainGarageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineMainGarageBinding)bind(component, view, R.layout.item_mine_main_garage);
  }
}
