/*
 * Binds item_work_bus_thread_view_adapter: its LinearLayout root and two TextViews looked up by
 * id. inflate creates the tree and passes it to bind; bind returns the binding or throws naming
 * the missing id.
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

public final class ItemWorkBusThreadViewAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBusDes;

  @NonNull
  public final TextView tvBusNum;

  private ItemWorkBusThreadViewAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBusDes, @NonNull TextView tvBusNum) {
    this.rootView = rootView;
    this.tvBusDes = tvBusDes;
    this.tvBusNum = tvBusNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBusThreadViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBusThreadViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item's root is returned; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_bus_thread_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBusThreadViewAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // tv_bus_des is checked before tv_bus_num, so when both are missing the error names
    // tv_bus_des.
    missingId: {
      id = R.id.tv_bus_des;
      TextView tvBusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBusDes == null) {
        break missingId;
      }

      id = R.id.tv_bus_num;
      TextView tvBusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBusNum == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast to succeed.
      return new ItemWorkBusThreadViewAdapterBinding((LinearLayout) rootView, tvBusDes, tvBusNum);
    }
    // Converts the first missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
