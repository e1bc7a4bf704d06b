/*
 * Binds the views of the item_mine_message_news_layout layout to typed fields, so callers can
 * reach them without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up each of the eight child views by id in a fixed order and hands them,
 * with the root, to the private constructor. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that id's resource. A layout edit that drops or renames one of these
 * ids therefore fails at bind time, not at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemMineMessageNewsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated row; it is kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout newsDetailLayout;

  @NonNull
  public final ConstraintLayout publishInformLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView publishInformImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView publishInformDesText;

  @NonNull
  public final TextView publishInformTimeText;

  private ItemMineMessageNewsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNewsdetail, @NonNull ConstraintLayout clPublishinform,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPublishinform,
      @NonNull LinearLayout llTop, @NonNull TextView tvNickname,
      @NonNull TextView tvPublishinformDes, @NonNull TextView tvPublishinformTime) {
    this.rootView = rootView;
    // Parameter names follow the layout ids while the fields use readable names; the argument
    // order here must match the call in bind.
    this.newsDetailLayout = clNewsdetail;
    this.publishInformLayout = clPublishinform;
    this.iconImage = ivIcon;
    this.publishInformImage = ivPublishinform;
    this.topLayout = llTop;
    this.nicknameText = tvNickname;
    this.publishInformDesText = tvPublishinformDes;
    this.publishInformTimeText = tvPublishinformTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMessageNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; this suits
    // callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMessageNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the returned
    // view is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_mine_message_news_layout, parent, false);
    if (attachToParent) {
      // Attaching is done explicitly and only on request, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMessageNewsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so a break carries out the id that failed. For example, if
    // iv_icon is absent, the first two lookups succeed, id holds R.id.iv_icon, and the message
    // names that resource.
    missingId: {
      id = R.id.cl_newsdetail;
      ConstraintLayout clNewsdetail = ViewBindings.findChildViewById(rootView, id);
      if (clNewsdetail == null) {
        break missingId;
      }

      id = R.id.cl_publishinform;
      ConstraintLayout clPublishinform = ViewBindings.findChildViewById(rootView, id);
      if (clPublishinform == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_publishinform;
      ImageView ivPublishinform = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishinform == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_publishinform_des;
      TextView tvPublishinformDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishinformDes == null) {
        break missingId;
      }

      id = R.id.tv_publishinform_time;
      TextView tvPublishinformTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishinformTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ItemMineMessageNewsLayoutBinding((LinearLayout) rootView, clNewsdetail,
          clPublishinform, ivIcon, ivPublishinform, llTop, tvNickname, tvPublishinformDes,
          tvPublishinformTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
