/*
 * Holds typed references to the views of item_work_search_text_view_layout, which has a
 * LinearLayout root and one RelativeLayout child. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up the child by id and throws NullPointerException naming that id
 * when the child is absent, so an instance always has both references set.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkSearchTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlSearchView;

  private ItemWorkSearchTextViewLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlSearchView) {
    this.rootLayout = rootLayout;
    this.rlSearchView = rlSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWorkSearchTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkSearchTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent supplies only layout params;
    // attaching is done by hand below. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_work_search_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkSearchTextViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Any break jumps past the constructor call to the error code after the block, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.rl_search_view;
      RelativeLayout rlSearchView = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemWorkSearchTextViewLayoutBinding((LinearLayout) rootView, rlSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
