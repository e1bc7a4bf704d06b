/*
 * Declares the view fields and factory methods for the fragment_charging_history_list layout, and
 * holds two bindable values: a TrackListViewModel and the fragment's ToolbarActions listener.
 * Every factory ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the
 * result to this type, using the default DataBindingComponent unless one is supplied. Both values
 * are set through abstract setters, so the subclass decides whether a rebind is needed, and the
 * getters return the fields as stored, possibly null.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galrato.library.widget.NoScrollViewPager;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.charging.ChargingHistoryFragment;
import com.galrato.module.service.viewmodel.TrackListViewModel;

public abstract class FragmentChargingHistoryListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTabs;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivTabLine;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToReport;
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * The subclass passes views it has already resolved. The parameter order here, not the slot
     * order, decides which view lands in which field.
     */
    public FragmentChargingHistoryListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clTabs, ConstraintLayout clTitle,
            ImageView ivBack, ImageView ivEdit, ImageView ivTabLine, TabLayout tabLayout,
            TextView tvTitle, TextView tvToReport, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTabs = clTabs;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivTabLine = ivTabLine;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.tvToReport = tvToReport;
        this.viewPager = viewPager;
    }

    /**
     * Wraps a view already inflated from fragment_charging_history_list, using the default
     * component.
     */
    public static FragmentChargingHistoryListBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChargingHistoryListBinding bindWithComponent(@NonNull View root,
            @Nullable Object component) {
        return (FragmentChargingHistoryListBinding) ViewDataBinding.bind(component, root, R.layout.fragment_charging_history_list);
    }

    /**
     * Inflates detached, with no parent, so the root's layout params are not resolved against a
     * container.
     */
    @NonNull
    public static FragmentChargingHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass the eventual parent so the root's layout params resolve; with attachToRoot true, the
     * view is also added to it.
     */
    @NonNull
    public static FragmentChargingHistoryListBinding inflateWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChargingHistoryListBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentChargingHistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charging_history_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentChargingHistoryListBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentChargingHistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charging_history_list, null, false, component);
    }

    /**
     * Null until setEventListener has run.
     */
    @Nullable
    public ChargingHistoryFragment.ToolbarActions getEventListener() {
        return eventListener;
    }

    /**
     * The subclass stores the value here, marks the binding dirty and schedules a rebind.
     */
    public abstract void setEventListener(@Nullable ChargingHistoryFragment.ToolbarActions eventListener);

    /**
     * Null until setViewModel has run.
     */
    @Nullable
    public TrackListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * In the subclass in this module this only stores the reference, so the layout is not rebound
     * when the view model changes.
     */
    public abstract void setViewModel(@Nullable TrackListViewModel viewModel);

    /**
     * Write these bindable fields through their setters; a direct assignment skips any dirty
     * marking and notification the subclass performs.
     */
    @Bindable
    public TrackListViewModel viewModel;
    @Bindable
    public ChargingHistoryFragment.ToolbarActions eventListener;
}
