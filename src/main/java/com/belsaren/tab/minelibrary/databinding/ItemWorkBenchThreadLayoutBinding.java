/*
 * Binds the item_work_bench_thread_layout layout, a LinearLayout root with a RelativeLayout
 * (rl_thread_main_item) and a title TextView (tv_item_title). Either inflate method creates the
 * root and calls bind; bind also accepts a root inflated elsewhere. bind looks up both children in
 * order, builds the binding when both are present, and otherwise throws, naming the first missing
 * id.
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

public final class ItemWorkBenchThreadLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds R.id.rl_thread_main_item, named without its rl_ prefix.
     */
    @NonNull
    public final RelativeLayout threadMainItem;

    /**
     * The same R.id.tv_item_title appears in the other work bench item layouts, but this lookup
     * only searches below this root.
     */
    @NonNull
    public final TextView itemTitle;

    private ItemWorkBenchThreadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlThreadMainItem, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.threadMainItem = rlThreadMainItem;
        this.itemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkBenchThreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkBenchThreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout root; parent affects only its
        // layout params.
        View root = inflater.inflate(R.layout.item_work_bench_thread_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkBenchThreadLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds that child's id.
        int id;
        missingId:
        {
            // Checked before the title, so when both are missing the message names
            // rl_thread_main_item.
            id = R.id.rl_thread_main_item;
            RelativeLayout rlThreadMainItem = ViewBindings.findChildViewById(rootView, id);
            if (rlThreadMainItem == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // Runs after both lookups succeed; the cast needs the layout root to be a
            // LinearLayout.
            return new ItemWorkBenchThreadLayoutBinding((LinearLayout) rootView,
                    rlThreadMainItem, tvItemTitle);
        }
        // Converts the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
