/*
 * Binds one sign-in reward list row: a content container and two text views under a LinearLayout
 * root. inflate inflates without attaching, adds the root to the parent when requested, and then
 * calls bind. bind finds the three required children in order and throws a NullPointerException
 * naming the first missing id.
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

public final class ItemSignInRewardListBinding implements ViewBinding {

    /**
     * Holds the inflated root, which bind casts to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView pointView;

    @NonNull
    public final TextView timeView;

    /**
     * Private; only bind constructs it, once all three children are resolved.
     */
    private ItemSignInRewardListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView pointView,
            @NonNull TextView timeView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.pointView = pointView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSignInRewardListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignInRewardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately, so a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.item_sign_in_reward_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignInRewardListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming the missing view; success returns inside the
        // block.
        missingId: {
            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView pointView = ViewBindings.findChildViewById(rootView, id);
            if (pointView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // Throws ClassCastException if the row root is not a LinearLayout.
            return new ItemSignInRewardListBinding((LinearLayout) rootView, contentLayout,
                    pointView, timeView);
        }
        // getResourceName gives the readable id name used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
