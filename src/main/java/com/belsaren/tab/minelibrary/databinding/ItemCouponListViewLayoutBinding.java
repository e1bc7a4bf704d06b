/*
 * Wraps one inflated coupon list item layout, whose root is a ConstraintLayout, and holds typed
 * references to twenty-nine views found inside it by id. Callers either call inflate, which
 * inflates the layout and passes the new root to bind, or call bind directly on a view tree that
 * already exists. bind looks the views up one at a time in a fixed order and hands them to the
 * private constructor only when every one is found. The first absent id stops the lookup and ends
 * in a NullPointerException that names it. The resulting object is immutable and exposes its root
 * through getRoot.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root view
 * through getRoot.
 */
public final class ItemCouponListViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once from the matching lookup in bind, so a
   * constructed instance never holds a null view.
   */
  @NonNull
  public final ConstraintLayout clConversionView;

  @NonNull
  public final ConstraintLayout clDiscountView;

  @NonNull
  public final ConstraintLayout clFullSubtractionView;

  @NonNull
  public final FrameLayout flShowBottomView;

  @NonNull
  public final ImageView ivArrowCoupon;

  @NonNull
  public final ImageView ivDimensionalCode;

  @NonNull
  public final ImageView ivHistoryType;

  @NonNull
  public final LinearLayout llApplicableStore;

  @NonNull
  public final LinearLayout llBotomShow;

  @NonNull
  public final LinearLayout llCouponDeso;

  @NonNull
  public final LinearLayout llCouponViewBg;

  @NonNull
  public final LinearLayout llExplainIntroduction;

  @NonNull
  public final LinearLayout llFullView;

  @NonNull
  public final LinearLayout llShowBottonView;

  @NonNull
  public final RelativeLayout rlHistoryFrontBg;

  @NonNull
  public final RelativeLayout rlItemMainView;

  @NonNull
  public final RelativeLayout rlStartView;

  /**
   * The binding only stores these TextViews; it never sets their text, visibility or any other
   * content itself.
   */
  @NonNull
  public final TextView tvActivityDeadline;

  @NonNull
  public final TextView tvCouponState;

  @NonNull
  public final TextView tvCouponTitleName;

  @NonNull
  public final TextView tvCouponWriteOffCode;

  @NonNull
  public final TextView tvDiscountMoney;

  @NonNull
  public final TextView tvExplainShow;

  @NonNull
  public final TextView tvFullMoney;

  @NonNull
  public final TextView tvFullValue;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvServiceConditionsDeso;

  @NonNull
  public final TextView tvStoreNum;

  /**
   * Private, so bind is the only way to build an instance; it receives views already checked for
   * null and stores them in the same order bind looks them up.
   */
  private ItemCouponListViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConversionView, @NonNull ConstraintLayout clDiscountView,
      @NonNull ConstraintLayout clFullSubtractionView, @NonNull FrameLayout flShowBottomView,
      @NonNull ImageView ivArrowCoupon, @NonNull ImageView ivDimensionalCode,
      @NonNull ImageView ivHistoryType, @NonNull LinearLayout llApplicableStore,
      @NonNull LinearLayout llBotomShow, @NonNull LinearLayout llCouponDeso,
      @NonNull LinearLayout llCouponViewBg, @NonNull LinearLayout llExplainIntroduction,
      @NonNull LinearLayout llFullView, @NonNull LinearLayout llShowBottonView,
      @NonNull RelativeLayout rlHistoryFrontBg, @NonNull RelativeLayout rlItemMainView,
      @NonNull RelativeLayout rlStartView, @NonNull TextView tvActivityDeadline,
      @NonNull TextView tvCouponState, @NonNull TextView tvCouponTitleName,
      @NonNull TextView tvCouponWriteOffCode, @NonNull TextView tvDiscountMoney,
      @NonNull TextView tvExplainShow, @NonNull TextView tvFullMoney, @NonNull TextView tvFullValue,
      @NonNull TextView tvPublisher, @NonNull TextView tvPublisherName,
      @NonNull TextView tvServiceConditionsDeso, @NonNull TextView tvStoreNum) {
    this.rootView = rootView;
    this.clConversionView = clConversionView;
    this.clDiscountView = clDiscountView;
    this.clFullSubtractionView = clFullSubtractionView;
    this.flShowBottomView = flShowBottomView;
    this.ivArrowCoupon = ivArrowCoupon;
    this.ivDimensionalCode = ivDimensionalCode;
    this.ivHistoryType = ivHistoryType;
    this.llApplicableStore = llApplicableStore;
    this.llBotomShow = llBotomShow;
    this.llCouponDeso = llCouponDeso;
    this.llCouponViewBg = llCouponViewBg;
    this.llExplainIntroduction = llExplainIntroduction;
    this.llFullView = llFullView;
    this.llShowBottonView = llShowBottonView;
    this.rlHistoryFrontBg = rlHistoryFrontBg;
    this.rlItemMainView = rlItemMainView;
    this.rlStartView = rlStartView;
    this.tvActivityDeadline = tvActivityDeadline;
    this.tvCouponState = tvCouponState;
    this.tvCouponTitleName = tvCouponTitleName;
    this.tvCouponWriteOffCode = tvCouponWriteOffCode;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvExplainShow = tvExplainShow;
    this.tvFullMoney = tvFullMoney;
    this.tvFullValue = tvFullValue;
    this.tvPublisher = tvPublisher;
    this.tvPublisherName = tvPublisherName;
    this.tvServiceConditionsDeso = tvServiceConditionsDeso;
    this.tvStoreNum = tvStoreNum;
  }

  /**
   * Returns the root with its narrower ConstraintLayout type rather than plain View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds to a view tree that is already inflated, such as a recycled item view; rootView must be
   * a ConstraintLayout that contains every required id, or this throws.
   */
  @NonNull
  public static ItemCouponListViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // The labeled block gives all failures a single exit: any null lookup breaks out of it, skips
    // the return, and falls through to the error code below with id still holding the id that
    // failed.
    missingId: {
      id = R.id.cl_conversion_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches; its generic result is assigned to the declared type, so a view of
      // another class under this id fails here with a ClassCastException.
      ConstraintLayout clConversionView = ViewBindings.findChildViewById(rootView, id);
      if (clConversionView == null) {
        break missingId;
      }

      id = R.id.cl_discount_view;
      ConstraintLayout clDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountView == null) {
        break missingId;
      }

      id = R.id.cl_full_subtraction_view;
      ConstraintLayout clFullSubtractionView = ViewBindings.findChildViewById(rootView, id);
      if (clFullSubtractionView == null) {
        break missingId;
      }

      id = R.id.fl_show_bottom_view;
      FrameLayout flShowBottomView = ViewBindings.findChildViewById(rootView, id);
      if (flShowBottomView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_coupon;
      ImageView ivArrowCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCoupon == null) {
        break missingId;
      }

      id = R.id.iv_dimensional_code;
      ImageView ivDimensionalCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDimensionalCode == null) {
        break missingId;
      }

      id = R.id.iv_history_type;
      ImageView ivHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryType == null) {
        break missingId;
      }

      id = R.id.ll_applicable_store;
      LinearLayout llApplicableStore = ViewBindings.findChildViewById(rootView, id);
      if (llApplicableStore == null) {
        break missingId;
      }

      id = R.id.ll_botom_show;
      LinearLayout llBotomShow = ViewBindings.findChildViewById(rootView, id);
      if (llBotomShow == null) {
        break missingId;
      }

      id = R.id.ll_coupon_deso;
      LinearLayout llCouponDeso = ViewBindings.findChildViewById(rootView, id);
      if (llCouponDeso == null) {
        break missingId;
      }

      id = R.id.ll_coupon_view_bg;
      LinearLayout llCouponViewBg = ViewBindings.findChildViewById(rootView, id);
      if (llCouponViewBg == null) {
        break missingId;
      }

      id = R.id.ll_explain_introduction;
      LinearLayout llExplainIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llExplainIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_full_view;
      LinearLayout llFullView = ViewBindings.findChildViewById(rootView, id);
      if (llFullView == null) {
        break missingId;
      }

      id = R.id.ll_show_botton_view;
      LinearLayout llShowBottonView = ViewBindings.findChildViewById(rootView, id);
      if (llShowBottonView == null) {
        break missingId;
      }

      id = R.id.rl_history_front_bg;
      RelativeLayout rlHistoryFrontBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryFrontBg == null) {
        break missingId;
      }

      // Views found before a failing lookup are simply dropped; bind keeps no partial result, so a
      // caller gets either a complete binding or an exception.
      id = R.id.rl_item_main_view;
      RelativeLayout rlItemMainView = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMainView == null) {
        break missingId;
      }

      id = R.id.rl_start_view;
      RelativeLayout rlStartView = ViewBindings.findChildViewById(rootView, id);
      if (rlStartView == null) {
        break missingId;
      }

      id = R.id.tv_activity_deadline;
      TextView tvActivityDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDeadline == null) {
        break missingId;
      }

      id = R.id.tv_coupon_state;
      TextView tvCouponState = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponState == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title_name;
      TextView tvCouponTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitleName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_write_off_code;
      TextView tvCouponWriteOffCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponWriteOffCode == null) {
        break missingId;
      }

      id = R.id.tv_discount_money;
      TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_explain_show;
      TextView tvExplainShow = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainShow == null) {
        break missingId;
      }

      id = R.id.tv_full_money;
      TextView tvFullMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFullMoney == null) {
        break missingId;
      }

      id = R.id.tv_full_value;
      TextView tvFullValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullValue == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_publisher_name;
      TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tv_service_conditions_deso;
      TextView tvServiceConditionsDeso = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceConditionsDeso == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-nine ids resolved.
      id = R.id.tv_store_num;
      TextView tvStoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNum == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a ConstraintLayout; a root of another type
      // throws ClassCastException here even when every child id was found.
      return new ItemCouponListViewLayoutBinding((ConstraintLayout) rootView, clConversionView,
          clDiscountView, clFullSubtractionView, flShowBottomView, ivArrowCoupon, ivDimensionalCode,
          ivHistoryType, llApplicableStore, llBotomShow, llCouponDeso, llCouponViewBg,
          llExplainIntroduction, llFullView, llShowBottonView, rlHistoryFrontBg, rlItemMainView,
          rlStartView, tvActivityDeadline, tvCouponState, tvCouponTitleName, tvCouponWriteOffCode,
          tvDiscountMoney, tvExplainShow, tvFullMoney, tvFullValue, tvPublisher, tvPublisherName,
          tvServiceConditionsDeso, tvStoreNum);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/entry name, for example the entry tv_coupon_state if that was the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ItemCouponListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ItemCouponListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, leaving the attach to the explicit addView below.
    View root = inflater.inflate(R.layout.item_coupon_list_view_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, before binding runs.
      parent.addView(root);
    }
    // Because binding runs after attaching, a missing id still throws, but by then the root has
    // already been added to parent.
    return bind(root);
  }
}
