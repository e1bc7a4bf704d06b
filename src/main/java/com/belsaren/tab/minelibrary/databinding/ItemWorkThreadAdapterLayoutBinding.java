/*
 * Binds item_work_thread_adapter_layout, whose LinearLayout root holds one ItemWorkThreadView, a
 * custom view from this library. inflate builds the tree and calls bind. bind finds the view by id
 * or throws NullPointerException naming the missing id.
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
import com.belsaren.tab.minelibrary.customizes.ItemWorkThreadView;

public final class ItemWorkThreadAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ItemWorkThreadView threadView;

  private ItemWorkThreadAdapterLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ItemWorkThreadView threadView) {
    this.rootLayout = rootLayout;
    this.threadView = threadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemWorkThreadAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkThreadAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView below is the only attachment step. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_thread_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkThreadAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_work_thread_view;
      ItemWorkThreadView threadView = ViewBindings.findChildViewById(rootView, id);
      if (threadView == null) {
        break missingId;
      }

      // Both casts are checked at run time: a root that is not a LinearLayout, or a view with this
      // id that is not an ItemWorkThreadView, throws ClassCastException.
      return new ItemWorkThreadAdapterLayoutBinding((LinearLayout) rootView, threadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
