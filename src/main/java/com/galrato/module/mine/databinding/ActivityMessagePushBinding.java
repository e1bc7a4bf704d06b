/*
 * Base binding for the message-push settings layout. It exposes non-null references to the
 * layout's containers, divider images, switches, a seek bar, text views and title bar, plus two
 * bindable variables: a MessagePushViewModel and a MessagePushActivity.ClickHandler. A subclass
 * finds the views, passes them to the constructor in a fixed order and implements both setters.
 * Callers obtain an instance through inflate or bind, which resolve R.layout.activity_message_push
 * through the library. This class sets no listeners and reads no view state; it only holds
 * references.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.message.MessagePushActivity;
import com.galrato.module.mine.viewmodel.MessagePushViewModel;

public abstract class ActivityMessagePushBinding extends ViewDataBinding {
  /**
   * The first twelve ConstraintLayout fields come from the first twelve constructor arguments, in
   * the same order. Four more ConstraintLayouts appear further down the list.
   */
  @NonNull
  public final ConstraintLayout airConTaskSetUpLayout;

  @NonNull
  public final ConstraintLayout chargeCompleteLayout;

  @NonNull
  public final ConstraintLayout chargeEndLayout;

  @NonNull
  public final ConstraintLayout chargeStartLayout;

  @NonNull
  public final ConstraintLayout batteryRemindLayout;

  @NonNull
  public final ConstraintLayout batteryRemind2Layout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout vehicleRemindLayout;

  @NonNull
  public final ConstraintLayout vehicleRemind2Layout;

  @NonNull
  public final ConstraintLayout electricFenceSetUpLayout;

  @NonNull
  public final ConstraintLayout flowSetUpLayout;

  /**
   * backButton and the eight ...Line images after it come from ivBack through ivStopLine, in
   * order.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView completeLine;

  @NonNull
  public final ImageView flameoutLine;

  @NonNull
  public final ImageView flawLine;

  @NonNull
  public final ImageView ignitionLine;

  @NonNull
  public final ImageView mapLine;

  @NonNull
  public final ImageView otaLine;

  @NonNull
  public final ImageView startLine;

  @NonNull
  public final ImageView stopLine;

  /**
   * Fields follow the constructor's order, which runs alphabetically by parameter name rather than
   * grouping by view type. That is why a layout sits between the images and the seek bar.
   */
  @NonNull
  public final ConstraintLayout receiveMessLayout;

  /**
   * batterySeekBar and progressText are plain references; nothing in this class ties the seek
   * bar's progress to that text.
   */
  @NonNull
  public final SeekBar batterySeekBar;

  @NonNull
  public final ConstraintLayout softUpgradeSetUpLayout;

  /**
   * Field names differ from their source parameters: for example, switchAir fills
   * switchAirConditionTask and switchAll fills switchAllowResetMessPush. Match fields to arguments
   * by position, not by name.
   */
  @NonNull
  public final Switch switchAirConditionTask;

  @NonNull
  public final Switch switchAllowResetMessPush;

  @NonNull
  public final Switch switchBatteryRemind;

  @NonNull
  public final Switch switchChargeComplete;

  @NonNull
  public final Switch switchChargeStartPush;

  @NonNull
  public final Switch switchChargeStopPush;

  @NonNull
  public final Switch switchFlameoutPush;

  @NonNull
  public final Switch switchFlawPush;

  @NonNull
  public final Switch switchIgnitionPush;

  @NonNull
  public final Switch switchMapUpdate;

  @NonNull
  public final Switch switchOtaUpdate;

  /**
   * titleBar is the only RelativeLayout here and is assigned from titleLl.
   */
  @NonNull
  public final RelativeLayout titleBar;

  /**
   * The fourteen TextView fields, airText through titleText, take tvAir through tvTitle in order.
   */
  @NonNull
  public final TextView airText;

  @NonNull
  public final TextView allHintText;

  @NonNull
  public final TextView allTitleText;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView chargeCompleteText;

  @NonNull
  public final TextView chargeStartText;

  @NonNull
  public final TextView chargeStopText;

  @NonNull
  public final TextView flameoutText;

  @NonNull
  public final TextView flawText;

  @NonNull
  public final TextView ignitionText;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final TextView otaText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleText;

  /**
   * The last two layouts come from the final two constructor arguments.
   */
  @NonNull
  public final ConstraintLayout vehicleIgnitionLayout;

  @NonNull
  public final ConstraintLayout vehicleStallLayout;

  @Bindable
  public MessagePushViewModel viewModel;

  /**
   * Typed as the nested MessagePushActivity.ClickHandler, not as the activity class, so
   * expressions bound to it see only what ClickHandler offers.
   */
  @Bindable
  public MessagePushActivity.ClickHandler activity;

  /**
   * The 52 view arguments are positional. Swapping two arguments of the same type still compiles
   * but puts the wrong view in a field, so the subclass's cast order must match this list exactly.
   */
  public ActivityMessagePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout airConTaskSetUpCl, ConstraintLayout chargeCompleteCl,
      ConstraintLayout chargeEndCl, ConstraintLayout chargeStartCl, ConstraintLayout clBatteryRemind,
      ConstraintLayout clBatteryRemind2, ConstraintLayout clEmpty, ConstraintLayout clTitle,
      ConstraintLayout clVehicleRemind, ConstraintLayout clVehicleRemind2,
      ConstraintLayout electricFenceSetUpCl, ConstraintLayout flowSetUpCl, ImageView ivBack,
      ImageView ivCompleteLine, ImageView ivFlameoutLine, ImageView ivFlawLine,
      ImageView ivIgnitionLine, ImageView ivMapLine, ImageView ivOtaLine, ImageView ivStartLine,
      ImageView ivStopLine, ConstraintLayout receiveMessCl, SeekBar seekBarBattery,
      ConstraintLayout softUpgradeSetUpCl, Switch switchAir, Switch switchAll, Switch switchBattery,
      Switch switchChargeComplete, Switch switchChargeStart, Switch switchChargeStop,
      Switch switchFlameout, Switch switchFlaw, Switch switchIgnition, Switch switchMap,
      Switch switchOta, RelativeLayout titleLl, TextView tvAir, TextView tvAllHint,
      TextView tvAllTitle, TextView tvBattery, TextView tvChargeComplete, TextView tvChargeStart,
      TextView tvChargeStop, TextView tvFlameout, TextView tvFlaw, TextView tvIgnition,
      TextView tvMap, TextView tvOta, TextView tvProgress, TextView tvTitle,
      ConstraintLayout vehicleIgnitionCl, ConstraintLayout vehicleStallCl) {
    // _localFieldCount is forwarded so the library sizes the observer slots the subclass will use.
    // The view fields are assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.airConTaskSetUpLayout = airConTaskSetUpCl;
    this.chargeCompleteLayout = chargeCompleteCl;
    this.chargeEndLayout = chargeEndCl;
    this.chargeStartLayout = chargeStartCl;
    this.batteryRemindLayout = clBatteryRemind;
    this.batteryRemind2Layout = clBatteryRemind2;
    this.emptyLayout = clEmpty;
    this.titleLayout = clTitle;
    this.vehicleRemindLayout = clVehicleRemind;
    this.vehicleRemind2Layout = clVehicleRemind2;
    this.electricFenceSetUpLayout = electricFenceSetUpCl;
    this.flowSetUpLayout = flowSetUpCl;
    this.backButton = ivBack;
    this.completeLine = ivCompleteLine;
    this.flameoutLine = ivFlameoutLine;
    this.flawLine = ivFlawLine;
    this.ignitionLine = ivIgnitionLine;
    this.mapLine = ivMapLine;
    this.otaLine = ivOtaLine;
    this.startLine = ivStartLine;
    this.stopLine = ivStopLine;
    this.receiveMessLayout = receiveMessCl;
    this.batterySeekBar = seekBarBattery;
    this.softUpgradeSetUpLayout = softUpgradeSetUpCl;
    this.switchAirConditionTask = switchAir;
    this.switchAllowResetMessPush = switchAll;
    this.switchBatteryRemind = switchBattery;
    this.switchChargeComplete = switchChargeComplete;
    this.switchChargeStartPush = switchChargeStart;
    this.switchChargeStopPush = switchChargeStop;
    this.switchFlameoutPush = switchFlameout;
    this.switchFlawPush = switchFlaw;
    this.switchIgnitionPush = switchIgnition;
    this.switchMapUpdate = switchMap;
    this.switchOtaUpdate = switchOta;
    this.titleBar = titleLl;
    this.airText = tvAir;
    this.allHintText = tvAllHint;
    this.allTitleText = tvAllTitle;
    this.batteryText = tvBattery;
    this.chargeCompleteText = tvChargeComplete;
    this.chargeStartText = tvChargeStart;
    this.chargeStopText = tvChargeStop;
    this.flameoutText = tvFlameout;
    this.flawText = tvFlaw;
    this.ignitionText = tvIgnition;
    this.mapText = tvMap;
    this.otaText = tvOta;
    this.progressText = tvProgress;
    this.titleText = tvTitle;
    this.vehicleIgnitionLayout = vehicleIgnitionCl;
    this.vehicleStallLayout = vehicleStallCl;
  }

  /**
   * Abstract so the subclass can mark this variable dirty and request a rebind. The getter below
   * just returns the field, even before that rebind runs.
   */
  public abstract void setViewModel(@Nullable MessagePushViewModel viewModel);

  @Nullable
  public MessagePushViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Same contract as setViewModel, for the click handler variable.
   */
  public abstract void setActivity(@Nullable MessagePushActivity.ClickHandler activity);

  @Nullable
  public MessagePushActivity.ClickHandler getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // params for the inflated views.
    return ViewDataBinding.<ActivityMessagePushBinding>inflateInternal(inflater, R.layout.activity_message_push, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<ActivityMessagePushBinding>inflateInternal(inflater, R.layout.activity_message_push, null, false, component);
  }

  public static ActivityMessagePushBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessagePushBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast, so the view must come from activity_message_push for the cast
    // to hold.
    return (ActivityMessagePushBinding)bind(component, view, R.layout.activity_message_push);
  }
}
