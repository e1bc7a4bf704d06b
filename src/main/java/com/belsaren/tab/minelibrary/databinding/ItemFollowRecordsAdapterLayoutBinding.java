/*
 * Gives typed access to the nine child views of the item_follow_records_adapter_layout layout: a
 * FrameLayout, an ImageView, two LinearLayouts, a RelativeLayout and four TextViews. Inflating and
 * wrapping both pass through bind, which resolves every child by id before the private constructor
 * stores them. Callers therefore get either a fully populated binding or an exception. getRoot
 * exposes the LinearLayout root that holds the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemFollowRecordsAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCutOffRule;

  @NonNull
  public final ImageView ivRecordType;

  @NonNull
  public final LinearLayout llContentMain;

  @NonNull
  public final LinearLayout llEndView;

  @NonNull
  public final RelativeLayout rlTypeMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReasonRefusal;

  @NonNull
  public final TextView tvTime;

  /**
   * Fields are assigned one to one from bind's lookups; the constructor does no checks of its own.
   */
  private ItemFollowRecordsAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCutOffRule, @NonNull ImageView ivRecordType,
      @NonNull LinearLayout llContentMain, @NonNull LinearLayout llEndView,
      @NonNull RelativeLayout rlTypeMain, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvReasonRefusal, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flCutOffRule = flCutOffRule;
    this.ivRecordType = ivRecordType;
    this.llContentMain = llContentMain;
    this.llEndView = llEndView;
    this.rlTypeMain = rlTypeMain;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReasonRefusal = tvReasonRefusal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRecordsAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRecordsAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true, the
    // root is then added to parent, so parent must be given in that case because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_follow_records_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRecordsAdapterLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Nine lookups run in order, and the first null breaks out with id set to that view. If both
    // tv_name and tv_time were absent, only tv_name would be reported, since it is looked up
    // first.
    missingId: {
      id = R.id.fl_cut_off_rule;
      FrameLayout flCutOffRule = ViewBindings.findChildViewById(rootView, id);
      if (flCutOffRule == null) {
        break missingId;
      }

      id = R.id.iv_record_type;
      ImageView ivRecordType = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordType == null) {
        break missingId;
      }

      id = R.id.ll_content_main;
      LinearLayout llContentMain = ViewBindings.findChildViewById(rootView, id);
      if (llContentMain == null) {
        break missingId;
      }

      id = R.id.ll_end_view;
      LinearLayout llEndView = ViewBindings.findChildViewById(rootView, id);
      if (llEndView == null) {
        break missingId;
      }

      id = R.id.rl_type_main;
      RelativeLayout rlTypeMain = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeMain == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason_refusal;
      TextView tvReasonRefusal = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonRefusal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root itself must be a LinearLayout for
      // this cast to succeed.
      return new ItemFollowRecordsAdapterLayoutBinding((LinearLayout) rootView, flCutOffRule,
          ivRecordType, llContentMain, llEndView, rlTypeMain, tvContent, tvName, tvReasonRefusal,
          tvTime);
    }
    // Resolves the numeric id to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
