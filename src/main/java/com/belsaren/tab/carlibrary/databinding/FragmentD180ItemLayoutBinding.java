/*
 * Declares the binding type for `fragment_d180_item_layout`, exposing its frames, scroll view, two
 * recycler views, a nearby-stores view and a refresh layout. It also holds two nested bindings for
 * included layouts and a bindable `D180CarViewModel`. The static `inflate` and `bind` overloads
 * return an instance for that layout, and the implementation supplies `setViewModel` and keeps the
 * nested bindings in step.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.customizes.NearbyStoresViewLayout;
import com.belsaren.tab.carlibrary.model.D180CarViewModel;

/**
 * Callers hold this type; the implementation class coordinates the nested bindings.
 */
public abstract class FragmentD180ItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTop;
    @NonNull
    public final FrameLayout flImgVideoView;
    /**
     * A child binding for the included info layout rather than a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final ItemInfoD180ViewLayoutBinding itemInfoD180;
    /**
     * A second child binding, for the included car-owner layout.
     */
    @NonNull
    public final ItemToCarOwnerViewBinding itemToCarOwner;
    @NonNull
    public final NearbyStoresViewLayout nearbyStoresView;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerDAdView;
    @NonNull
    public final RecyclerView recyclerZoneView;
    /**
     * The implementation takes this from slot 0 of its bindings array, the layout root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Written through `setViewModel`; the getter returns the last stored value, possibly null.
     */
    @Bindable
    public D180CarViewModel mViewModel;

    /**
     * The implementation passes 2 as `_localFieldCount`, one slot for each nested binding.
     */
    public FragmentD180ItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flTop, FrameLayout flImgVideoView,
        ItemInfoD180ViewLayoutBinding itemInfoD180, ItemToCarOwnerViewBinding itemToCarOwner,
        NearbyStoresViewLayout nearbyStoresView, NestedScrollView nestedScrollView,
        RecyclerView recyclerDAdView, RecyclerView recyclerZoneView,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTop = flTop;
        this.flImgVideoView = flImgVideoView;
        this.itemInfoD180 = itemInfoD180;
        this.itemToCarOwner = itemToCarOwner;
        this.nearbyStoresView = nearbyStoresView;
        this.nestedScrollView = nestedScrollView;
        this.recyclerDAdView = recyclerDAdView;
        this.recyclerZoneView = recyclerZoneView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation only stores the value; it sets no flags.
     */
    public abstract void setViewModel(@Nullable D180CarViewModel ViewModel);

    @Nullable
    public D180CarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentD180ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentD180ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds because `inflateInternal` builds the binding registered for this layout
        // id.
        return (FragmentD180ItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_d180_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentD180ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentD180ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to a hierarchy.
        return (FragmentD180ItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_d180_item_layout, null, false, component);
    }

    public static FragmentD180ItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentD180ItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id passed to the base `bind` picks the binding class for the view.
        return (FragmentD180ItemLayoutBinding)bind(component, view, R.layout.fragment_d180_item_layout);
    }
}
