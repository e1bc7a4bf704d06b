/*
 * Declares the abstract binding type for the activity_my_track layout, with static helpers that
 * either inflate that layout or bind a view that is already inflated. The helpers without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * variant that takes one. That variant calls ViewDataBinding.inflateInternal or bind with this
 * layout's resource id and casts the result to this type.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

public abstract class ActivityMyTrackBinding extends ViewDataBinding {

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable slots; the
     * implementation in this package uses zero.
     */
    public ActivityMyTrackBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ActivityMyTrackBinding inflateFromInflater(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoRoot(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    @NonNull
    public static ActivityMyTrackBinding inflateWithComponentNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false attach flag, the new root view is returned without being
        // added to any ViewGroup.
        return (ActivityMyTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_track, null, false, component);
    }

    @NonNull
    public static ActivityMyTrackBinding inflateFromInflaterAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    @NonNull
    public static ActivityMyTrackBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root before the binding is
        // returned.
        return (ActivityMyTrackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_track, root, attachToRoot, component);
    }

    public static ActivityMyTrackBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    public static ActivityMyTrackBinding bindFromViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Builds the binding over a view that already exists. The layout id selects which binding
        // bind creates.
        return (ActivityMyTrackBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_track);
    }

}
