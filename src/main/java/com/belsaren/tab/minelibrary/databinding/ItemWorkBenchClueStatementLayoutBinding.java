/*
 * Binds the item_work_bench_clue_statement_layout layout, a LinearLayout root containing a
 * RelativeLayout (rl_clue_main_item) and a title TextView (tv_item_title). A caller either
 * inflates through one of the inflate methods, which forward the new root to bind, or calls bind
 * with a root it already has. bind finds both children in order and builds the binding only when
 * both exist; otherwise it throws, naming the first missing id.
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

public final class ItemWorkBenchClueStatementLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds R.id.rl_clue_main_item under a name without the rl_ prefix.
     */
    @NonNull
    public final RelativeLayout clueMainItem;

    /**
     * The shared R.id.tv_item_title; the lookup only searches below this binding's root, so the
     * other layouts that use the id do not interfere.
     */
    @NonNull
    public final TextView itemTitle;

    private ItemWorkBenchClueStatementLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlClueMainItem, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.clueMainItem = rlClueMainItem;
        this.itemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkBenchClueStatementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkBenchClueStatementLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the returned view as this layout's root, while
        // parent still provides its layout params.
        View root = inflater.inflate(R.layout.item_work_bench_clue_statement_layout, parent, false);
        if (attachToParent) {
            // parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkBenchClueStatementLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds that child's id.
        int id;
        missingId:
        {
            // Looked up before the title, so if both are absent the exception reports
            // rl_clue_main_item.
            id = R.id.rl_clue_main_item;
            RelativeLayout rlClueMainItem = ViewBindings.findChildViewById(rootView, id);
            if (rlClueMainItem == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // Built only after both lookups succeed; the cast requires a LinearLayout root.
            return new ItemWorkBenchClueStatementLayoutBinding((LinearLayout) rootView,
                    rlClueMainItem, tvItemTitle);
        }
        // Resolves the id from the failed lookup to its full resource name, such as one ending in
        // id/tv_item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
