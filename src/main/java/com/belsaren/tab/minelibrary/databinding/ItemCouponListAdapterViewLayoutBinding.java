/*
 * Binds the item_coupon_list_adapter_view_layout layout, a LinearLayout root holding one
 * ItemCouponListView child, so list items can reach that custom view directly. Both inflate
 * overloads end in bind. Bind verifies the child exists and otherwise throws with the missing
 * resource name. Instances come only from these static factories because the constructor is
 * private.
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

/**
 * A view binding class for the layout item_coupon_list_adapter_view_layout.
 */
public final class ItemCouponListAdapterViewLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Holds the descendant with ID item_coupon_list_view, typed as the library's custom
     * ItemCouponListView.
     */
    @NonNull public final ItemCouponListView couponListView;

    private ItemCouponListAdapterViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ItemCouponListView itemCouponListView) {
        this.rootView = rootView;
        this.couponListView = itemCouponListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponListAdapterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates detached with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponListAdapterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment follows under attachToParent, which
        // must be false when parent is null.
        View root = inflater.inflate(R.layout.item_coupon_list_adapter_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponListAdapterViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to item_coupon_list_view for the message
        // below.
        missingId: {
            id = R.id.item_coupon_list_view;
            ItemCouponListView itemCouponListView = ViewBindings.findChildViewById(rootView, id);
            if (itemCouponListView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemCouponListAdapterViewLayoutBinding((LinearLayout) rootView,
                    itemCouponListView);
        }
        // On failure the numeric ID becomes its resource name, e.g. a message ending in the
        // package:id/item_coupon_list_view form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
