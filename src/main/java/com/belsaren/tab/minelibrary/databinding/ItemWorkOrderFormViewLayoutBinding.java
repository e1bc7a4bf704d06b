/*
 * Holds typed references to the root LinearLayout of item_work_order_form_view_layout and its
 * fifteen named children: one FrameLayout, two LinearLayouts and twelve TextViews. Both inflate
 * overloads funnel into bind. bind looks up every id in a fixed order and builds the binding only
 * when all fifteen are found. Because every field is final and non-null, a caller can write to any
 * of these views straight after binding without checking for null.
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

public final class ItemWorkOrderFormViewLayoutBinding implements ViewBinding {
  /**
   * Inflated top view, returned by getRoot and used as the search root for every lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCutOffRule;

  @NonNull
  public final LinearLayout llEndContentMain;

  @NonNull
  public final LinearLayout llTypeMain;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvDealerCode;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderAfterTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegisterphone;

  /**
   * Reachable only through bind, which passes views it has already checked for null. The argument
   * order must match the field order in that call.
   */
  private ItemWorkOrderFormViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCutOffRule, @NonNull LinearLayout llEndContentMain,
      @NonNull LinearLayout llTypeMain, @NonNull TextView tvBelong, @NonNull TextView tvCarInfo,
      @NonNull TextView tvDealerCode, @NonNull TextView tvDealerName, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvOrderAfterTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvPhone,
      @NonNull TextView tvRegisterphone) {
    this.rootView = rootView;
    this.flCutOffRule = flCutOffRule;
    this.llEndContentMain = llEndContentMain;
    this.llTypeMain = llTypeMain;
    this.tvBelong = tvBelong;
    this.tvCarInfo = tvCarInfo;
    this.tvDealerCode = tvDealerCode;
    this.tvDealerName = tvDealerName;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrderAfterTime = tvOrderAfterTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPhone = tvPhone;
    this.tvRegisterphone = tvRegisterphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderFormViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderFormViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The addView below does it only when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_work_order_form_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderFormViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so breaking out leaves the first failing id in place.
    // For example, if tv_money is missing, id is R.id.tv_money, and tv_name through
    // tv_registerphone are never searched.
    missingId: {
      // The search is scoped to rootView, so an id name that another layout also uses resolves to
      // this layout's own child.
      id = R.id.fl_cut_off_rule;
      FrameLayout flCutOffRule = ViewBindings.findChildViewById(rootView, id);
      if (flCutOffRule == null) {
        break missingId;
      }

      id = R.id.ll_end_content_main;
      LinearLayout llEndContentMain = ViewBindings.findChildViewById(rootView, id);
      if (llEndContentMain == null) {
        break missingId;
      }

      id = R.id.ll_type_main;
      LinearLayout llTypeMain = ViewBindings.findChildViewById(rootView, id);
      if (llTypeMain == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_carInfo;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_dealerCode;
      TextView tvDealerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerCode == null) {
        break missingId;
      }

      id = R.id.tv_dealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id names mix underscore and camel-case styles, for example tv_order_after_time next to
      // tv_orderTime. Each must match the layout's id exactly, or the lookup returns null and bind
      // throws.
      id = R.id.tv_order_after_time;
      TextView tvOrderAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAfterTime == null) {
        break missingId;
      }

      id = R.id.tv_orderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_orderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_registerphone;
      TextView tvRegisterphone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterphone == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemWorkOrderFormViewLayoutBinding((LinearLayout) rootView, flCutOffRule,
          llEndContentMain, llTypeMain, tvBelong, tvCarInfo, tvDealerCode, tvDealerName, tvMoney,
          tvName, tvOrderAfterTime, tvOrderNo, tvOrderTime, tvOrderType, tvPhone, tvRegisterphone);
    }
    // Turns the numeric id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
