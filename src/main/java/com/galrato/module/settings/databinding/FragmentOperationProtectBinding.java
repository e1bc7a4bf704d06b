/*
 * Holds typed references to the views of the fragment_operation_protect layout and the two
 * variables that layout binds: a click handler and a view model. The static inflate and bind
 * methods are the entry points. They pass the layout id and a binding component to
 * ViewDataBinding, which builds the concrete binding and fills the view fields through the
 * constructor. The setters for the two variables are abstract, so a concrete subclass stores them
 * and refreshes the views. The getters just return the last stored value.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.operation.OperationProtectFragment;
import com.galrato.module.settings.viewmodel.OperationProtectViewModel;

/**
 * Callers use this abstract type, while the object returned by inflate or bind is a concrete
 * subclass that supplies the two abstract setters.
 */
public abstract class FragmentOperationProtectBinding extends ViewDataBinding {
  /**
   * Several feature groups repeat a pattern: a ConstraintLayout, a Switch, a TextView and a
   * divider ImageView. Not every group has its own layout; recharge, start, track and vehicle have
   * only the switch, text and image.
   */
  @NonNull
  public final ConstraintLayout airControlLayout;

  @NonNull
  public final Switch airSwitch;

  @NonNull
  public final TextView airText;

  @NonNull
  public final ImageView airLineImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout chargeControlLayout;

  @NonNull
  public final ConstraintLayout controlLayout1;

  @NonNull
  public final ConstraintLayout controlLayout2;

  @NonNull
  public final ConstraintLayout funcLayout;

  @NonNull
  public final ConstraintLayout lightControlLayout;

  @NonNull
  public final Switch lightSwitch;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final ImageView lightLineImage;

  @NonNull
  public final ConstraintLayout lockControlLayout;

  @NonNull
  public final Switch lockSwitch;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final ImageView lockLineImage;

  @NonNull
  public final ImageView rechargeLineImage;

  @NonNull
  public final Switch rechargeSwitch;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final Switch startSwitch;

  @NonNull
  public final TextView startText;

  @NonNull
  public final ImageView startLineImage;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView titleLineImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleHintText;

  @NonNull
  public final Switch trackSwitch;

  @NonNull
  public final TextView trackText;

  @NonNull
  public final ImageView trackLineImage;

  @NonNull
  public final ConstraintLayout trunkControlLayout;

  @NonNull
  public final Switch trunkSwitch;

  @NonNull
  public final TextView trunkText;

  @NonNull
  public final ImageView trunkLineImage;

  @NonNull
  public final Switch vehicleSwitch;

  @NonNull
  public final TextView vehicleText;

  @NonNull
  public final ImageView vehicleLineImage;

  @NonNull
  public final ConstraintLayout whistleControlLayout;

  @NonNull
  public final Switch whistleSwitch;

  @NonNull
  public final TextView whistleText;

  @NonNull
  public final ImageView whistleLineImage;

  @NonNull
  public final ConstraintLayout windowControlLayout;

  @NonNull
  public final Switch windowSwitch;

  @NonNull
  public final TextView windowText;

  @NonNull
  public final ImageView windowLineImage;

  /**
   * This is the click handler the layout binds to. It stays null until setClickHandler is called,
   * so layout expressions that use it must tolerate null.
   */
  @Bindable
  public OperationProtectFragment.ControlClickHandlers mClickHandler;

  /**
   * This is the view model the layout reads its state from. It is null until setViewModel is
   * called.
   */
  @Bindable
  public OperationProtectViewModel mViewModel;

  /**
   * The parameters are grouped by view type rather than by feature, and many share a type. Passing
   * two same-typed views in the wrong order compiles fine but silently swaps which view each field
   * points to.
   */
  public FragmentOperationProtectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout controlLayout1, ConstraintLayout controlLayout2,
      ConstraintLayout airControlLayout, ConstraintLayout chargeControlLayout,
      ConstraintLayout lightControlLayout, ConstraintLayout lockControlLayout,
      ConstraintLayout trunkControlLayout, ConstraintLayout whistleControlLayout,
      ConstraintLayout windowControlLayout, ConstraintLayout funcLayout,
      ConstraintLayout titleLayout, ImageView airLineImage, ImageView backImage,
      ImageView lightLineImage, ImageView lockLineImage, ImageView rechargeLineImage,
      ImageView startLineImage, ImageView titleLineImage, ImageView trackLineImage,
      ImageView trunkLineImage, ImageView vehicleLineImage, ImageView whistleLineImage,
      ImageView windowLineImage, Switch airSwitch, Switch lightSwitch, Switch lockSwitch,
      Switch rechargeSwitch, Switch startSwitch, Switch trackSwitch, Switch trunkSwitch,
      Switch vehicleSwitch, Switch whistleSwitch, Switch windowSwitch, TextView airText,
      TextView lightText, TextView lockText, TextView rechargeText, TextView startText,
      TextView titleText, TextView titleHintText, TextView trackText, TextView trunkText,
      TextView vehicleText, TextView whistleText, TextView windowText) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track. It must be
    // set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.airControlLayout = airControlLayout;
    this.airSwitch = airSwitch;
    this.airText = airText;
    this.airLineImage = airLineImage;
    this.backImage = backImage;
    this.chargeControlLayout = chargeControlLayout;
    this.controlLayout1 = controlLayout1;
    this.controlLayout2 = controlLayout2;
    this.funcLayout = funcLayout;
    this.lightControlLayout = lightControlLayout;
    this.lightSwitch = lightSwitch;
    this.lightText = lightText;
    this.lightLineImage = lightLineImage;
    this.lockControlLayout = lockControlLayout;
    this.lockSwitch = lockSwitch;
    this.lockText = lockText;
    this.lockLineImage = lockLineImage;
    this.rechargeLineImage = rechargeLineImage;
    this.rechargeSwitch = rechargeSwitch;
    this.rechargeText = rechargeText;
    this.startSwitch = startSwitch;
    this.startText = startText;
    this.startLineImage = startLineImage;
    this.titleLayout = titleLayout;
    this.titleLineImage = titleLineImage;
    this.titleText = titleText;
    this.titleHintText = titleHintText;
    this.trackSwitch = trackSwitch;
    this.trackText = trackText;
    this.trackLineImage = trackLineImage;
    this.trunkControlLayout = trunkControlLayout;
    this.trunkSwitch = trunkSwitch;
    this.trunkText = trunkText;
    this.trunkLineImage = trunkLineImage;
    this.vehicleSwitch = vehicleSwitch;
    this.vehicleText = vehicleText;
    this.vehicleLineImage = vehicleLineImage;
    this.whistleControlLayout = whistleControlLayout;
    this.whistleSwitch = whistleSwitch;
    this.whistleText = whistleText;
    this.whistleLineImage = whistleLineImage;
    this.windowControlLayout = windowControlLayout;
    this.windowSwitch = windowSwitch;
    this.windowText = windowText;
    this.windowLineImage = windowLineImage;
  }

  /**
   * This is abstract so the concrete binding can store the handler and schedule a rebind of
   * expressions that depend on it. Assigning mClickHandler directly would skip that rebind.
   */
  public abstract void setClickHandler(@Nullable OperationProtectFragment.ControlClickHandlers clickHandler);

  @Nullable
  public OperationProtectFragment.ControlClickHandlers getClickHandler() {
    // This returns only what the setter last stored; null means no handler has been set yet.
    return mClickHandler;
  }

  /**
   * Like setClickHandler, this is where a new view model is stored and the bound views are marked
   * for refresh. Passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable OperationProtectViewModel viewModel);

  @Nullable
  public OperationProtectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOperationProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the process-wide default binding component, so it yields the same result as the
    // deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view hierarchy has no parent.
    // The caller must add it to a container itself, for example by returning it from a fragment's
    // view creation.
    return ViewDataBinding.<FragmentOperationProtectBinding>inflateInternal(inflater, R.layout.fragment_operation_protect, null, false, component);
  }

  @NonNull
  public static FragmentOperationProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root supplies layout parameters without the
    // view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOperationProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete binding for this layout id. The
    // explicit type argument lets it return FragmentOperationProtectBinding without a cast.
    return ViewDataBinding.<FragmentOperationProtectBinding>inflateInternal(inflater, R.layout.fragment_operation_protect, root, attachToRoot, component);
  }

  /**
   * This binds to a view hierarchy that was already inflated from fragment_operation_protect,
   * using the default component.
   */
  public static FragmentOperationProtectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationProtectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result comes back as ViewDataBinding and is cast here. The cast holds because the layout
    // id passed in is this class's own layout.
    return (FragmentOperationProtectBinding)bind(component, view, R.layout.fragment_operation_protect);
  }
}
