/*
 * Abstract binding type for activity_fence_list that offers only static ways to get an instance.
 * The inflate overloads create the layout and the binding together, while bindView attaches to an
 * already inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent(),
 * and every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_fence_list.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

public abstract class ActivityFenceListBinding extends ViewDataBinding {

    @NonNull

    public static ActivityFenceListBinding inflateBinding(@NonNull LayoutInflater inflater) {
        //noinspection deprecation
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull

    public static ActivityFenceListBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        //noinspection deprecation
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull

    public static ActivityFenceListBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityFenceListBinding>inflateInternal( inflater, R.layout.activity_fence_list, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @NonNull

    public static ActivityFenceListBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no container layout parameters are applied and the root
        // stays detached.
        return ViewDataBinding.<ActivityFenceListBinding>inflateInternal( inflater, R.layout.activity_fence_list, null, false, bindingComponent);
    }


    public static ActivityFenceListBinding bindView(@NonNull View view) {
        //noinspection deprecation
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated

    public static ActivityFenceListBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind receives the layout id so it produces the binding that matches activity_fence_list
        // for this view.
        return (ActivityFenceListBinding)bind(bindingComponent, view, R.layout.activity_fence_list);
    }

    /**
     * _localFieldCount is the number of observable fields that the concrete binding tracks.
     */
    public ActivityFenceListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
