/*
 * Typed handle for the latest-topics layout, exposing its one RecyclerView and a bindable
 * TopicLatestViewModel. The inflate overloads pass the layout resource to inflateInternal, using
 * the default component unless one is given. bind wraps a view already inflated from that layout,
 * and setModel is left to the subclass.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.TopicLatestViewModel;

public abstract class FragmentTopicLatesLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerLatest;
    /**
     * Null until setModel runs; getModel returns it unchanged.
     */
    @Bindable
    public TopicLatestViewModel mModel;

    /**
     * The subclass supplies the RecyclerView after finding it in the inflated tree;
     * _localFieldCount goes to the base class unchanged.
     */
    public FragmentTopicLatesLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerLatest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerLatest = recyclerLatest;
    }
    public abstract void setModel(@Nullable TopicLatestViewModel model);
    @Nullable
    public TopicLatestViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentTopicLatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: no layout parameters come from a parent and nothing is attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTopicLatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTopicLatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTopicLatesLayoutBinding)androidx.databinding.ViewDataBinding.<FragmentTopicLatesLayoutBinding>inflateInternal(inflater, R.layout.fragment_topic_lates_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTopicLatesLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentTopicLatesLayoutBinding)androidx.databinding.ViewDataBinding.<FragmentTopicLatesLayoutBinding>inflateInternal(inflater, R.layout.fragment_topic_lates_layout, null, false, component);
    }
    public static FragmentTopicLatesLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTopicLatesLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Assumes the view was inflated from fragment_topic_lates_layout; the result is cast to
        // this type.
        return (FragmentTopicLatesLayoutBinding)bind(component, view, R.layout.fragment_topic_lates_layout);
    }
}
