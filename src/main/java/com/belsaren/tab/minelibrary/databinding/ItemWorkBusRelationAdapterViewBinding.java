/*
 * Holds the root LinearLayout of item_work_bus_relation_adapter_view and eight TextViews found
 * inside it, so a caller can set them all without repeated view searches. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and then calls bind. bind resolves
 * each required id in turn and either constructs the binding or throws, naming the first id it
 * could not find.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkBusRelationAdapterViewBinding implements ViewBinding {
  /**
   * Private root, exposed typed as LinearLayout through getRoot; the cast in bind fixes that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvIntendedModel;

  @NonNull
  public final TextView tvItemBehavior;

  @NonNull
  public final TextView tvItemFollowUpStatus;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvItemSource;

  @NonNull
  public final TextView tvUserIphone;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private ItemWorkBusRelationAdapterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvIntendedModel,
      @NonNull TextView tvItemBehavior, @NonNull TextView tvItemFollowUpStatus,
      @NonNull TextView tvItemId, @NonNull TextView tvItemSource, @NonNull TextView tvUserIphone,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvIntendedModel = tvIntendedModel;
    this.tvItemBehavior = tvItemBehavior;
    this.tvItemFollowUpStatus = tvItemFollowUpStatus;
    this.tvItemId = tvItemId;
    this.tvItemSource = tvItemSource;
    this.tvUserIphone = tvUserIphone;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBusRelationAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBusRelationAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the item root, whose layout params come from parent
    // when one is given; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_work_bus_relation_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBusRelationAdapterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so at a break id names exactly the view that was
    // absent. If only tv_user_name is missing, the first seven lookups succeed and the error names
    // tv_user_name.
    missingId: {
      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_intended_model;
      TextView tvIntendedModel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntendedModel == null) {
        break missingId;
      }

      id = R.id.tv_item_behavior;
      TextView tvItemBehavior = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBehavior == null) {
        break missingId;
      }

      id = R.id.tv_item_follow_up_status;
      TextView tvItemFollowUpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFollowUpStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_id;
      TextView tvItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemId == null) {
        break missingId;
      }

      id = R.id.tv_item_source;
      TextView tvItemSource = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSource == null) {
        break missingId;
      }

      id = R.id.tv_user_iphone;
      TextView tvUserIphone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIphone == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ItemWorkBusRelationAdapterViewBinding((LinearLayout) rootView, tvCreateTime,
          tvIntendedModel, tvItemBehavior, tvItemFollowUpStatus, tvItemId, tvItemSource,
          tvUserIphone, tvUserName);
    }
    // id here is always the first missing one in lookup order; it becomes the resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
