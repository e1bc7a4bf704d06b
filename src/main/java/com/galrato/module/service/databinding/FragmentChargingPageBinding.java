/*
 * Declares the view fields and factory methods for the fragment_charging_page layout: a
 * RecyclerView, a SmartRefreshLayout, a ConstraintLayout and four TextViews, plus one bindable
 * ChargingHistoryViewModel. bind and the inflate variants pass the layout id to ViewDataBinding,
 * using the default DataBindingComponent unless one is given, and cast the result to this type.
 * The view model is set through the abstract setViewModel, so the concrete binding decides how to
 * react to it.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.viewmodel.ChargingHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentChargingPageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvTrackHint;

    /**
     * The subclass passes the views in parameter order. _localFieldCount tells ViewDataBinding how
     * many observable fields the subclass tracks.
     */
    public FragmentChargingPageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clEdit, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView tvDelete, TextView tvEmpty,
            TextView tvSelectAll, TextView tvTrackHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEdit = clEdit;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvDelete = tvDelete;
        this.tvEmpty = tvEmpty;
        this.tvSelectAll = tvSelectAll;
        this.tvTrackHint = tvTrackHint;
    }

    /**
     * Wraps a view already inflated from fragment_charging_page, using the default component.
     */
    public static FragmentChargingPageBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChargingPageBinding bindWithComponent(@NonNull View root,
            @Nullable Object component) {
        return (FragmentChargingPageBinding) ViewDataBinding.bind(component, root, R.layout.fragment_charging_page);
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container.
     */
    @NonNull
    public static FragmentChargingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supply the parent so the root's layout params resolve; with attachToRoot true, the view is
     * also added to it.
     */
    @NonNull
    public static FragmentChargingPageBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the forms above that take no component use
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static FragmentChargingPageBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentChargingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charging_page, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentChargingPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentChargingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charging_page, null, false, component);
    }

    /**
     * Null until setViewModel has run.
     */
    @Nullable
    public ChargingHistoryViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by the concrete binding, which decides whether a new view model marks the
     * binding dirty or triggers a rebind.
     */
    public abstract void setViewModel(@Nullable ChargingHistoryViewModel viewModel);

    /**
     * Write it through setViewModel; a direct assignment bypasses whatever the concrete binding
     * does when the value changes.
     */
    @Bindable
    public ChargingHistoryViewModel viewModel;
}
