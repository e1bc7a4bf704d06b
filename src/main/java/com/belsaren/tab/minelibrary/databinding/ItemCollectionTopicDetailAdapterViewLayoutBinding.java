/*
 * Binds the item_collection_topic_detail_adapter_view_layout layout, which exposes no child views,
 * so the binding holds only its LinearLayout root. The inflate overloads inflate the layout and
 * pass the result to bind. Bind performs no child lookups and only checks for null before casting.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsaren.tab.minelibrary.R;

/**
 * A view binding class for the layout item_collection_topic_detail_adapter_view_layout.
 */
public final class ItemCollectionTopicDetailAdapterViewLayoutBinding implements ViewBinding {
    /**
     * The only state; no child fields exist for this layout.
     */
    @NonNull private final LinearLayout rootView;

    private ItemCollectionTopicDetailAdapterViewLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionTopicDetailAdapterViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionTopicDetailAdapterViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with false so its layout params are derived while attaching stays under
        // the attachToParent flag; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_collection_topic_detail_adapter_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionTopicDetailAdapterViewLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this explicit check is the only guard, and it reports a
        // null root as a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemCollectionTopicDetailAdapterViewLayoutBinding((LinearLayout) rootView);
    }
}
