/*
 * Holds direct references to the views of the comments message item layout, without variables or
 * rebinding. inflate creates the layout and passes the root to bind, which finds five required
 * children by id and fails at the first one absent. Fields are assigned once in the private
 * constructor and never change.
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

/**
 * A view binding class for the layout <code>item_mine_message_comments_layout.xml</code>.
 */
public final class ItemMineMessageCommentsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView commentDesc;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  /**
   * Private so only bind, after checking all views exist, can create an instance.
   */
  private ItemMineMessageCommentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout topLayout, @NonNull TextView commentDesc,
      @NonNull TextView nickname, @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.topLayout = topLayout;
    this.commentDesc = commentDesc;
    this.nickname = nickname;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMessageCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMessageCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below when asked, so bind always runs on a
    // detached root.
    View root = inflater.inflate(R.layout.item_mine_message_comments_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMessageCommentsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup below sets id first, so a break leaves the missing view's id in place for the
    // message.
    missingId: {
      id = R.id.iv_icon;
      // Null means no descendant of the root carries this id.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      TextView commentDesc = ViewBindings.findChildViewById(rootView, id);
      if (commentDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ItemMineMessageCommentsLayoutBinding((ConstraintLayout) rootView, icon, topLayout,
          commentDesc, nickname, time);
    }
    // The resource name makes the message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind fails rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
