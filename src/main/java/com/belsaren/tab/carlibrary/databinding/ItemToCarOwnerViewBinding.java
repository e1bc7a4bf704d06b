/*
 * Declares the binding for the item_to_car_owner_view layout, which has no variables. It exposes a
 * TextView and a FrameLayout and offers static factories that either inflate that layout or bind
 * an existing view to it.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;

public abstract class ItemToCarOwnerViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * _localFieldCount is the number of observable fields watched; the view arguments come from
     * the subclass in the order listed.
     */
    public ItemToCarOwnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.frameLayout = frameLayout;
    }
    @NonNull
    public static ItemToCarOwnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemToCarOwnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. The cast fails if the
        // layout maps to another binding class.
        return (ItemToCarOwnerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_to_car_owner_view, root, attachToRoot, component);
    }
    @NonNull
    public static ItemToCarOwnerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemToCarOwnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout params are applied.
        return (ItemToCarOwnerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_to_car_owner_view, null, false, component);
    }
    /**
     * The view passed in must be the root of item_to_car_owner_view.
     */
    public static ItemToCarOwnerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemToCarOwnerViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemToCarOwnerViewBinding) ViewDataBinding.bind(component, view, R.layout.item_to_car_owner_view);
    }
}
