/*
 * Exposes the topic selection layout's text field, topic list, refresh container and cancel text
 * as typed final fields, plus the TopicSelectViewModel variable, whose setter
 * ActivityTopicSelectViewLayoutBindingImpl supplies. Every inflate overload ends in
 * inflateInternal with R.layout.activity_topic_select_view_layout, and the short forms supply
 * DataBindingUtil's default component. bind casts ViewDataBinding.bind for the same id.
 */
package com.galrato.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.post.R;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTopicSelectViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final RecyclerView topicRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView cancelText;

    @Bindable
    public TopicSelectViewModel mViewModel;

    /**
     * Fields get their values in parameter order. The Impl passes binding slots 2, 1, 4, 3, so
     * topicRecyclerView comes from slot 1, the only view that has no entry in the Impl's id table.
     */
    public ActivityTopicSelectViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edContent, RecyclerView recyclerview, SmartRefreshLayout refreshLayout,
        TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEdit = edContent;
        this.topicRecyclerView = recyclerview;
        this.refreshLayout = refreshLayout;
        this.cancelText = tvCancel;
    }

    /**
     * In the Impl, this setter stores the model, sets the model's dirty bit, notifies BR.viewModel
     * and requests a rebind, so the list items and adapter are read again.
     */
    public abstract void setViewModel(@Nullable TopicSelectViewModel viewModel);

    @Nullable
    public TopicSelectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTopicSelectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicSelectViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicSelectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicSelectViewLayoutBinding>inflateInternal(inflater, R.layout.activity_topic_select_view_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTopicSelectViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to anything.
        return ViewDataBinding.<ActivityTopicSelectViewLayoutBinding>inflateInternal(inflater, R.layout.activity_topic_select_view_layout, null, false, component);
    }

    public static ActivityTopicSelectViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicSelectViewLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The tag check in DataBinderMapperImpl decides whether this returns a binding or throws.
        return (ActivityTopicSelectViewLayoutBinding)bind(component, view, R.layout.activity_topic_select_view_layout);
    }
}
