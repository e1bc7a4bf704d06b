/*
 * Holds typed references to the views of the remote control layout and creates instances of that
 * binding, either by inflating the layout or by attaching to a view tree that is already inflated.
 * Every static factory funnels into one of two base-class calls, bind or inflateInternal, with the
 * layout fixed to fragment_remote_control and the result cast to this type. The overloads without
 * a component argument fill in DataBindingUtil's default component, so a component set globally
 * also applies here. The constructor copies the view references into final fields after the base
 * class records the root.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;

public abstract class FragmentRemoteControlBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bleControlLayout;

    @NonNull
    public final ImageView firstPageIndicator;

    @NonNull
    public final LinearLayout pageIndexLayout;

    @NonNull
    public final ImageView secondPageIndicator;

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Callers pass views already located in the inflated tree, and localFieldCount tells the base
     * class how many observable slots to allocate for change listeners.
     */
    public FragmentRemoteControlBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout bleControlLayout, ImageView firstPageIndicator,
            LinearLayout pageIndexLayout, ImageView secondPageIndicator, FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bleControlLayout = bleControlLayout;
        this.firstPageIndicator = firstPageIndicator;
        this.pageIndexLayout = pageIndexLayout;
        this.secondPageIndicator = secondPageIndicator;
        this.rootFrame = rootFrame;
    }

    public static FragmentRemoteControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRemoteControlBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Resolves the binding for the view tree against this layout id; the cast assumes the
        // binding created for this layout is a subclass of this class.
        return (FragmentRemoteControlBinding)bind(component, view, R.layout.fragment_remote_control);
    }

    @NonNull
    public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
        // group supplies layout params and becomes the parent only when attachToParent is true.
        return (FragmentRemoteControlBinding)inflateInternal(inflater, R.layout.fragment_remote_control, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and no attachment, so the returned root is
        // detached and the caller must add it to a container.
        return (FragmentRemoteControlBinding)inflateInternal(inflater, R.layout.fragment_remote_control, null, false, component);
    }
}
