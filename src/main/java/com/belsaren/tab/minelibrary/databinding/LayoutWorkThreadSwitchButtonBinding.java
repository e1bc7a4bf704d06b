/*
 * Holds the no and yes TextViews of a layout whose root is a LinearLayout. Both inflate methods
 * end in bind. bind either returns a complete binding or throws an exception naming the first
 * child that was missing.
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

public final class LayoutWorkThreadSwitchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewNo;

  @NonNull
  public final TextView viewYes;

  private LayoutWorkThreadSwitchButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewNo, @NonNull TextView viewYes) {
    this.rootView = rootView;
    this.viewNo = viewNo;
    this.viewYes = viewYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkThreadSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkThreadSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added to the parent only when asked, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_work_thread_switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkThreadSwitchButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in a fixed order. Example: if view_no is found and view_yes is not, the break
    // leaves id as R.id.view_yes and the message names it.
    missingId: {
      id = R.id.view_no;
      TextView viewNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNo == null) {
        break missingId;
      }

      id = R.id.view_yes;
      TextView viewYes = ViewBindings.findChildViewById(rootView, id);
      if (viewYes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutWorkThreadSwitchButtonBinding((LinearLayout) rootView, viewNo, viewYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
