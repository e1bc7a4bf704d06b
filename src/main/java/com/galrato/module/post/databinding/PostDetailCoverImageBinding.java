/*
 * Abstract binding for the cover image layout R.layout.post_detail_cover_image, holding one
 * bindable ImageItem. Its static inflate and bind factories either create a new instance or attach
 * one to an existing view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass implements setViewModel to record the item and
 * schedule a rebind.
 */
package com.galrato.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.R;

import post.ImageItem;

public abstract class PostDetailCoverImageBinding extends ViewDataBinding {
    @NonNull
    public static PostDetailCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailCoverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and without attaching, so no parent's layout parameters are
        // applied.
        return (PostDetailCoverImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_cover_image, null, false, component);
    }

    @NonNull
    public static PostDetailCoverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailCoverImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PostDetailCoverImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_cover_image, root, attachToRoot, component);
    }

    public static PostDetailCoverImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostDetailCoverImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the cast expects that view to come from this
        // layout.
        return (PostDetailCoverImageBinding)ViewDataBinding.bind(component, view, R.layout.post_detail_cover_image);
    }

    /**
     * Implementations store the item and request a rebind; assigning the public field directly
     * does not refresh the views.
     */
    public abstract void setViewModel(@Nullable ImageItem viewModel);
    @Nullable
    public ImageItem getViewModel() {
        return viewModel;
    }

    public PostDetailCoverImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    public ImageItem viewModel;
}
