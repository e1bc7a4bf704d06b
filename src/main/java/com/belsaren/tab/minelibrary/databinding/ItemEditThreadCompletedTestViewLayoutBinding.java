/*
 * Holds typed references to the views of the item_edit_thread_completed_test_view_layout layout:
 * an EditText, a LinearLayout, a RecyclerView and three TextViews. Callers do not need their own
 * lookups. Both inflate overloads funnel into bind, which finds each child by id, and the private
 * constructor stores the results. getRoot returns the LinearLayout the layout was inflated as.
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

public final class ItemEditThreadCompletedTestViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llFollower;

  @NonNull
  public final RecyclerView rvTestdrive;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvSelectTestDriveList;

  /**
   * Only bind calls this, and only after all six children were found, so every field is non-null
   * once the object exists.
   */
  private ItemEditThreadCompletedTestViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llFollower,
      @NonNull RecyclerView rvTestdrive, @NonNull TextView tvContentNum,
      @NonNull TextView tvFollower, @NonNull TextView tvSelectTestDriveList) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llFollower = llFollower;
    this.rvTestdrive = rvTestdrive;
    this.tvContentNum = tvContentNum;
    this.tvFollower = tvFollower;
    this.tvSelectTestDriveList = tvSelectTestDriveList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditThreadCompletedTestViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditThreadCompletedTestViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself rather than
    // the parent. A given parent still supplies layout params. Adding the root by hand afterwards
    // keeps the result the same View that bind receives.
    View root = inflater.inflate(R.layout.item_edit_thread_completed_test_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditThreadCompletedTestViewLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching. On the first null, the break jumps past the return
    // with id still naming that view. For example, a layout lacking tv_follower fails after four
    // successful lookups and reports tv_follower.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_follower;
      LinearLayout llFollower = ViewBindings.findChildViewById(rootView, id);
      if (llFollower == null) {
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

      id = R.id.tv_follower;
      TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tv_select_test_drive_list;
      TextView tvSelectTestDriveList = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTestDriveList == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemEditThreadCompletedTestViewLayoutBinding((LinearLayout) rootView, etContent,
          llFollower, rvTestdrive, tvContentNum, tvFollower, tvSelectTestDriveList);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
