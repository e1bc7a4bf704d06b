/*
 * Holds direct references to the views of the collection message item layout, with no variables or
 * rebinding. inflate inflates the layout and hands the root to bind, which looks up each required
 * child by id in a fixed order and stops at the first one that is missing. The binding is
 * immutable: its fields are set once in the private constructor and only read afterward.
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
 * A view binding class for the layout <code>item_mine_message_collection_layout.xml</code>.
 */
public final class ItemMineMessageCollectionLayoutBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the given view to ConstraintLayout, so it must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icImage;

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

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, which has checked every view is present.
   */
  private ItemMineMessageCollectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icImage, @NonNull ImageView icon, @NonNull LinearLayout topLayout,
      @NonNull TextView commentDesc, @NonNull TextView nickname, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icImage = icImage;
    this.icon = icon;
    this.topLayout = topLayout;
    this.commentDesc = commentDesc;
    this.nickname = nickname;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMessageCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMessageCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the view can be bound before it is added.
    View root = inflater.inflate(R.layout.item_mine_message_collection_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMessageCollectionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump to one error path that reports the id being
    // sought.
    missingId: {
      id = R.id.ic_img;
      // Searches the root's descendants for the id; null means the layout has no such view.
      ImageView icImage = ViewBindings.findChildViewById(rootView, id);
      if (icImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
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

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ItemMineMessageCollectionLayoutBinding((ConstraintLayout) rootView, icImage, icon,
          topLayout, commentDesc, nickname, time, title);
    }
    // Turns the numeric id into its resource name, such as the ll_top entry, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always fails here; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
