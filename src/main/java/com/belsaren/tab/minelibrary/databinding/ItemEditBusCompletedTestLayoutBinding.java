/*
 * Binds the four required child views of item_edit_bus_completed_test_layout (an EditText, a
 * RecyclerView and two TextViews under a LinearLayout root) to typed fields. Both inflate
 * overloads end in bind, which searches for the views in declaration order and builds the instance
 * only when all four are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemEditBusCompletedTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvTestdrive;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvSelectTestDriveList;

  private ItemEditBusCompletedTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull RecyclerView rvTestdrive,
      @NonNull TextView tvContentNum, @NonNull TextView tvSelectTestDriveList) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvTestdrive = rvTestdrive;
    this.tvContentNum = tvContentNum;
    this.tvSelectTestDriveList = tvSelectTestDriveList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBusCompletedTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBusCompletedTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's own root, which bind needs;
    // attaching happens next if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_edit_bus_completed_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBusCompletedTestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: with et_content and rv_testdrive present but tv_contentNum absent, the third
      // check breaks with id set to R.id.tv_contentNum, and tv_select_test_drive_list is never
      // looked up.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_testdrive;
      RecyclerView rvTestdrive = ViewBindings.findChildViewById(rootView, id);
      if (rvTestdrive == null) {
        break missingId;
      }

      id = R.id.tv_contentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_select_test_drive_list;
      TextView tvSelectTestDriveList = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTestDriveList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups pass.
      return new ItemEditBusCompletedTestLayoutBinding((LinearLayout) rootView, etContent,
          rvTestdrive, tvContentNum, tvSelectTestDriveList);
    }
    // Converts the int id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
