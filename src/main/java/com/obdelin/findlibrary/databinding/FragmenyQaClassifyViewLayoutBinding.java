/*
 * Typed handle for the Q&A classify layout, exposing a FrameLayout, a plain View field emptyView,
 * a RecyclerView, a SmartRefreshLayout and a bindable QaClassifyDetailViewModel. Every inflate
 * overload ends in inflateInternal with the same layout resource, falling back to the default
 * component from DataBindingUtil. bind wraps a view already inflated from that layout, and
 * setModel is left to a concrete subclass.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.QaClassifyDetailViewModel;

public abstract class FragmenyQaClassifyViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Typed as View rather than a specific widget, so only View methods such as setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Null until setModel runs; getModel returns it unchanged.
     */
    @Bindable
    public QaClassifyDetailViewModel mModel;

    /**
     * Stores each view as given; _localFieldCount goes to the base class, which uses it to size
     * its tracking of observable fields.
     */
    public FragmenyQaClassifyViewLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout frameLayout, View emptyView, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setModel(@Nullable QaClassifyDetailViewModel model);
    @Nullable
    public QaClassifyDetailViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmenyQaClassifyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component, so the root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmenyQaClassifyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added under root; with false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmenyQaClassifyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmenyQaClassifyViewLayoutBinding)androidx.databinding.ViewDataBinding.<FragmenyQaClassifyViewLayoutBinding>inflateInternal(inflater, R.layout.fragmeny_qa_classify_view_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmenyQaClassifyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (FragmenyQaClassifyViewLayoutBinding)androidx.databinding.ViewDataBinding.<FragmenyQaClassifyViewLayoutBinding>inflateInternal(inflater, R.layout.fragmeny_qa_classify_view_layout, null, false, component);
    }
    public static FragmenyQaClassifyViewLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmenyQaClassifyViewLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from fragmeny_qa_classify_view_layout for this cast to
        // succeed.
        return (FragmenyQaClassifyViewLayoutBinding)bind(component, view, R.layout.fragmeny_qa_classify_view_layout);
    }
}
