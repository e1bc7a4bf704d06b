/*
 * Binds the item_work_bench_business_layout layout, whose LinearLayout root holds a RelativeLayout
 * (rl_business_main_item) and a title TextView (tv_item_title). Both inflate methods end in bind,
 * and bind can also be called directly on a root inflated elsewhere. bind checks the two children
 * in order, returns a binding only when both are found, and otherwise throws with the name of the
 * first one missing.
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

public final class ItemWorkBenchBusinessLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds R.id.rl_business_main_item; the field name drops the rl_ prefix.
     */
    @NonNull
    public final RelativeLayout businessMainItem;

    /**
     * R.id.tv_item_title is also used by the other work bench item layouts; since the lookup is
     * scoped to this root, each binding gets its own title view.
     */
    @NonNull
    public final TextView itemTitle;

    private ItemWorkBenchBusinessLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlBusinessMainItem, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.businessMainItem = rlBusinessMainItem;
        this.itemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkBenchBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkBenchBusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; the root is attached below when asked, so inflate
        // returns the root itself.
        View root = inflater.inflate(R.layout.item_work_bench_business_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkBenchBusinessLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds that child's id.
        int id;
        missingId:
        {
            // Checked first, so when both children are missing, the message names
            // rl_business_main_item.
            id = R.id.rl_business_main_item;
            RelativeLayout rlBusinessMainItem = ViewBindings.findChildViewById(rootView, id);
            if (rlBusinessMainItem == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemWorkBenchBusinessLayoutBinding((LinearLayout) rootView,
                    rlBusinessMainItem, tvItemTitle);
        }
        // Maps the id left by the break to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
