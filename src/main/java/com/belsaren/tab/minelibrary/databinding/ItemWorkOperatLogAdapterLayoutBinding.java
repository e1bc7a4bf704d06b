/*
 * Holds typed references to the root LinearLayout and the children of
 * item_work_operat_log_adapter_layout: one FrameLayout, two LinearLayouts and four TextViews. The
 * inflate overloads build the views and hand the root to bind. bind finds each child by id in a
 * fixed order and either returns a complete binding or throws an exception that names the first id
 * it could not find.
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

public final class ItemWorkOperatLogAdapterLayoutBinding implements ViewBinding {
  /**
   * The inflated top view, which getRoot returns. It is the view to attach or display.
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
  public final TextView tvChannel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so all eight fields are
   * non-null and fixed for the life of the binding.
   */
  private ItemWorkOperatLogAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCutOffRule, @NonNull LinearLayout llEndContentMain,
      @NonNull LinearLayout llTypeMain, @NonNull TextView tvChannel, @NonNull TextView tvContent,
      @NonNull TextView tvOperator, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flCutOffRule = flCutOffRule;
    this.llEndContentMain = llEndContentMain;
    this.llTypeMain = llTypeMain;
    this.tvChannel = tvChannel;
    this.tvContent = tvContent;
    this.tvOperator = tvOperator;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOperatLogAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOperatLogAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the view itself. This keeps
    // attaching in one place, the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_operat_log_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOperatLogAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break carries the id of the first view not found.
    // For example, if tv_content is missing, id holds R.id.tv_content and tv_operator and tv_time
    // are never searched.
    missingId: {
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

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemWorkOperatLogAdapterLayoutBinding((LinearLayout) rootView, flCutOffRule,
          llEndContentMain, llTypeMain, tvChannel, tvContent, tvOperator, tvTime);
    }
    // Resolves the numeric id to its full resource name so the exception text shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
