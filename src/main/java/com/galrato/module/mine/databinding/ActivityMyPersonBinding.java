/*
 * Abstract binding for the activity_my_person layout; it holds no view fields or variables of its
 * own. Every inflate and bind overload ends in inflateInternal or the base bind with that layout
 * id, using the default component when none is given. The cast on each result relies on the
 * concrete implementation being the object returned.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;

public abstract class ActivityMyPersonBinding extends ViewDataBinding {

    public ActivityMyPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMyPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyPersonBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has an effect only when root is non-null; with a null root, the inflated
        // tree comes back unattached.
        return (ActivityMyPersonBinding)inflateInternal(inflater, R.layout.activity_my_person, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a detached tree, and the root's layout params are not
        // resolved against any parent.
        return (ActivityMyPersonBinding)inflateInternal(inflater, R.layout.activity_my_person, null, false, component);
    }

    public static ActivityMyPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyPersonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind having produced this class's implementation for the
        // given view.
        return (ActivityMyPersonBinding) bind(component, view, R.layout.activity_my_person);
    }
}
