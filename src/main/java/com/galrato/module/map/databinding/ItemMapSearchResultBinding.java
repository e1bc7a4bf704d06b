/*
 * Holds the views of one search-result row and the factories that inflate or bind
 * item_map_search_result. The constructor assigns each public final field once, from views
 * supplied by the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call ViewDataBinding.bind or
 * inflateInternal with this layout id and cast the result to this type.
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
 * Abstract, so instances come from bind or inflate and callers reach the views through the fields.
 */
public abstract class ItemMapSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLocTag;
    @NonNull
    public final View ivNearbyLine;
    @NonNull
    public final ConstraintLayout searchResultContent;
    @NonNull
    public final TextView tvSearchAddr;
    @NonNull
    public final TextView tvSearchName;
    @NonNull
    public final TextView tvSearchNavi;

    /**
     * Unlike the other rows, the root ConstraintLayout is the third view parameter, not the first;
     * subclasses must pass it in that position.
     */
    public ItemMapSearchResultBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivLocTag, View ivNearbyLine, ConstraintLayout searchResultContent, TextView tvSearchAddr, TextView tvSearchName, TextView tvSearchNavi) {
        super(bindingComponent, root, localFieldCount);
        this.ivLocTag = ivLocTag;
        this.ivNearbyLine = ivNearbyLine;
        this.searchResultContent = searchResultContent;
        this.tvSearchAddr = tvSearchAddr;
        this.tvSearchName = tvSearchName;
        this.tvSearchNavi = tvSearchNavi;
    }

    /**
     * Expects the root view of an item_map_search_result layout.
     */
    public static ItemMapSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMapSearchResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the library returning the binding for
        // R.layout.item_map_search_result.
        return (ItemMapSearchResultBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_map_search_result);
    }

    @NonNull
    public static ItemMapSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMapSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMapSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMapSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_search_result, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMapSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the row and it gets no container layout
        // params until then.
        return (ItemMapSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_search_result, null, false, bindingComponent);
    }
}
