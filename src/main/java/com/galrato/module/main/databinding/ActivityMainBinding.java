/*
 * Typed view holder for activity_main. It exposes the fl_container FrameLayout and the ll_navi
 * view and declares no variables. Static methods bind an existing view or inflate the layout, all
 * ending in ViewDataBinding.bind or inflateInternal for R.layout.activity_main, with
 * DataBindingUtil's default component used when none is given.
 */
package com.galrato.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.main.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContainer;
    /**
     * Typed as a plain View, so callers cast it if they need a specific layout type.
     */
    @NonNull
    public final View llNavi;

    /**
     * flContainer comes before llNavi here, and ActivityMainBindingImpl passes bindings[2] and
     * then bindings[1] to match.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer,
            View llNavi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.llNavi = llNavi;
    }

    public static ActivityMainBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #bindView(View)}
     */
    @Deprecated
    public static ActivityMainBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }

    /**
     * Inflates with no parent and without attaching, through inflateDefault.
     */
    @NonNull public static ActivityMainBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null only when attachToRoot is false, as LayoutInflater requires.
     */
    @NonNull
    public static ActivityMainBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated. Use {@link #inflateWithRoot(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated @NonNull public static ActivityMainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * This method is deprecated. Use {@link #inflateView(LayoutInflater)}
     */
    @Deprecated @NonNull public static ActivityMainBinding inflateDefault(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
}
