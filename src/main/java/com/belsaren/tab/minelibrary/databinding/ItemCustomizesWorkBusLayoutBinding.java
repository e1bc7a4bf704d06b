/*
 * Binds a work item layout whose LinearLayout root holds a custom ItemWorkTaskView and a
 * RecyclerView. inflate builds the view tree and delegates to bind, which creates the binding only
 * when both ids are found and otherwise throws a NullPointerException naming the missing one.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkTaskView;

public final class ItemCustomizesWorkBusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own view class, so the view under item_work_task_view must be that
   * class or a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ItemWorkTaskView itemWorkTaskView;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerOppFunction;

  private ItemCustomizesWorkBusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWorkTaskView itemWorkTaskView, @NonNull RecyclerView recyclerOppFunction) {
    this.rootView = rootView;
    this.itemWorkTaskView = itemWorkTaskView;
    this.recyclerOppFunction = recyclerOppFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizesWorkBusLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is named in the exception.
    int id;
    // If item_work_task_view is missing, recycler_opp_function is never looked up and the
    // exception names item_work_task_view.
    missingId: {
      id = R.id.item_work_task_view;
      ItemWorkTaskView itemWorkTaskView = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkTaskView == null) {
        break missingId;
      }

      id = R.id.recycler_opp_function;
      RecyclerView recyclerOppFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOppFunction == null) {
        break missingId;
      }

      return new ItemCustomizesWorkBusLayoutBinding((LinearLayout) rootView, itemWorkTaskView,
          recyclerOppFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCustomizesWorkBusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizesWorkBusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent here only shapes the layout params.
    View root = inflater.inflate(R.layout.item_customizes_work_bus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
