/*
 * Binds a list row whose only required child is an ItemTestDriveSheetView under a LinearLayout
 * root. inflate inflates without attaching, adds the root to the parent only when asked, and then
 * hands it to bind. bind looks the child up by id and throws a NullPointerException naming the id
 * if it is missing.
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
import com.belsaren.tab.minelibrary.customizes.ItemTestDriveSheetView;

public final class ItemTestDriveSheetListAdapterLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Typed as the custom sheet view, so findChildViewById's generic result is inferred as that
     * class.
     */
    @NonNull
    public final ItemTestDriveSheetView sheetView;

    /**
     * Private; bind creates the holder only after the sheet view is found.
     */
    private ItemTestDriveSheetListAdapterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ItemTestDriveSheetView sheetView) {
        this.rootLayout = rootView;
        this.sheetView = sheetView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTestDriveSheetListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestDriveSheetListAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; with attachToParent true and a null parent,
        // addView throws.
        View root = inflater.inflate(R.layout.item_test_drive_sheet_list_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestDriveSheetListAdapterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the exception with id still set.
        missingId: {
            id = R.id.item_work_thread_view;
            ItemTestDriveSheetView sheetView = ViewBindings.findChildViewById(rootView, id);
            if (sheetView == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new ItemTestDriveSheetListAdapterLayoutBinding((LinearLayout) rootView,
                    sheetView);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
