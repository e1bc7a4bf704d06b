/*
 * References five views of activity_my_comments_and_replies: a FrameLayout for the no-data state,
 * a title bar view, a SmartRefreshLayout, a RecyclerView and a TextView. It also holds two
 * bindable variables: a MineMyCommentsAndReplaciesModel and a
 * MyCommentsAndRepliesActivity.MenuNavigator listener. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_my_comments_and_replies, using DataBindingUtil's default
 * component when the caller gives none. ActivityMyCommentsAndRepliesBindingImpl supplies the views
 * through the constructor and implements the abstract setters.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.MyCommentsAndRepliesActivity;
import com.belsaren.tab.minelibrary.model.MineMyCommentsAndReplaciesModel;

public abstract class ActivityMyCommentsAndRepliesBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flNoDataView;
    @NonNull
    public final View llTitleBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvComment;
    @NonNull
    public final TextView tvClear;
    /**
     * These fields are public, so assigning them directly bypasses the setters. The getters return
     * whatever was last stored here.
     */
    @Bindable
    public MineMyCommentsAndReplaciesModel mViewModel;
    @Bindable
    public MyCommentsAndRepliesActivity.MenuNavigator mEventListener;

    /**
     * Parameters are positional, so their order must match what the subclass casts from its
     * bindings array. The subclass passes slots 1, 2, 4, 5 and 3, in that order.
     */
    public ActivityMyCommentsAndRepliesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flNoDataView
            , View llTitleBar
            , SmartRefreshLayout refreshLayout
            , RecyclerView rvComment
            , TextView tvClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flNoDataView = flNoDataView;
        this.llTitleBar = llTitleBar;
        this.refreshLayout = refreshLayout;
        this.rvComment = rvComment;
        this.tvClear = tvClear;
    }

    @Nullable
    public MyCommentsAndRepliesActivity.MenuNavigator getEventListener() {
        return mEventListener;
    }

    @Nullable
    public MineMyCommentsAndReplaciesModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEventListener(@Nullable MyCommentsAndRepliesActivity.MenuNavigator eventListener);

    public abstract void setViewModel(@Nullable MineMyCommentsAndReplaciesModel viewModel);

    @NonNull
    public static ActivityMyCommentsAndRepliesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityMyCommentsAndRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCommentsAndRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCommentsAndRepliesBinding>inflateInternal(inflater, R.layout.activity_my_comments_and_replies, root, attachToRoot, component);
    }

    /**
     * Deprecated overload with a null root and no attach. The one-argument inflate above funnels
     * into it with the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityMyCommentsAndRepliesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCommentsAndRepliesBinding>inflateInternal(inflater, R.layout.activity_my_comments_and_replies, null, false, component);
    }

    /**
     * Binds an already inflated view, which must be the root of this layout, because the layout id
     * chooses the binding.
     */
    public static ActivityMyCommentsAndRepliesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCommentsAndRepliesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyCommentsAndRepliesBinding)bind(component, view, R.layout.activity_my_comments_and_replies);
    }
}
