/*
 * Binds the thirteen child views of item_work_test_drive_view_layout, which has a LinearLayout
 * root. The children are a FrameLayout, two LinearLayouts and ten TextViews. inflate always routes
 * through bind, which looks up each id in a fixed order and stops at the first one that is not
 * found. That id's resource name is then thrown in a NullPointerException, so callers get either a
 * complete binding or an exception, never a partial one.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkTestDriveViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout cutOffRuleLayout;

  @NonNull
  public final LinearLayout endContentLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView carSeriesText;

  @NonNull
  public final TextView dealerCodeText;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final TextView ifNoDirectlyText;

  @NonNull
  public final TextView registerPhoneText;

  @NonNull
  public final TextView submitTimeText;

  @NonNull
  public final TextView subscribePhoneText;

  @NonNull
  public final TextView testDriveEndTimeText;

  @NonNull
  public final TextView testDriveTypeText;

  @NonNull
  public final TextView testOrderNumText;

  /**
   * Private and reached only from bind after every lookup has succeeded, so each stored reference
   * is non-null.
   */
  private ItemWorkTestDriveViewLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout cutOffRuleLayout, @NonNull LinearLayout endContentLayout,
      @NonNull LinearLayout typeLayout, @NonNull TextView carSeriesText,
      @NonNull TextView dealerCodeText, @NonNull TextView dealerNameText,
      @NonNull TextView ifNoDirectlyText, @NonNull TextView registerPhoneText,
      @NonNull TextView submitTimeText, @NonNull TextView subscribePhoneText,
      @NonNull TextView testDriveEndTimeText, @NonNull TextView testDriveTypeText,
      @NonNull TextView testOrderNumText) {
    this.rootLayout = rootLayout;
    this.cutOffRuleLayout = cutOffRuleLayout;
    this.endContentLayout = endContentLayout;
    this.typeLayout = typeLayout;
    this.carSeriesText = carSeriesText;
    this.dealerCodeText = dealerCodeText;
    this.dealerNameText = dealerNameText;
    this.ifNoDirectlyText = ifNoDirectlyText;
    this.registerPhoneText = registerPhoneText;
    this.submitTimeText = submitTimeText;
    this.subscribePhoneText = subscribePhoneText;
    this.testDriveEndTimeText = testDriveEndTimeText;
    this.testDriveTypeText = testDriveTypeText;
    this.testOrderNumText = testOrderNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWorkTestDriveViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTestDriveViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent serves only for layout params.
    // Attaching happens by hand below, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_work_test_drive_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTestDriveViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before the lookup, so a break carries the failing id out of the block. The
    // checks run fl_, ll_, then tv_ in name order. If tv_car_series and tv_submit_time are both
    // absent, only tv_car_series is reported.
    missingId: {
      id = R.id.fl_cut_off_rule;
      FrameLayout cutOffRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutOffRuleLayout == null) {
        break missingId;
      }

      id = R.id.ll_end_content_main;
      LinearLayout endContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (endContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_type_main;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.tv_car_series;
      TextView carSeriesText = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesText == null) {
        break missingId;
      }

      id = R.id.tv_dealer_code;
      TextView dealerCodeText = ViewBindings.findChildViewById(rootView, id);
      if (dealerCodeText == null) {
        break missingId;
      }

      id = R.id.tv_dealer_name;
      TextView dealerNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameText == null) {
        break missingId;
      }

      id = R.id.tv_if_no_directly;
      TextView ifNoDirectlyText = ViewBindings.findChildViewById(rootView, id);
      if (ifNoDirectlyText == null) {
        break missingId;
      }

      // The id entry is tv_register_mobilePhone while the field is registerPhoneText. Renaming the
      // id in the layout means changing this reference, not the field.
      id = R.id.tv_register_mobilePhone;
      TextView registerPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView submitTimeText = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeText == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_phone;
      TextView subscribePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (subscribePhoneText == null) {
        break missingId;
      }

      id = R.id.tv_test_drive_end_time;
      TextView testDriveEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (testDriveEndTimeText == null) {
        break missingId;
      }

      id = R.id.tv_test_drive_type;
      TextView testDriveTypeText = ViewBindings.findChildViewById(rootView, id);
      if (testDriveTypeText == null) {
        break missingId;
      }

      id = R.id.tv_test_order_num;
      TextView testOrderNumText = ViewBindings.findChildViewById(rootView, id);
      if (testOrderNumText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException for any other root
      // type. The argument order must match the constructor exactly, since most parameters share
      // the TextView type and a swap would still compile.
      return new ItemWorkTestDriveViewLayoutBinding((LinearLayout) rootView, cutOffRuleLayout,
          endContentLayout, typeLayout, carSeriesText, dealerCodeText, dealerNameText,
          ifNoDirectlyText, registerPhoneText, submitTimeText, subscribePhoneText,
          testDriveEndTimeText, testDriveTypeText, testOrderNumText);
    }
    // Only reached by a break. The message uses the full resource name, which is easier to trace
    // than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
