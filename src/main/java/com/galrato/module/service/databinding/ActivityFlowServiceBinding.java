/*
 * Abstract binding type for activity_flow_service that holds final references to its views, among
 * them two line charts, a tab bar and many text views. It also holds two @Bindable variables, a
 * click listener and a FlowServiceViewModel. Instances come from the static inflate and bindView
 * overloads, which pass R.layout.activity_flow_service to ViewDataBinding. The subclass chosen
 * there supplies the setters for listener and viewModel and the code that writes values into the
 * views. The constructor only stores the view references it is given, in parameter order.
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

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.traffic.FlowServiceActivity;
import com.galrato.module.service.viewmodel.FlowServiceViewModel;

public abstract class ActivityFlowServiceBinding extends ViewDataBinding {

    /**
     * LineChart from the MPAndroidChart library, as is chartMonth; this class only holds the
     * references and sets no chart data.
     */
    @NonNull
    public final LineChart chartDay;
    
    @NonNull
    public final TextView chartDayTitle;
    
    @NonNull
    public final LineChart chartMonth;
    
    @NonNull
    public final ConstraintLayout clChart;
    
    @NonNull
    public final ConstraintLayout clDescription;
    
    @NonNull
    public final ImageView imgLimit;
    
    @NonNull
    public final ImageView ivBack;
    
    /**
     * TabLayout from the Material Components library; nothing in this class attaches a tab
     * listener.
     */
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final TextView tvDayMonthHint;
    
    @NonNull
    public final TextView tvDayUsed;
    
    @NonNull
    public final TextView tvDayUsedHint;
    
    @NonNull
    public final TextView tvDayUsedUnit;
    
    @NonNull
    public final TextView tvDayUsedValue;
    
    @NonNull
    public final TextView tvDescription;
    
    @NonNull
    public final TextView tvFlowCardTitle;
    
    @NonNull
    public final TextView tvFlowCardTitle2;
    
    @NonNull
    public final TextView tvFlowCardValue;
    
    @NonNull
    public final TextView tvFlowCardValue2;
    
    @NonNull
    public final TextView tvLimit;
    
    @NonNull
    public final TextView tvLimitPercent;
    
    @NonNull
    public final TextView tvMonthUsed;
    
    @NonNull
    public final TextView tvMonthUsedUnit;
    
    @NonNull
    public final TextView tvMonthUsedValue;
    
    @NonNull
    public final TextView tvTitle;
    /**
     * Meant to be changed through setListener. Assigning this public field directly calls no
     * setter, so nothing is notified or rebound.
     */
    @Bindable
    public FlowServiceActivity.ClickHandler listener;

    /**
     * As with listener, only setViewModel lets the concrete binding react; a direct field write
     * leaves the views unchanged.
     */
    @Bindable
    public FlowServiceViewModel viewModel;

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull

    public static ActivityFlowServiceBinding inflateBinding(@NonNull LayoutInflater inflater) {
        //noinspection deprecation
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull

    public static ActivityFlowServiceBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        //noinspection deprecation
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Overload that takes an explicit binding component; the overloads above pass the default one.
     */
    @Deprecated
    @NonNull

    public static ActivityFlowServiceBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityFlowServiceBinding>inflateInternal( inflater, R.layout.activity_flow_service, root, attachToRoot, bindingComponent);
    }


    /**
     * Behaves like the four-argument overload with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull

    public static ActivityFlowServiceBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityFlowServiceBinding>inflateInternal( inflater, R.layout.activity_flow_service, null, false, bindingComponent);
    }


    /**
     * Binds to a view already inflated from activity_flow_service instead of inflating a new one.
     */
    public static ActivityFlowServiceBinding bindView(@NonNull View view) {
        //noinspection deprecation
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated

    public static ActivityFlowServiceBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind receives the layout id, and the result is cast to this type for the caller.
        return (ActivityFlowServiceBinding)bind(bindingComponent, view, R.layout.activity_flow_service);
    }

    public ActivityFlowServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LineChart chartDay
        , TextView chartDayTitle
        , LineChart chartMonth
        , ConstraintLayout clChart
        , ConstraintLayout clDescription
        , ImageView imgLimit
        , ImageView ivBack
        , TabLayout tabLayout
        , TextView tvDayMonthHint
        , TextView tvDayUsed
        , TextView tvDayUsedHint
        , TextView tvDayUsedUnit
        , TextView tvDayUsedValue
        , TextView tvDescription
        , TextView tvFlowCardTitle
        , TextView tvFlowCardTitle2
        , TextView tvFlowCardValue
        , TextView tvFlowCardValue2
        , TextView tvLimit
        , TextView tvLimitPercent
        , TextView tvMonthUsed
        , TextView tvMonthUsedUnit
        , TextView tvMonthUsedValue
        , TextView tvTitle
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.chartDay = chartDay;
        this.chartDayTitle = chartDayTitle;
        this.chartMonth = chartMonth;
        this.clChart = clChart;
        this.clDescription = clDescription;
        this.imgLimit = imgLimit;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvDayMonthHint = tvDayMonthHint;
        this.tvDayUsed = tvDayUsed;
        this.tvDayUsedHint = tvDayUsedHint;
        this.tvDayUsedUnit = tvDayUsedUnit;
        this.tvDayUsedValue = tvDayUsedValue;
        this.tvDescription = tvDescription;
        this.tvFlowCardTitle = tvFlowCardTitle;
        this.tvFlowCardTitle2 = tvFlowCardTitle2;
        this.tvFlowCardValue = tvFlowCardValue;
        this.tvFlowCardValue2 = tvFlowCardValue2;
        this.tvLimit = tvLimit;
        this.tvLimitPercent = tvLimitPercent;
        this.tvMonthUsed = tvMonthUsed;
        this.tvMonthUsedUnit = tvMonthUsedUnit;
        this.tvMonthUsedValue = tvMonthUsedValue;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so the concrete binding decides how a new listener is recorded and whether a
     * rebind follows.
     */
    public abstract void setListener(@Nullable FlowServiceActivity.ClickHandler listener);
    /**
     * Returns the listener last stored in the field, or null before any is set.
     */
    @Nullable
    public FlowServiceActivity.ClickHandler getListener() {
        return listener;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model is recorded and whether its
     * values are rebound.
     */
    public abstract void setViewModel(@Nullable FlowServiceViewModel viewModel);
    /**
     * Returns the view model last stored in the field, or null before any is set.
     */
    @Nullable
    public FlowServiceViewModel getViewModel() {
        return viewModel;
    }
}
