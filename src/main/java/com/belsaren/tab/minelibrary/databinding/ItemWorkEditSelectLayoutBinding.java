/*
 * Binds item_work_edit_select_layout, whose root is itself the RecyclerView, so bind does no id
 * search and has no missing-view path. inflate creates the view and passes it to bind.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkEditSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; exposed under its own name for callers.
   */
  @NonNull
  public final RecyclerView recyclerSelectView;

  private ItemWorkEditSelectLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerSelectView) {
    this.rootView = rootView;
    this.recyclerSelectView = recyclerSelectView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkEditSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkEditSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_edit_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkEditSelectLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means a layout whose root is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView recyclerSelectView = (RecyclerView) rootView;

    return new ItemWorkEditSelectLayoutBinding((RecyclerView) rootView, recyclerSelectView);
  }
}
