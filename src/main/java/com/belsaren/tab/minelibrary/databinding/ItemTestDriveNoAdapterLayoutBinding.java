/*
 * Binds a row layout whose only required child is one text view under a LinearLayout root. inflate
 * inflates without attaching, optionally adds the root to the parent, and calls bind. bind throws
 * a NullPointerException with the id's resource name if that child is absent.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class ItemTestDriveNoAdapterLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView testNoView;

    /**
     * Private; reached only from bind after the text view is found.
     */
    private ItemTestDriveNoAdapterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView testNoView) {
        this.rootLayout = rootView;
        this.testNoView = testNoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTestDriveNoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestDriveNoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the parent must be non-null, because the root is added by
        // hand.
        View root = inflater.inflate(R.layout.item_test_drive_no_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestDriveNoAdapterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The single lookup either returns the holder or breaks out to the exception below.
        missingId: {
            id = R.id.tv_testNo;
            TextView testNoView = ViewBindings.findChildViewById(rootView, id);
            if (testNoView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the layout root is a
            // LinearLayout.
            return new ItemTestDriveNoAdapterLayoutBinding((LinearLayout) rootView, testNoView);
        }
        // The resource name of the id makes the error message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
