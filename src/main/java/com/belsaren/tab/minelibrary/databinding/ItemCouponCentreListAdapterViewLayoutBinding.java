/*
 * Binds the item_coupon_centre_list_adapter_view_layout layout, a LinearLayout root wrapping one
 * ItemCouponCenterListView child, for use as an adapter item. The inflate overloads create the
 * view tree and pass it to bind. Bind either returns an instance with the child set or throws
 * naming the missing ID. The private constructor makes these static factories the only entry
 * points.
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
import com.belsaren.tab.minelibrary.customizes.ItemCouponCenterListView;

/**
 * A view binding class for the layout item_coupon_centre_list_adapter_view_layout.
 */
public final class ItemCouponCentreListAdapterViewLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Holds the descendant with ID item_coupon_center_view, typed as the library's custom
     * ItemCouponCenterListView.
     */
    @NonNull public final ItemCouponCenterListView couponCenterView;

    private ItemCouponCentreListAdapterViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ItemCouponCenterListView itemCouponCenterView) {
        this.rootView = rootView;
        this.couponCenterView = itemCouponCenterView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponCentreListAdapterViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params from a container and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponCentreListAdapterViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false derives layout params from parent while deferring attachment
        // to the flag below; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon_centre_list_adapter_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponCentreListAdapterViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Single required child, so a break here can only mean item_coupon_center_view was not
        // found under rootView.
        missingId: {
            id = R.id.item_coupon_center_view;
            ItemCouponCenterListView itemCouponCenterView = ViewBindings.findChildViewById(rootView, id);
            if (itemCouponCenterView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemCouponCentreListAdapterViewLayoutBinding((LinearLayout) rootView,
                    itemCouponCenterView);
        }
        // Looked up only on failure so the message names the ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
