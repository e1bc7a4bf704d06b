/*
 * Binds the adapter_coupon_applicable_store_layout by looking up five required child views by id
 * and keeping them as public fields next to the root ConstraintLayout. Each inflate overload
 * creates the view and hands it to bind. bind either returns a complete binding or throws if any
 * of the five views is absent.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

public final class AdapterCouponApplicableStoreLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llStoreNavigationView;
    @NonNull
    public final LinearLayout llStoreOneView;
    @NonNull
    public final TextView tvStoreAddress;
    @NonNull
    public final TextView tvStoreDistance;
    @NonNull
    public final TextView tvStoreName;

    private AdapterCouponApplicableStoreLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout llStoreNavigationView, @NonNull LinearLayout llStoreOneView,
        @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDistance,
        @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.llStoreNavigationView = llStoreNavigationView;
        this.llStoreOneView = llStoreOneView;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreDistance = tvStoreDistance;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCouponApplicableStoreLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCouponApplicableStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards when asked to, so
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_coupon_applicable_store_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCouponApplicableStoreLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, with id still
        // holding the id that was missing.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing, only the first
            // one in this order is reported.
            id = R.id.ll_store_navigation_view;
            LinearLayout llStoreNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (llStoreNavigationView == null) {
                break missingId;
            }

            id = R.id.ll_store_one_view;
            LinearLayout llStoreOneView = ViewBindings.findChildViewById(rootView, id);
            if (llStoreOneView == null) {
                break missingId;
            }

            id = R.id.tv_store_address;
            TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddress == null) {
                break missingId;
            }

            id = R.id.tv_store_distance;
            TextView tvStoreDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreDistance == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException.
            return new AdapterCouponApplicableStoreLayoutBinding((ConstraintLayout) rootView,
                llStoreNavigationView, llStoreOneView, tvStoreAddress, tvStoreDistance,
                tvStoreName);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
