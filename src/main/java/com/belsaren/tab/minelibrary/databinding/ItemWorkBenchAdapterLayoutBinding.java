/*
 * Binds the item_work_bench_adapter_layout layout, a LinearLayout root with one required
 * FrameLayout child, frame_main_view, which is exposed as frameMainView. Both inflate methods
 * create the root and pass it to bind. bind can also take a root inflated elsewhere, and it throws
 * with the resource name when frame_main_view is absent.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemWorkBenchAdapterLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only from R.id.frame_main_view, and never null once the binding exists.
     */
    @NonNull
    public final FrameLayout frameMainView;

    private ItemWorkBenchAdapterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameMainView) {
        this.rootView = rootView;
        this.frameMainView = frameMainView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWorkBenchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkBenchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by hand when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_work_bench_adapter_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkBenchAdapterLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds that child's id.
        int id;
        missingId:
        {
            id = R.id.frame_main_view;
            FrameLayout frameMainView = ViewBindings.findChildViewById(rootView, id);
            if (frameMainView == null) {
                break missingId;
            }

            // The only successful exit. The cast requires the layout root to be a LinearLayout.
            return new ItemWorkBenchAdapterLayoutBinding((LinearLayout) rootView, frameMainView);
        }
        // Converts the failed id into its full resource name, for example one ending in
        // id/frame_main_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
