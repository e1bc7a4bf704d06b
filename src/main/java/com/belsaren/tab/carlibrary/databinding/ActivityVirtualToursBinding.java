/*
 * Declares the typed view holder for R.layout.activity_virtual_tours, with public final fields for
 * the header, content, loading, empty-state and list views. Static factories inflate the layout or
 * bind an existing view through ViewDataBinding. The class has no binding variables or setters, so
 * callers write to these views directly after obtaining the binding.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.carlibrary.R;

public abstract class ActivityVirtualToursBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivBgBottom;

    /**
     * A ConstraintLayout guideline only positions other views and draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RelativeLayout rlEmpty;

    @NonNull
    public final RelativeLayout rlContainer;

    /**
     * A RecyclerView shows nothing until a layout manager and adapter are set, either in the
     * layout XML or by the caller.
     */
    @NonNull
    public final RecyclerView rvVirtualTours;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * Parameter order must match the subclass call that casts each mapped view. Two parameters of
     * the same type swapped there would compile but bind the wrong view.
     */
    public ActivityVirtualToursBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBgTop, ImageView ivBgBottom, Guideline guideline
        , ImageView ivBack, TextView tvTitle, LinearLayout llContent
        , LinearLayout llTop, RelativeLayout rlHeader, LinearLayout llBottom
        , ProgressBar pbLoading, RelativeLayout rlEmpty, RelativeLayout rlContainer
        , RecyclerView rvVirtualTours, TextView tvName, TextView tvPrice
        , TextView tvDesc, TextView tvTag, TextView tvStatus
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBgTop = ivBgTop;
        this.ivBgBottom = ivBgBottom;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.llContent = llContent;
        this.llTop = llTop;
        this.rlHeader = rlHeader;
        this.llBottom = llBottom;
        this.pbLoading = pbLoading;
        this.rlEmpty = rlEmpty;
        this.rlContainer = rlContainer;
        this.rvVirtualTours = rvVirtualTours;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    /**
     * Inflates with no parent, so the root element's layout params are not applied until the
     * caller adds the view.
     */
    @NonNull
    public static ActivityVirtualToursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVirtualToursBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVirtualToursBinding>inflateInternal(inflater, R.layout.activity_virtual_tours, null, false, component);
    }

    /**
     * With attachToRoot true the inflated view is added to root at once. With false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityVirtualToursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVirtualToursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVirtualToursBinding>inflateInternal(inflater, R.layout.activity_virtual_tours, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this same layout instead of inflating a new one.
     */
    public static ActivityVirtualToursBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit DataBindingComponent in place of the default one; the base result is cast
     * to this type.
     */
    @Deprecated
    public static ActivityVirtualToursBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVirtualToursBinding) ViewDataBinding.bind(component, view, R.layout.activity_virtual_tours);
    }
}
