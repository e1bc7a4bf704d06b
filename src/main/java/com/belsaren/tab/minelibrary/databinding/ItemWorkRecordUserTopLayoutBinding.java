/*
 * Holds typed references to item_work_record_user_top_layout: its root LinearLayout plus an
 * ImageView, a LinearLayout and five TextViews. The root is also exposed as llItemMainView. The
 * inflate overloads build the views and pass the root to bind. bind finds the children by id in a
 * fixed order and throws, naming the id, when one is missing.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkRecordUserTopLayoutBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot. It is the same object as llItemMainView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llCall;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot refer to one
   * view.
   */
  @NonNull
  public final LinearLayout llItemMainView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTypeIdText;

  @NonNull
  public final TextView tvTypeLeadId;

  @NonNull
  public final TextView tvUserid;

  /**
   * Called only from bind, with rootView passed for both rootView and llItemMainView.
   */
  private ItemWorkRecordUserTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSex, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llItemMainView, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTypeIdText, @NonNull TextView tvTypeLeadId, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.llCall = llCall;
    this.llItemMainView = llItemMainView;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTypeIdText = tvTypeIdText;
    this.tvTypeLeadId = tvTypeLeadId;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkRecordUserTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkRecordUserTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_work_record_user_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkRecordUserTopLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break reports the first missing view. For example, if
    // tv_state is absent, id holds R.id.tv_state and the type and user id lookups are skipped.
    missingId: {
      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, so id is not changed here and this
      // step cannot cause a break. If the root is not a LinearLayout, the cast throws a
      // ClassCastException.
      LinearLayout llItemMainView = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type_id_text;
      TextView tvTypeIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeIdText == null) {
        break missingId;
      }

      id = R.id.tv_type_lead_id;
      TextView tvTypeLeadId = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLeadId == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      return new ItemWorkRecordUserTopLayoutBinding((LinearLayout) rootView, ivSex, llCall,
          llItemMainView, tvName, tvState, tvTypeIdText, tvTypeLeadId, tvUserid);
    }
    // Resolves the numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
