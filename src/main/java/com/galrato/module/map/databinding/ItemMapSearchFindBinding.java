/*
 * Holds the views of one search-match row and provides the factories that inflate or bind
 * item_map_search_find. The public final fields are set once by the constructor from views located
 * by the subclass. The short bind and inflate overloads add the default component and pass it to
 * the deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with the layout id
 * and cast the result.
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
 * Abstract, so callers get instances from bind or inflate and then read the view fields directly.
 */
public abstract class ItemMapSearchFindBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clSearchContent;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final View ivLine;
    @NonNull
    public final ImageView ivNavi;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvName;

    /**
     * localFieldCount tells the base class how many observed fields exist; the concrete subclass
     * passes 0.
     */
    public ItemMapSearchFindBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clSearchContent, ImageView ivCollect, View ivLine, ImageView ivNavi, TextView tvAddress, TextView tvDistance, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.clSearchContent = clSearchContent;
        this.ivCollect = ivCollect;
        this.ivLine = ivLine;
        this.ivNavi = ivNavi;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
    }

    /**
     * Expects the root view of an item_map_search_find layout.
     */
    public static ItemMapSearchFindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMapSearchFindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the library hands back the binding for R.layout.item_map_search_find.
        return (ItemMapSearchFindBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_map_search_find);
    }

    @NonNull
    public static ItemMapSearchFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMapSearchFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMapSearchFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMapSearchFindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_search_find, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMapSearchFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the row is detached and has no container layout
        // params.
        return (ItemMapSearchFindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_search_find, null, false, bindingComponent);
    }
}
