/*
 * Declares the binding type for the activity_my_login layout, adding no views or variables to the
 * ViewDataBinding base. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and casts the result. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.galrato.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.login.R;

public abstract class ActivityMyLoginBinding extends ViewDataBinding {


    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * ActivityMyLoginBindingImpl passes 0.
     */
    public ActivityMyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ActivityMyLoginBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_my_login, root, attachToRoot, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static ActivityMyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is not attached to any ViewGroup.
        return ((ActivityMyLoginBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_my_login, null, false,
                        bindingComponent));
    }

    public static ActivityMyLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMyLoginBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_login);
    }
}
