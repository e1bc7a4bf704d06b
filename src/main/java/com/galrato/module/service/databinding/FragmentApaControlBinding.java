/*
 * Declares the typed view fields and the bindable click-handler variable for the
 * fragment_apa_control layout, plus static helpers that inflate that layout or bind an already
 * inflated view. Each helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_apa_control, and the concrete class returned supplies setListener and the
 * click wiring. The views are fixed at construction, and only listener changes afterwards, through
 * setListener.
 */
package com.galrato.module.service.databinding;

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

import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.ApaControlFragment;

public abstract class FragmentApaControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView authorizeForwardIcon;

  @NonNull
  public final ImageView authorizeSecondForwardIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView homeVehicleIcon;

  @NonNull
  public final ImageView ignitionLineIcon;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final Switch ignitionSwitch;

  @NonNull
  public final TextView authorizeTitleView;

  @NonNull
  public final TextView authorizeSecondTitleView;

  @NonNull
  public final TextView ignitionView;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  /**
   * The concrete class reads this on every click; set it through setListener so the change is also
   * reported under BR.eventListener, rather than by assigning the field.
   */
  @Bindable
  public ApaControlFragment.ApaControlClickHandler listener;

  /**
   * Receives the views already located in the inflated layout; _localFieldCount is the number of
   * observed fields the subclass tracks, zero for FragmentApaControlBindingImpl.
   */
  public FragmentApaControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout titleLayout,
      ImageView authorizeForwardIcon, ImageView authorizeSecondForwardIcon, ImageView backIcon,
      ImageView editIcon, ImageView homeVehicleIcon, ImageView ignitionLineIcon,
      ConstraintLayout switchLayout, Switch ignitionSwitch, TextView authorizeTitleView,
      TextView authorizeSecondTitleView, TextView ignitionView, TextView stateView, TextView tipView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.authorizeForwardIcon = authorizeForwardIcon;
    this.authorizeSecondForwardIcon = authorizeSecondForwardIcon;
    this.backIcon = backIcon;
    this.editIcon = editIcon;
    this.homeVehicleIcon = homeVehicleIcon;
    this.ignitionLineIcon = ignitionLineIcon;
    this.switchLayout = switchLayout;
    this.ignitionSwitch = ignitionSwitch;
    this.authorizeTitleView = authorizeTitleView;
    this.authorizeSecondTitleView = authorizeSecondTitleView;
    this.ignitionView = ignitionView;
    this.stateView = stateView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Nullable
  public ApaControlFragment.ApaControlClickHandler getListener() {
    return listener;
  }

  /**
   * FragmentApaControlBindingImpl stores the handler and marks the binding dirty; with a null
   * handler its taps do nothing.
   */
  public abstract void setListener(
      @Nullable ApaControlFragment.ApaControlClickHandler listener);

  @NonNull
  public static FragmentApaControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means no layout params from a container are applied to the inflated root.
    return ViewDataBinding.<FragmentApaControlBinding>inflateInternal(inflater, R.layout.fragment_apa_control, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentApaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form with the container so layout params come from it; attachToRoot decides whether
    // the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentApaControlBinding>inflateInternal(inflater, R.layout.fragment_apa_control, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from fragment_apa_control, such as a fragment's root.
   */
  public static FragmentApaControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApaControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Deprecated form that takes an explicit binding component; the one-argument bind passes the
    // default one here.
    return (FragmentApaControlBinding)bind(bindingComponent, view, R.layout.fragment_apa_control);
  }
}
