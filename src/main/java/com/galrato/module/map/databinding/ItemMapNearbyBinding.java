/*
 * Holds the views of one nearby-place row and offers static factories that inflate or bind the
 * item_map_nearby layout. The constructor fills each public view field once, from views found by
 * the concrete subclass. The bind and inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.bind or inflateInternal with the layout id and cast the result to this type.
 */
package com.galrato.module.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.map.R;

/**
 * Abstract, so instances come through bind or inflate; callers reach the row's views through the
 * public final fields.
 */
public abstract class ItemMapNearbyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout itemNearbyContent;
    @NonNull
    public final ImageView ivNearbyCollect;
    @NonNull
    public final View ivNearbyLine;
    @NonNull
    public final ImageView ivNearbyNavi;
    @NonNull
    public final ImageView ivNearbyPhone;
    @NonNull
    public final TextView tvCurDivider;
    @NonNull
    public final TextView tvNearbyAddress;
    @NonNull
    public final TextView tvNearbyDistance;
    @NonNull
    public final TextView tvNearbyName;

    /**
     * localFieldCount is the number of observed fields kept by the subclass;
     * ItemMapNearbyBindingImpl passes 0.
     */
    public ItemMapNearbyBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemNearbyContent, ImageView ivNearbyCollect, View ivNearbyLine, ImageView ivNearbyNavi, ImageView ivNearbyPhone, TextView tvCurDivider, TextView tvNearbyAddress, TextView tvNearbyDistance, TextView tvNearbyName) {
        super(bindingComponent, root, localFieldCount);
        this.itemNearbyContent = itemNearbyContent;
        this.ivNearbyCollect = ivNearbyCollect;
        this.ivNearbyLine = ivNearbyLine;
        this.ivNearbyNavi = ivNearbyNavi;
        this.ivNearbyPhone = ivNearbyPhone;
        this.tvCurDivider = tvCurDivider;
        this.tvNearbyAddress = tvNearbyAddress;
        this.tvNearbyDistance = tvNearbyDistance;
        this.tvNearbyName = tvNearbyName;
    }

    /**
     * The view is expected to be the root of an item_map_nearby layout.
     */
    public static ItemMapNearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMapNearbyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library returning a binding built for R.layout.item_map_nearby.
        return (ItemMapNearbyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_map_nearby);
    }

    @NonNull
    public static ItemMapNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMapNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMapNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMapNearbyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_nearby, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMapNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row gets no layout params from a container until it is added
        // to one.
        return (ItemMapNearbyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_nearby, null, false, bindingComponent);
    }
}
