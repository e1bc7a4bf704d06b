/*
 * Binds the item_work_bench_coupon_cancellatuon_layout layout, a LinearLayout root holding a
 * RelativeLayout (rl_coupon_main_item) and a title TextView (tv_item_title). Both inflate methods
 * produce the root and pass it to bind, and bind can be used alone on a root inflated elsewhere.
 * bind requires both children, checked in that order, and throws with the resource name of the
 * first one it cannot find.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkBenchCouponCancellatuonLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds R.id.rl_coupon_main_item; the field name omits the rl_ prefix.
     */
    @NonNull
    public final RelativeLayout couponMainItem;

    /**
     * Found by the same R.id.tv_item_title that the other work bench item layouts use; the search
     * is limited to this root.
     */
    @NonNull
    public final TextView itemTitle;

    private ItemWorkBenchCouponCancellatuonLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlCouponMainItem, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.couponMainItem = rlCouponMainItem;
        this.itemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkBenchCouponCancellatuonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkBenchCouponCancellatuonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name is spelled cancellatuon, matching
        // R.layout.item_work_bench_coupon_cancellatuon_layout. parent only supplies layout params,
        // and the root is added below when requested.
        View root = inflater.inflate(R.layout.item_work_bench_coupon_cancellatuon_layout, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkBenchCouponCancellatuonLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds that child's id.
        int id;
        missingId:
        {
            // The first lookup, so it is the one named when both children are missing.
            id = R.id.rl_coupon_main_item;
            RelativeLayout rlCouponMainItem = ViewBindings.findChildViewById(rootView, id);
            if (rlCouponMainItem == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // Reached only when both children exist; a root that is not a LinearLayout fails the
            // cast.
            return new ItemWorkBenchCouponCancellatuonLayoutBinding((LinearLayout) rootView,
                    rlCouponMainItem, tvItemTitle);
        }
        // Gives the exception the full resource name of the id that failed, for example one ending
        // in id/rl_coupon_main_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
