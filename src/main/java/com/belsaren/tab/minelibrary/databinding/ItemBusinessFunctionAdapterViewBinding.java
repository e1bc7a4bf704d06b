/*
 * Wraps the inflated item_business_function_adapter_view layout, whose root is a RelativeLayout,
 * and exposes its icon ImageView and name TextView as final fields. Both inflate overloads funnel
 * into bind. Bind looks up each required child by ID in a fixed order and throws when one is
 * absent, so any instance it returns has every field non-null. The constructor is private, so
 * these static factories are the only way to get an instance.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

/**
 * A view binding class for the layout item_business_function_adapter_view.
 */
public final class ItemBusinessFunctionAdapterViewBinding implements ViewBinding {
    /**
     * Private so callers reach the root only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull private final RelativeLayout rootView;

    /**
     * Holds the descendant with ID iv_work_function_icon; assigned once from bind's lookup.
     */
    @NonNull public final ImageView workFunctionIcon;

    /**
     * Holds the descendant with ID tv_function_name.
     */
    @NonNull public final TextView functionName;

    private ItemBusinessFunctionAdapterViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView
            ivWorkFunctionIcon, @NonNull TextView tvFunctionName) {
        this.rootView = rootView;
        this.workFunctionIcon = ivWorkFunctionIcon;
        this.functionName = tvFunctionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBusinessFunctionAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessFunctionAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // attaching; the attach is done separately below, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_business_function_adapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessFunctionAdapterViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error path with id still holding
        // the ID being searched; the icon is checked before the name, so if both are absent only
        // the icon's ID is reported.
        missingId: {
            id = R.id.iv_work_function_icon;
            ImageView ivWorkFunctionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkFunctionIcon == null) {
                break missingId;
            }

            id = R.id.tv_function_name;
            TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionName == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ItemBusinessFunctionAdapterViewBinding((RelativeLayout) rootView, ivWorkFunctionIcon, tvFunctionName);
        }
        // Converts the numeric ID to its full resource name, e.g. a missing name view yields a
        // message ending in the package:id/tv_function_name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
