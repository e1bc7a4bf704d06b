/*
 * Binds four required TextViews of item_edit_f_up_next_test_layout, under a LinearLayout root, to
 * typed fields. inflate creates the views and hands the root to bind. bind finds each TextView in
 * a fixed order and returns a new instance only if none is missing; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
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

public final class ItemEditFUpNextTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNextFollowUpContent;

  @NonNull
  public final TextView tvNextFollowUpTime;

  @NonNull
  public final TextView tvSelectCarType;

  @NonNull
  public final TextView tvTestTime;

  /**
   * Private; only bind creates instances, after its null checks.
   */
  private ItemEditFUpNextTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNextFollowUpContent, @NonNull TextView tvNextFollowUpTime,
      @NonNull TextView tvSelectCarType, @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.tvNextFollowUpContent = tvNextFollowUpContent;
    this.tvNextFollowUpTime = tvNextFollowUpTime;
    this.tvSelectCarType = tvSelectCarType;
    this.tvTestTime = tvTestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFUpNextTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFUpNextTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root for bind; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_edit_f_up_next_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFUpNextTestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if tv_next_followUp_content and tv_next_followUp_time exist but
      // tv_select_car_type does not, id stays R.id.tv_select_car_type at the break and tv_testTime
      // is not searched.
      id = R.id.tv_next_followUp_content;
      TextView tvNextFollowUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowUpContent == null) {
        break missingId;
      }

      id = R.id.tv_next_followUp_time;
      TextView tvNextFollowUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowUpTime == null) {
        break missingId;
      }

      id = R.id.tv_select_car_type;
      TextView tvSelectCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCarType == null) {
        break missingId;
      }

      id = R.id.tv_testTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      // The LinearLayout cast is applied last, once all four TextViews are found.
      return new ItemEditFUpNextTestLayoutBinding((LinearLayout) rootView, tvNextFollowUpContent,
          tvNextFollowUpTime, tvSelectCarType, tvTestTime);
    }
    // getResourceName gives the readable id name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
