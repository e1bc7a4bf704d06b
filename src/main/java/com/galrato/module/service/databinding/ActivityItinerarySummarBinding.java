/*
 * Declares the typed view references and bindable variables for the itinerary summary layout, plus
 * static helpers that inflate that layout or bind an existing view into this binding type. The
 * inflate and bind overloads without a component fill it in from DataBindingUtil's default and
 * delegate to the overloads that take one. The concrete subclass obtained through inflateInternal
 * or bind supplies the abstract setters, which store the listener, activity and view model that
 * the getters return.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.itinerarysummar.ItinerarySummarActivity;
import com.galrato.module.service.viewmodel.ItinerarySummarViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Subclasses must implement the three setters; the view fields are fixed at construction and never
 * reassigned.
 */
public abstract class ActivityItinerarySummarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTimeContainer;

    @NonNull
    public final ConstraintLayout clVehicleContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llStats;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvDriver;

    @NonNull
    public final TextView tvDriverValue;

    @NonNull
    public final TextView tvRecentRecords;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeValue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVehicle;

    @NonNull
    public final TextView tvVehicleValue;

    /**
     * Holds the value of the listener variable. The getter returns this field, which the subclass
     * setter is expected to assign.
     */
    @Bindable
    public ItinerarySummarActivity.ClickHandler mListener;

    @Bindable
    public ItinerarySummarActivity mActivity;

    @Bindable
    public ItinerarySummarViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots
     * the subclass may register.
     */
    public ActivityItinerarySummarBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clTimeContainer, ConstraintLayout clVehicleContainer,
        ImageView ivBack, LinearLayout llStats, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, TextView tvDriver, TextView tvDriverValue,
        TextView tvRecentRecords, TextView tvTime, TextView tvTimeValue, TextView tvTitle,
        TextView tvVehicle, TextView tvVehicleValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTimeContainer = clTimeContainer;
        this.clVehicleContainer = clVehicleContainer;
        this.ivBack = ivBack;
        this.llStats = llStats;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvDriver = tvDriver;
        this.tvDriverValue = tvDriverValue;
        this.tvRecentRecords = tvRecentRecords;
        this.tvTime = tvTime;
        this.tvTimeValue = tvTimeValue;
        this.tvTitle = tvTitle;
        this.tvVehicle = tvVehicle;
        this.tvVehicleValue = tvVehicleValue;
    }

    /**
     * Abstract so that each subclass decides which dirty bits to set and what to rebind when the
     * listener changes.
     */
    public abstract void setListener(@Nullable ItinerarySummarActivity.ClickHandler listener);

    @Nullable
    public ItinerarySummarActivity.ClickHandler getListener() {
        return mListener;
    }

    public abstract void setActivity(@Nullable ItinerarySummarActivity activity);

    @Nullable
    public ItinerarySummarActivity getActivity() {
        return mActivity;
    }

    public abstract void setViewModel(@Nullable ItinerarySummarViewModel viewModel);

    @Nullable
    public ItinerarySummarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityItinerarySummarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityItinerarySummarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityItinerarySummarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this type depends on R.layout.activity_itinerary_summar resolving to a
        // binding of this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_itinerary_summar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityItinerarySummarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityItinerarySummarBinding>inflateInternal(inflater, R.layout.activity_itinerary_summar, null, false, component);
    }

    public static ActivityItinerarySummarBinding bind(@NonNull View view) {
        // Works on a view that was already inflated from this layout, looking up its binding with
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItinerarySummarBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityItinerarySummarBinding)bind(component, view, R.layout.activity_itinerary_summar);
    }
}
