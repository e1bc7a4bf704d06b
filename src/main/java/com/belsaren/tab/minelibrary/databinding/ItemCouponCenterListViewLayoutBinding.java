/*
 * Binds the item_coupon_center_list_view_layout layout, a LinearLayout root with three
 * ConstraintLayouts, two LinearLayouts, two RelativeLayouts and eleven TextViews held as final
 * fields. The inflate overloads inflate the layout and pass its root to bind. Bind resolves all
 * eighteen required views in a fixed order, stopping at the first absent one and throwing with its
 * resource name. A returned instance therefore has every field non-null. Field names differ from
 * their layout IDs, so the constructor is the place to check which ID fills which field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;

/**
 * A view binding class for the layout item_coupon_center_list_view_layout.
 */
public final class ItemCouponCenterListViewLayoutBinding implements ViewBinding {
    /**
     * Private root returned through getRoot; all other fields are its descendants.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Holds the view with ID cl_conversion_view; discountView and fullSubtractionView likewise
     * hold cl_discount_view and cl_full_subtraction_view.
     */
    @NonNull public final ConstraintLayout conversionView;

    @NonNull public final ConstraintLayout discountView;

    @NonNull public final ConstraintLayout fullSubtractionView;

    /**
     * Holds the view with ID ll_coupon_bottom_one, not a view named after the field.
     */
    @NonNull public final LinearLayout couponBottomLayout;

    /**
     * Holds the view with ID ll_coupon_center_bg.
     */
    @NonNull public final LinearLayout couponCenterLayout;

    /**
     * Holds the view with ID rl_coupon_top_one.
     */
    @NonNull public final RelativeLayout couponTopLayout;

    /**
     * Holds the view with ID rl_start_view.
     */
    @NonNull public final RelativeLayout startView;

    @NonNull public final TextView activityDraw;

    @NonNull public final TextView activityPeriod;

    @NonNull public final TextView conversionName;

    /**
     * Holds the view with ID tv_coupon_title_name.
     */
    @NonNull public final TextView couponTitle;

    @NonNull public final TextView discountNum;

    @NonNull public final TextView discountSign;

    /**
     * Holds the view with ID tv_full_des.
     */
    @NonNull public final TextView fullDescription;

    @NonNull public final TextView fullMoney;

    @NonNull public final TextView fullSign;

    @NonNull public final TextView publisher;

    @NonNull public final TextView publisherName;

    /**
     * Parameters arrive in bind's lookup order and are stored one-to-one; reordering parameters
     * without reordering the call in bind would silently swap views of the same type, since many
     * share the TextView type.
     */
    private ItemCouponCenterListViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull
            ConstraintLayout clConversionView, @NonNull ConstraintLayout clDiscountView,
            @NonNull ConstraintLayout clFullSubtractionView, @NonNull LinearLayout
            llCouponBottomOne, @NonNull LinearLayout llCouponCenterBg, @NonNull RelativeLayout
            rlCouponTopOne, @NonNull RelativeLayout rlStartView, @NonNull TextView tvActivityDraw,
            @NonNull TextView tvActivityPeriod, @NonNull TextView tvConversionName, @NonNull
            TextView tvCouponTitleName, @NonNull TextView tvDiscountNum, @NonNull TextView
            tvDiscountSign, @NonNull TextView tvFullDes, @NonNull TextView tvFullMoney, @NonNull
            TextView tvFullSign, @NonNull TextView tvPublisher, @NonNull TextView tvPublisherName) {
        this.rootView = rootView;
        this.conversionView = clConversionView;
        this.discountView = clDiscountView;
        this.fullSubtractionView = clFullSubtractionView;
        this.couponBottomLayout = llCouponBottomOne;
        this.couponCenterLayout = llCouponCenterBg;
        this.couponTopLayout = rlCouponTopOne;
        this.startView = rlStartView;
        this.activityDraw = tvActivityDraw;
        this.activityPeriod = tvActivityPeriod;
        this.conversionName = tvConversionName;
        this.couponTitle = tvCouponTitleName;
        this.discountNum = tvDiscountNum;
        this.discountSign = tvDiscountSign;
        this.fullDescription = tvFullDes;
        this.fullMoney = tvFullMoney;
        this.fullSign = tvFullSign;
        this.publisher = tvPublisher;
        this.publisherName = tvPublisherName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponCenterListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponCenterListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon_center_list_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponCenterListViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so a break leaves id naming exactly
        // the first missing view; e.g. if tv_discount_num is absent, the lookups before it succeed
        // and the error names tv_discount_num even if later views are also absent.
        missingId: {
            // The three ConstraintLayouts are checked first, so their absence is reported before
            // any other missing view.
            id = R.id.cl_conversion_view;
            ConstraintLayout clConversionView = ViewBindings.findChildViewById(rootView, id);
            if (clConversionView == null) {
                break missingId;
            }

            id = R.id.cl_discount_view;
            ConstraintLayout clDiscountView = ViewBindings.findChildViewById(rootView, id);
            if (clDiscountView == null) {
                break missingId;
            }

            id = R.id.cl_full_subtraction_view;
            ConstraintLayout clFullSubtractionView = ViewBindings.findChildViewById(rootView, id);
            if (clFullSubtractionView == null) {
                break missingId;
            }

            // The LinearLayout and RelativeLayout containers are checked next, still before any
            // TextView.
            id = R.id.ll_coupon_bottom_one;
            LinearLayout llCouponBottomOne = ViewBindings.findChildViewById(rootView, id);
            if (llCouponBottomOne == null) {
                break missingId;
            }

            id = R.id.ll_coupon_center_bg;
            LinearLayout llCouponCenterBg = ViewBindings.findChildViewById(rootView, id);
            if (llCouponCenterBg == null) {
                break missingId;
            }

            id = R.id.rl_coupon_top_one;
            RelativeLayout rlCouponTopOne = ViewBindings.findChildViewById(rootView, id);
            if (rlCouponTopOne == null) {
                break missingId;
            }

            id = R.id.rl_start_view;
            RelativeLayout rlStartView = ViewBindings.findChildViewById(rootView, id);
            if (rlStartView == null) {
                break missingId;
            }

            // The eleven TextViews follow, checked in alphabetical order of their IDs.
            id = R.id.tv_activity_draw;
            TextView tvActivityDraw = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityDraw == null) {
                break missingId;
            }

            id = R.id.tv_activity_period;
            TextView tvActivityPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityPeriod == null) {
                break missingId;
            }

            id = R.id.tv_conversion_name;
            TextView tvConversionName = ViewBindings.findChildViewById(rootView, id);
            if (tvConversionName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title_name;
            TextView tvCouponTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitleName == null) {
                break missingId;
            }

            id = R.id.tv_discount_num;
            TextView tvDiscountNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountNum == null) {
                break missingId;
            }

            id = R.id.tv_discount_sign;
            TextView tvDiscountSign = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountSign == null) {
                break missingId;
            }

            id = R.id.tv_full_des;
            TextView tvFullDes = ViewBindings.findChildViewById(rootView, id);
            if (tvFullDes == null) {
                break missingId;
            }

            id = R.id.tv_full_money;
            TextView tvFullMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvFullMoney == null) {
                break missingId;
            }

            id = R.id.tv_full_sign;
            TextView tvFullSign = ViewBindings.findChildViewById(rootView, id);
            if (tvFullSign == null) {
                break missingId;
            }

            id = R.id.tv_publisher;
            TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
            if (tvPublisher == null) {
                break missingId;
            }

            // Last lookup; passing it means all eighteen required views exist.
            id = R.id.tv_publisher_name;
            TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
            if (tvPublisherName == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemCouponCenterListViewLayoutBinding((LinearLayout) rootView,
                    clConversionView, clDiscountView, clFullSubtractionView, llCouponBottomOne,
                    llCouponCenterBg, rlCouponTopOne, rlStartView, tvActivityDraw, tvActivityPeriod,
                    tvConversionName, tvCouponTitleName, tvDiscountNum, tvDiscountSign,
                    tvFullDes, tvFullMoney, tvFullSign, tvPublisher, tvPublisherName);
        }
        // Resolved only on failure, turning the stored numeric ID into the readable name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
