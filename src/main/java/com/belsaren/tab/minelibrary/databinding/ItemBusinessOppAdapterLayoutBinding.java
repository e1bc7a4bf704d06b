/*
 * Binds the item_business_opp_adapter_layout layout, a LinearLayout root holding one
 * ItemWorkBusinessOppView child, so an adapter can reach that custom view without repeated
 * lookups. The inflate overloads create the view tree and hand it to bind. Bind either returns a
 * fully populated instance or throws naming the missing ID.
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
import com.belsaren.tab.minelibrary.customizes.ItemWorkBusinessOppView;

/**
 * A view binding class for the layout item_business_opp_adapter_layout.
 */
public final class ItemBusinessOppAdapterLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Holds the descendant with ID item_business_view; its type is the library's custom
     * ItemWorkBusinessOppView.
     */
    @NonNull public final ItemWorkBusinessOppView businessView;

    private ItemBusinessOppAdapterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ItemWorkBusinessOppView itemBusinessView) {
        this.rootView = rootView;
        this.businessView = itemBusinessView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBusinessOppAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessOppAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only to derive layout params; attachment happens on the next lines,
        // and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_business_opp_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessOppAdapterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break here means item_business_view was not found under
        // rootView.
        missingId: {
            id = R.id.item_business_view;
            ItemWorkBusinessOppView itemBusinessView = ViewBindings.findChildViewById(rootView, id);
            if (itemBusinessView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout.
            return new ItemBusinessOppAdapterLayoutBinding((LinearLayout) rootView, itemBusinessView);
        }
        // The ID is resolved to its resource name only on failure, so the success path does no
        // resource lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
