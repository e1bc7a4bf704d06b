/*
 * Declares the typed binding for the fragment_track_list layout: public references to twelve of
 * its views, two bindable variables, and static factories that inflate or bind that layout through
 * ViewDataBinding. Subclasses supply setEventListener and setViewModel, and the getters return
 * whatever those setters last stored.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

public abstract class FragmentTrackListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTabs;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    public final android.widget.ImageView ivTabLine;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvToDayReport;
    @NonNull
    public final android.widget.TextView tvToMonthReport;
    @NonNull
    public final android.widget.LinearLayout tvToReport;
    @NonNull
    public final android.widget.TextView tvToSelfReport;
    @NonNull
    public final com.galrato.library.widget.NoScrollViewPager viewPager;
    /**
     * Toolbar click listener; FragmentTrackListBindingImpl reads it when each click arrives, so it
     * can be set or replaced at any time.
     */
    @Bindable
    public com.galrato.module.service.ui.track.TrackListFragment.ToolbarActions mEventListener;
    /**
     * Held for callers; FragmentTrackListBindingImpl stores it without scheduling a rebind.
     */
    @Bindable
    public com.galrato.module.service.viewmodel.TrackListViewModel viewModel;

    /**
     * _localFieldCount sizes the observer slots the base binding keeps, and
     * FragmentTrackListBindingImpl passes 0; the view arguments are stored unchanged.
     */
    public FragmentTrackListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTabs, androidx.constraintlayout.widget.ConstraintLayout clTitle, android.widget.ImageView ivBack, android.widget.ImageView ivEdit, android.widget.ImageView ivTabLine, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvTitle, android.widget.TextView tvToDayReport, android.widget.TextView tvToMonthReport, android.widget.LinearLayout tvToReport, android.widget.TextView tvToSelfReport, com.galrato.library.widget.NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTabs = clTabs;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivTabLine = ivTabLine;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.tvToDayReport = tvToDayReport;
        this.tvToMonthReport = tvToMonthReport;
        this.tvToReport = tvToReport;
        this.tvToSelfReport = tvToSelfReport;
        this.viewPager = viewPager;
    }

    public abstract void setEventListener(@Nullable com.galrato.module.service.ui.track.TrackListFragment.ToolbarActions EventListener);
    @Nullable
    public com.galrato.module.service.ui.track.TrackListFragment.ToolbarActions getEventListener() {
        return mEventListener;
    }

    public abstract void setViewModel(@Nullable com.galrato.module.service.viewmodel.TrackListViewModel ViewModel);
    @Nullable
    public com.galrato.module.service.viewmodel.TrackListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a fresh layout with no parent and the default binding component, by way of the
        // two-argument overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, attachToRoot decides whether the inflated layout is added to it; when it
        // is false, the parent still supplies the layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflation paths end here; inflateInternal inflates R.layout.fragment_track_list and
        // returns the binding created for it.
        return ViewDataBinding.<FragmentTrackListBinding>inflateInternal(inflater, R.layout.fragment_track_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false attach give a detached view, the same result as the one-argument
        // inflate.
        return ViewDataBinding.<FragmentTrackListBinding>inflateInternal(inflater, R.layout.fragment_track_list, null, false, bindingComponent);
    }

    public static FragmentTrackListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_track_list, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTrackListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library pick the binding class for the view; the cast assumes the
        // view really came from fragment_track_list.
        return (FragmentTrackListBinding) bind(bindingComponent, view, R.layout.fragment_track_list);
    }
}
