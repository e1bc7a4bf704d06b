/*
 * Wraps the item_history_cpupon_adapter_layout layout, whose only required child is an
 * ItemCouponListView, in a binding object. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and pass it to bind. bind looks up the one child and stores
 * it alongside the LinearLayout root.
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
import com.belsaren.tab.minelibrary.customizes.ItemCouponListView;

public final class ItemHistoryCpuponAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemCouponListView itemCouponListView;

  private ItemHistoryCpuponAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCouponListView itemCouponListView) {
    this.rootView = rootView;
    this.itemCouponListView = itemCouponListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCpuponAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCpuponAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_cpupon_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCpuponAdapterLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With a single lookup, the labeled block has one way out. Either the coupon view is found and
    // returned, or id still holds item_coupon_list_view for the exception message.
    missingId: {
      id = R.id.item_coupon_list_view;
      ItemCouponListView itemCouponListView = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemHistoryCpuponAdapterLayoutBinding((LinearLayout) rootView, itemCouponListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
