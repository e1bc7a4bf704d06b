/*
 * Declares the binding for the small service list item. It exposes the root ConstraintLayout, a
 * guideline, an icon and two text views, holds the handler and item variables, and provides static
 * inflate and bind factories that all target the item_small_service_list layout. The setters are
 * abstract, so the subclass decides how a new value reaches the views. The getters return the
 * stored fields directly.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.ServiceListBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.fragment.ServiceSmallFragment;

public abstract class ItemSmallServiceListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView hotNumView;
    @NonNull
    public final TextView titleView;
    /**
     * Public and written by the subclass setters; the getters below read them without locking.
     */
    @Bindable
    public ServiceSmallFragment.ServiceItemClickListener mHandler;
    @Bindable
    public ServiceListBean mItem;

    /**
     * _localFieldCount is the number of observable fields the binding watches.
     */
    public ItemSmallServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Guideline guideline
        , ImageView icon
        , TextView hotNumView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.icon = icon;
        this.hotNumView = hotNumView;
        this.titleView = titleView;
    }
    public abstract void setHandler(@Nullable ServiceSmallFragment.ServiceItemClickListener Handler);
    @Nullable
    public ServiceSmallFragment.ServiceItemClickListener getHandler() {
        return mHandler;
    }
    public abstract void setItem(@Nullable ServiceListBean Item);
    @Nullable
    public ServiceListBean getItem() {
        return mItem;
    }
    @NonNull
    public static ItemSmallServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSmallServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. The cast fails if the layout
        // is bound to another binding class.
        return (ItemSmallServiceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_small_service_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSmallServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSmallServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied to the root.
        return (ItemSmallServiceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_small_service_list, null, false, component);
    }
    /**
     * For a view that is already inflated; it must be the root of item_small_service_list.
     */
    public static ItemSmallServiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSmallServiceListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSmallServiceListBinding) ViewDataBinding.bind(component, view, R.layout.item_small_service_list);
    }
}
