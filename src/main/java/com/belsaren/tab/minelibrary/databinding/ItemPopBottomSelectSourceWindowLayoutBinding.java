/*
 * Binds the bottom popup layout that holds two wheel pickers and close and confirm text views.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * then calls bind. bind looks up each required child by id in a fixed order and builds the holder
 * only when all five are found. Otherwise it throws a NullPointerException naming the first id
 * that was missing. The holder keeps only final view references and has no other state.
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

public final class ItemPopBottomSelectSourceWindowLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the inflated root to RelativeLayout, so the layout's root
     * must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout popupMainLayout;

    @NonNull
    public final WheelPicker firstItemPicker;

    @NonNull
    public final WheelPicker secondItemPicker;

    @NonNull
    public final TextView closeView;

    @NonNull
    public final TextView sureView;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private ItemPopBottomSelectSourceWindowLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout popupMainLayout, @NonNull WheelPicker firstItemPicker,
            @NonNull WheelPicker secondItemPicker, @NonNull TextView closeView,
            @NonNull TextView sureView) {
        this.rootView = rootView;
        this.popupMainLayout = popupMainLayout;
        this.firstItemPicker = firstItemPicker;
        this.secondItemPicker = secondItemPicker;
        this.closeView = closeView;
        this.sureView = sureView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopBottomSelectSourceWindowLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout params from the XML are not resolved
        // against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopBottomSelectSourceWindowLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses the parent to build layout params. If
        // attachToParent is true, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_pop_bottom_select_source_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopBottomSelectSourceWindowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the missing resource
        // id, and the success path returns from inside.
        missingId: {
            id = R.id.ll_popup_main;
            // findChildViewById searches rootView's descendants for the id.
            LinearLayout popupMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (popupMainLayout == null) {
                break missingId;
            }

            id = R.id.recycler_pop_firstitem;
            WheelPicker firstItemPicker = ViewBindings.findChildViewById(rootView, id);
            if (firstItemPicker == null) {
                break missingId;
            }

            id = R.id.recycler_pop_seconditem;
            WheelPicker secondItemPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondItemPicker == null) {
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

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemPopBottomSelectSourceWindowLayoutBinding((RelativeLayout) rootView,
                    popupMainLayout, firstItemPicker, secondItemPicker, closeView, sureView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
