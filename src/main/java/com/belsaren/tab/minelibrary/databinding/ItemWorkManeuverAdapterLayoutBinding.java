/*
 * Binds item_work_maneuver_adapter_layout: a LinearLayout root plus a FrameLayout, two
 * LinearLayouts and six TextViews found by id, so callers can update them directly. inflate builds
 * the tree from the resource and calls bind. bind resolves the nine ids in order and either builds
 * the binding with all references non-null or throws naming the first id absent.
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

public final class ItemWorkManeuverAdapterLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields hold different view types; each must match the type of the view under its id, or the
   * lookup's cast fails in bind.
   */
  @NonNull
  public final FrameLayout flCutOffRule;

  @NonNull
  public final LinearLayout llEndContentMain;

  @NonNull
  public final LinearLayout llTypeMain;

  @NonNull
  public final TextView tvAddphone;

  @NonNull
  public final TextView tvBelong;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegisterphone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all nine views were found.
   */
  private ItemWorkManeuverAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCutOffRule, @NonNull LinearLayout llEndContentMain,
      @NonNull LinearLayout llTypeMain, @NonNull TextView tvAddphone, @NonNull TextView tvBelong,
      @NonNull TextView tvName, @NonNull TextView tvRegisterphone, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCutOffRule = flCutOffRule;
    this.llEndContentMain = llEndContentMain;
    this.llTypeMain = llTypeMain;
    this.tvAddphone = tvAddphone;
    this.tvBelong = tvBelong;
    this.tvName = tvName;
    this.tvRegisterphone = tvRegisterphone;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkManeuverAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout params are derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkManeuverAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; adding it afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_maneuver_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkManeuverAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups go container views first, then TextViews. If fl_cut_off_rule is present but
    // ll_end_content_main is not, the block exits with id set to ll_end_content_main and the
    // remaining seven ids are not searched.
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

      id = R.id.tv_addphone;
      TextView tvAddphone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddphone == null) {
        break missingId;
      }

      id = R.id.tv_belong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_registerphone;
      TextView tvRegisterphone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterphone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ItemWorkManeuverAdapterLayoutBinding((LinearLayout) rootView, flCutOffRule,
          llEndContentMain, llTypeMain, tvAddphone, tvBelong, tvName, tvRegisterphone, tvTime,
          tvTitle);
    }
    // id is the first missing view's id, turned into its package:id/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
