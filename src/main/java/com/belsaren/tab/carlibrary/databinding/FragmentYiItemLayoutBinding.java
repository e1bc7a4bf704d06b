/*
 * Declares the data binding for the fragment_yi_item_layout resource. It holds final references to
 * two frame layouts, two custom layouts, a nested scroll view, two RecyclerViews and a
 * SmartRefreshLayout. It also holds the bindings of two included layouts and one bindable
 * YiCarViewModel. The inflate and bind overloads reach R.layout.fragment_yi_item_layout through
 * ViewDataBinding, using DataBindingUtil's default component when none is given. The model changes
 * only through the abstract setYiViewModel.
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
import com.belsaren.tab.carlibrary.customizes.SmartExperienceItemLayout;
import com.belsaren.tab.carlibrary.model.YiCarViewModel;

public abstract class FragmentYiItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout firstFrameLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    /**
     * A child binding rather than a view: the included layout's own views and variables are
     * reached through this object.
     */
    @NonNull
    public final ItemToCarOwnerViewBinding carOwnerViewBinding;

    @NonNull
    public final ItemInfoYiViewLayoutBinding infoYiViewBinding;

    @NonNull
    public final SmartExperienceItemLayout smartExperienceLayout;

    @NonNull
    public final NearbyStoresViewLayout nearbyStoresLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView adRecyclerView;

    @NonNull
    public final RecyclerView zoneRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Read back by getYiViewModel and set through the subclass's setYiViewModel; Java leaves it
     * null until assigned.
     */
    @Bindable
    public YiCarViewModel yiViewModel;

    /**
     * Passes the component, the root and the count of observed local fields to ViewDataBinding,
     * then stores each argument as given. The subclass decides which mapped view fills which
     * parameter.
     */
    public FragmentYiItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout firstFrameLayout, FrameLayout secondFrameLayout,
        ItemToCarOwnerViewBinding carOwnerViewBinding, ItemInfoYiViewLayoutBinding infoYiViewBinding,
        SmartExperienceItemLayout smartExperienceLayout, NearbyStoresViewLayout nearbyStoresLayout,
        NestedScrollView nestedScrollView, RecyclerView adRecyclerView,
        RecyclerView zoneRecyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFrameLayout = firstFrameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.carOwnerViewBinding = carOwnerViewBinding;
        this.infoYiViewBinding = infoYiViewBinding;
        this.smartExperienceLayout = smartExperienceLayout;
        this.nearbyStoresLayout = nearbyStoresLayout;
        this.nestedScrollView = nestedScrollView;
        this.adRecyclerView = adRecyclerView;
        this.zoneRecyclerView = zoneRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract; the subclass decides what setting the model does beyond storing it, and null is
     * accepted.
     */
    public abstract void setYiViewModel(@Nullable YiCarViewModel yiViewModel);

    @Nullable
    public YiCarViewModel getYiViewModel() {
        return (YiCarViewModel) yiViewModel;
    }

    /**
     * Inflates with no parent and the default component, so the root is left detached.
     */
    @NonNull
    public static FragmentYiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentYiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentYiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Performs the inflation for the overloads that take a parent; a non-null component
        // provides instance binding adapters.
        return ViewDataBinding.<FragmentYiItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_yi_item_layout, parent, attachToParent, component);
    }

    /**
     * Does the same inflation with no parent and attachToParent false; the single-argument inflate
     * ends here.
     */
    @Deprecated
    @NonNull
    public static FragmentYiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentYiItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_yi_item_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_yi_item_layout, using the default component.
     */
    public static FragmentYiItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on ViewDataBinding returning the binding registered for
     * fragment_yi_item_layout.
     */
    @Deprecated
    public static FragmentYiItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentYiItemLayoutBinding)bind(component, view, R.layout.fragment_yi_item_layout);
    }
}
