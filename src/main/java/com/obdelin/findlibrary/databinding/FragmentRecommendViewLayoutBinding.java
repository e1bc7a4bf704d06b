/*
 * Declares the typed handle for the recommend fragment layout: seven final view fields, one
 * bindable RecommendFragmentModel and static factories. The inflate overloads all funnel into
 * inflateInternal with the same layout resource. The bind overloads wrap a view that is already
 * inflated. The concrete subclass supplies setModel and passes in the views it located.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ItemRecommendBannerLayout;
import com.obdelin.findlibrary.model.RecommendFragmentModel;

public abstract class FragmentRecommendViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerBackground;
    @NonNull
    public final ItemRecommendBannerLayout recBannerLayout;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView iconRecycler;
    @NonNull
    public final RecyclerView resPostRecycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Set by the subclass's setModel; getModel returns it unchanged, and it stays null until a
     * model is set.
     */
    @Bindable
    public RecommendFragmentModel mModel;

    /**
     * Each view argument is stored unchanged; _localFieldCount tells the base class how many
     * observable fields it tracks.
     */
    public FragmentRecommendViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bannerBackground, ItemRecommendBannerLayout recBannerLayout, LinearLayout mainLayout
        , NestedScrollView nestedScrollView, RecyclerView iconRecycler, RecyclerView resPostRecycler
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerBackground = bannerBackground;
        this.recBannerLayout = recBannerLayout;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        this.iconRecycler = iconRecycler;
        this.resPostRecycler = resPostRecycler;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setModel(@Nullable RecommendFragmentModel model);
    @Nullable
    public RecommendFragmentModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentRecommendViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil and inflates without a
        // parent, so the result is not attached to any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommendViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecommendViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_recommend_view_layout and builds its binding; the
        // component argument chooses which binding component that binding receives.
        return (FragmentRecommendViewLayoutBinding)androidx.databinding.ViewDataBinding.<FragmentRecommendViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_recommend_view_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentRecommendViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRecommendViewLayoutBinding)androidx.databinding.ViewDataBinding.<FragmentRecommendViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_recommend_view_layout, null, false, component);
    }
    public static FragmentRecommendViewLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecommendViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_recommend_view_layout, the layout ID passed
        // to the base bind.
        return (FragmentRecommendViewLayoutBinding)bind(component, view, R.layout.fragment_recommend_view_layout);
    }
}
