/*
 * Declares the abstract binding type for the activity_itinerary_summar_detail layout, with static
 * helpers that either inflate that layout or bind a view that is already inflated. Each helper
 * without a component argument passes DataBindingUtil's default component to the deprecated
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

public abstract class ActivityItinerarySummarDetailBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable slots; the implementation in this package passes
     * zero.
     */
    public ActivityItinerarySummarDetailBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ActivityItinerarySummarDetailBinding inflateFromInflater(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoRoot(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    @NonNull
    public static ActivityItinerarySummarDetailBinding inflateWithComponentNoRoot(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null is passed as the parent and false as the attach flag, so the inflated root is not
        // added to any ViewGroup.
        return (ActivityItinerarySummarDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_itinerary_summar_detail, null, false, component);
    }

    @NonNull
    public static ActivityItinerarySummarDetailBinding inflateFromInflaterAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    @NonNull
    public static ActivityItinerarySummarDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root.
        return (ActivityItinerarySummarDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_itinerary_summar_detail, root, attachToRoot, component);
    }

    public static ActivityItinerarySummarDetailBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated
    public static ActivityItinerarySummarDetailBinding bindFromViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree instead of inflating one. The layout id tells bind which
        // binding to build for it.
        return (ActivityItinerarySummarDetailBinding)bind(component, view, R.layout.activity_itinerary_summar_detail);
    }

}
