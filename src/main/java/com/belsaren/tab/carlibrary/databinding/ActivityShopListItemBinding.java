/*
 * Declares the binding for the activity_shop_list_item layout, with final references to its image,
 * text and root views and two bindable variables for subclasses. Static inflate and bind factories
 * pass the layout id to ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;

public abstract class ActivityShopListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView item;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Both variables stay null until the subclass setters store them, and the getters return them
     * unchanged.
     */
    @Bindable
    public com.belsaren.tab.carlibrary.activity.pay.ShopActivity mShopActivity;
    @Bindable
    public com.belsaren.tab.carlibrary.model.AdasViewModel mAdasViewModel;

    /**
     * The views arrive already found in the inflated item layout and are stored in the order
     * given.
     */
    public ActivityShopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView item
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.item = item;
        this.rootLayout = rootLayout;
    }

    public abstract void setShopActivity(@Nullable com.belsaren.tab.carlibrary.activity.pay.ShopActivity shopActivity);

    @Nullable
    public com.belsaren.tab.carlibrary.activity.pay.ShopActivity getShopActivity() {
        return mShopActivity;
    }

    public abstract void setAdasViewModel(@Nullable com.belsaren.tab.carlibrary.model.AdasViewModel adasViewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.AdasViewModel getAdasViewModel() {
        return mAdasViewModel;
    }

    @NonNull
    public static ActivityShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller, such as a list adapter, must place the
        // returned root itself.
        return ViewDataBinding.<ActivityShopListItemBinding>inflateInternal(inflater, R.layout.activity_shop_list_item, null, false, bindingComponent
            );
    }

    @NonNull
    public static ActivityShopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityShopListItemBinding>inflateInternal(inflater, R.layout.activity_shop_list_item, root, attachToRoot, bindingComponent
            );
    }

    /**
     * The view must be the root of an activity_shop_list_item layout, because the result is cast
     * to this type.
     */
    public static ActivityShopListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityShopListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_shop_list_item);
    }
}
