/*
 * Declares the binding type for `fragment_car_main_view_layout`, holding the layout's
 * `CustomViewPager` and a bindable `CarMainViewModel`. The static `inflate` and `bind` overloads
 * build an instance by inflating the layout or attaching to an existing view, and the
 * implementation class supplies `setViewModel`.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.CustomViewPager;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.model.CarMainViewModel;

/**
 * Callers use this type; the concrete behaviour comes from the implementation class chosen for the
 * layout.
 */
public abstract class FragmentCarMainViewLayoutBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor from the implementation's bindings array.
     */
    @NonNull
    public final CustomViewPager viewPager;
    /**
     * Written through `setViewModel`; the getter below returns whatever was last stored, possibly
     * null.
     */
    @Bindable
    public CarMainViewModel mViewModel;

    /**
     * `_localFieldCount` tells the base class how many observed fields to track; the
     * implementation passes 0.
     */
    public FragmentCarMainViewLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * The implementation decides whether a new view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable CarMainViewModel ViewModel);

    @Nullable
    public CarMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the deprecated overload using the default binding component.
     */
    @NonNull
    public static FragmentCarMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because `inflateInternal` creates the binding registered for
     * `R.layout.fragment_car_main_view_layout`.
     */
    @Deprecated
    @NonNull
    public static FragmentCarMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentCarMainViewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_main_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCarMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCarMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return (FragmentCarMainViewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_car_main_view_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static FragmentCarMainViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarMainViewLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id passed to the base `bind` selects which binding class wraps the view.
        return (FragmentCarMainViewLayoutBinding)bind(component, view, R.layout.fragment_car_main_view_layout);
    }
}
