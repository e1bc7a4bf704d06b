/*
 * Typed handle for the popular-topics layout, exposing a RecyclerView, a SmartRefreshLayout and a
 * bindable TopicPopularViewModel. Static inflate overloads hand the layout resource to
 * inflateInternal, taking the default component from DataBindingUtil when none is given. bind
 * wraps a view already inflated from that layout. The subclass implements setModel and supplies
 * the views through the constructor.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.TopicPopularViewModel;

public abstract class FragmentTopicPopularLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerPopular;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Null until setModel stores a model; getModel returns it as is.
     */
    @Bindable
    public TopicPopularViewModel mModel;

    /**
     * The argument order is list first, then refresh layout; the subclass passes slot 2 and then
     * slot 1 to match.
     */
    public FragmentTopicPopularLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerPopular, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerPopular = recyclerPopular;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setModel(@Nullable TopicPopularViewModel model);
    @Nullable
    public TopicPopularViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentTopicPopularLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the tree is built detached and gets no parent layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTopicPopularLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added under root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTopicPopularLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTopicPopularLayoutBinding)androidx.databinding.ViewDataBinding.<FragmentTopicPopularLayoutBinding>inflateInternal(inflater, R.layout.fragment_topic_popular_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTopicPopularLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentTopicPopularLayoutBinding)androidx.databinding.ViewDataBinding.<FragmentTopicPopularLayoutBinding>inflateInternal(inflater, R.layout.fragment_topic_popular_layout, null, false, component);
    }
    public static FragmentTopicPopularLayoutBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from fragment_topic_popular_layout for
        // the cast in the two-argument form to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTopicPopularLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentTopicPopularLayoutBinding)bind(component, view, R.layout.fragment_topic_popular_layout);
    }
}
