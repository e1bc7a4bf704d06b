/*
 * Wraps item_work_order_form_adapter_layout, whose root LinearLayout holds a single
 * ItemOrderFormView. The inflate overloads build the views and pass the root to bind. bind either
 * returns a binding holding both views or throws with the name of the missing id.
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
import com.belsaren.tab.minelibrary.customizes.ItemOrderFormView;

public final class ItemWorkOrderFormAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemOrderFormView itemOrderFormView;

  private ItemWorkOrderFormAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOrderFormView itemOrderFormView) {
    this.rootView = rootView;
    this.itemOrderFormView = itemOrderFormView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderFormAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderFormAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_work_order_form_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderFormAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_order_form_view;
      // findChildViewById is generic, so if the view with this id is not an ItemOrderFormView, the
      // assignment throws a ClassCastException rather than returning null.
      ItemOrderFormView itemOrderFormView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderFormView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemWorkOrderFormAdapterLayoutBinding((LinearLayout) rootView, itemOrderFormView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
