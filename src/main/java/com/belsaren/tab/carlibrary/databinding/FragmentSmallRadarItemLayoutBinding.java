/*
 * Declares the binding for the small radar item layout. It covers a refresh layout at the root
 * that wraps a scroll view, a video frame, a nearby-stores view, two recycler views and two nested
 * item bindings, plus one bindable view model. The static factories inflate the layout or bind an
 * existing view tree, delegating to the base class with the layout id fixed. The view model is
 * reached through an abstract setter that the concrete subclass implements and a plain getter over
 * the public field, so the value reaches the layout only through whatever that setter does.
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
import com.belsaren.tab.carlibrary.model.SmallRadarViewModel;

public abstract class FragmentSmallRadarItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout outerFrame;

    @NonNull
    public final FrameLayout videoFrame;

    /**
     * A child binding for an included layout rather than a view; its own root view is reached
     * through getRoot().
     */
    @NonNull
    public final ItemToCarOwnerViewBinding carOwnerItem;

    @NonNull
    public final ItemInfoSmallRadarViewLayoutBinding radarInfoItem;

    @NonNull
    public final NearbyStoresViewLayout nearbyStoresView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView adRecyclerView;

    @NonNull
    public final RecyclerView zoneRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Holds the last value passed to setViewModel and is null until one is set. Writing the field
     * directly bypasses the setter.
     */
    @Bindable
    public SmallRadarViewModel viewModel;

    /**
     * The argument order must match the casts in the subclass constructor, which pull each view
     * out of the mapped array by slot.
     */
    public FragmentSmallRadarItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout outerFrame, FrameLayout videoFrame,
            ItemToCarOwnerViewBinding carOwnerItem, ItemInfoSmallRadarViewLayoutBinding radarInfoItem,
            NearbyStoresViewLayout nearbyStoresView, NestedScrollView scrollView,
            RecyclerView adRecyclerView, RecyclerView zoneRecyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.outerFrame = outerFrame;
        this.videoFrame = videoFrame;
        this.carOwnerItem = carOwnerItem;
        this.radarInfoItem = radarInfoItem;
        this.nearbyStoresView = nearbyStoresView;
        this.scrollView = scrollView;
        this.adRecyclerView = adRecyclerView;
        this.zoneRecyclerView = zoneRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentSmallRadarItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmallRadarItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentSmallRadarItemLayoutBinding)bind(component, view, R.layout.fragment_small_radar_item_layout);
    }

    @NonNull
    public static FragmentSmallRadarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmallRadarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSmallRadarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent, @Nullable Object component) {
        return (FragmentSmallRadarItemLayoutBinding)inflateInternal(inflater, R.layout.fragment_small_radar_item_layout, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSmallRadarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentSmallRadarItemLayoutBinding)inflateInternal(inflater, R.layout.fragment_small_radar_item_layout, null, false, component);
    }

    /**
     * Implemented by the concrete binding; setVariable with BR.viewModel also routes here.
     */
    public abstract void setViewModel(@Nullable SmallRadarViewModel viewModel);

    @Nullable
    public SmallRadarViewModel getViewModel() {
        return viewModel;
    }
}
