/*
 * Wraps item_work_test_drive_adapter_layout, whose LinearLayout root contains a single
 * ItemWorkTestDriveListView from this library's customizes package. inflate creates the tree and
 * bind resolves that one view by id. bind throws NullPointerException with the id's resource name
 * when the view is absent.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkTestDriveListView;

public final class ItemWorkTestDriveAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ItemWorkTestDriveListView testDriveView;

  private ItemWorkTestDriveAdapterLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ItemWorkTestDriveListView testDriveView) {
    this.rootLayout = rootLayout;
    this.testDriveView = testDriveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWorkTestDriveAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTestDriveAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added to parent
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_work_test_drive_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTestDriveAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_test_drive_view;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class fails here with ClassCastException rather than
      // returning null.
      ItemWorkTestDriveListView testDriveView = ViewBindings.findChildViewById(rootView, id);
      if (testDriveView == null) {
        break missingId;
      }

      return new ItemWorkTestDriveAdapterLayoutBinding((LinearLayout) rootView, testDriveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
