/*
 * Declares the binding for the item_mine_garage layout. It holds final references to the nine
 * views the layout exposes and two bindable variables: the GarageBean shown and the
 * MineClickHandler that receives clicks. The setters are abstract, so a concrete subclass decides
 * how a new value reaches the views, while the getters just return the stored fields. Static
 * inflate and bind factories create instances from R.layout.item_mine_garage, either by inflating
 * fresh views or by wrapping a view already inflated from that layout.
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
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.MineFragment;

public abstract class ItemMineGarageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBindVehicle;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clVehicle;

  @NonNull
  public final ImageView ivGarageVehicle;

  @NonNull
  public final ImageView ivTypeSeparator;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvSetCur;

  @NonNull
  public final TextView tvType;

  /**
   * Garage entry the row displays; setItem stores it here and getItem returns it, and it may be
   * null.
   */
  @Bindable
  public GarageBean mItem;

  /**
   * Handler for the row's clicks, stored by setEventListener; may be null.
   */
  @Bindable
  public MineFragment.MineClickHandler mEventListener;

  /**
   * The local field count goes to the base class unchanged, and the views arrive in the order the
   * subclass reads them from its mapped view array, stored without checks.
   */
  public ItemMineGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBindVehicle, ConstraintLayout clAdd, ConstraintLayout clVehicle,
      ImageView ivGarageVehicle, ImageView ivTypeSeparator, TextView tvLicense,
      TextView tvSeeDetail, TextView tvSetCur, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindVehicle = btnBindVehicle;
    this.clAdd = clAdd;
    this.clVehicle = clVehicle;
    this.ivGarageVehicle = ivGarageVehicle;
    this.ivTypeSeparator = ivTypeSeparator;
    this.tvLicense = tvLicense;
    this.tvSeeDetail = tvSeeDetail;
    this.tvSetCur = tvSetCur;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable GarageBean item);

  @Nullable
  public GarageBean getItem() {
    return mItem;
  }

  public abstract void setEventListener(@Nullable MineFragment.MineClickHandler eventListener);

  @Nullable
  public MineFragment.MineClickHandler getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ItemMineGarageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ItemMineGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineGarageBinding>inflateInternal(inflater, R.layout.item_mine_garage, null, false, component);
  }

  @NonNull
  public static ItemMineGarageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the single-argument form, but the caller supplies the parent used for layout params
    // and chooses whether to attach to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static ItemMineGarageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineGarageBinding>inflateInternal(inflater, R.layout.item_mine_garage, root, attachToRoot, component);
  }

  public static ItemMineGarageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineGarageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the cast assumes the view was inflated from
    // item_mine_garage.
    return (ItemMineGarageBinding)bind(component, view, R.layout.item_mine_garage);
  }
}
