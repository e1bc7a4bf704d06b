/*
 * Binds the bottom popup layout that has a single wheel picker plus close and confirm text views.
 * inflate inflates without attaching, optionally adds the root to the parent, and then delegates
 * to bind. bind resolves four required children in order, and the first one that cannot be found
 * aborts with a NullPointerException carrying its resource name. Instances hold only final view
 * references.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.belsaren.tab.minelibrary.R;

public final class ItemPopBottomSelectThreadWindowLayoutBinding implements ViewBinding {

    /**
     * bind casts the root to RelativeLayout, so getRoot always returns that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout popupMainLayout;

    @NonNull
    public final WheelPicker itemPicker;

    @NonNull
    public final TextView closeView;

    @NonNull
    public final TextView sureView;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemPopBottomSelectThreadWindowLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout popupMainLayout, @NonNull WheelPicker itemPicker,
            @NonNull TextView closeView, @NonNull TextView sureView) {
        this.rootView = rootView;
        this.popupMainLayout = popupMainLayout;
        this.itemPicker = itemPicker;
        this.closeView = closeView;
        this.sureView = sureView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopBottomSelectThreadWindowLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopBottomSelectThreadWindowLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true the parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_pop_bottom_select_thread_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopBottomSelectThreadWindowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block leaving id set to the view that was not
        // found.
        missingId: {
            id = R.id.ll_popup_main;
            LinearLayout popupMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (popupMainLayout == null) {
                break missingId;
            }

            id = R.id.recycler_pop_item;
            WheelPicker itemPicker = ViewBindings.findChildViewById(rootView, id);
            if (itemPicker == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView sureView = ViewBindings.findChildViewById(rootView, id);
            if (sureView == null) {
                break missingId;
            }

            // If the root view is not a RelativeLayout, the cast throws ClassCastException.
            return new ItemPopBottomSelectThreadWindowLayoutBinding((RelativeLayout) rootView,
                    popupMainLayout, itemPicker, closeView, sureView);
        }
        // The numeric id is converted to its resource name so the error identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
