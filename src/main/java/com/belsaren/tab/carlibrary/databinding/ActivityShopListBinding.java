/*
 * Declares the binding for the activity_shop_list layout. It keeps final references to six of the
 * layout's views, holds two bindable variables that subclasses set, and offers static inflate and
 * bind factories. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one, and that overload calls
 * into ViewDataBinding with the layout id.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.carlibrary.R;

public abstract class ActivityShopListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Read back by getShopActivity; whether setting it refreshes any view depends on the
     * subclass's setter.
     */
    @Bindable
    public com.belsaren.tab.carlibrary.activity.pay.ShopActivity mShopActivity;
    @Bindable
    public com.belsaren.tab.carlibrary.model.AdasViewModel mAdasViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
     * already found in the inflated layout and are stored as given, so swapping two arguments of
     * the same type would still compile but point the fields at the wrong views.
     */
    public ActivityShopListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , ConstraintLayout titleLayout
        , ImageView backButton
        , TextView titleText
        , RecyclerView recyclerView
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.titleLayout = titleLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses store the value in mShopActivity, which is null until this is called.
     */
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
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a window or container itself.
        return ViewDataBinding.<ActivityShopListBinding>inflateInternal(inflater, R.layout.activity_shop_list, null, false, bindingComponent
            );
    }

    @NonNull
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityShopListBinding>inflateInternal(inflater, R.layout.activity_shop_list, root, attachToRoot, bindingComponent
            );
    }

    /**
     * Binds a view that has already been inflated. The view must come from activity_shop_list,
     * because the result is cast to this type.
     */
    public static ActivityShopListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityShopListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_shop_list);
    }
}
