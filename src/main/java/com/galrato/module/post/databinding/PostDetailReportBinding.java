/*
 * Abstract binding for the report form layout R.layout.post_detail_report, with factories that
 * inflate it or attach it to an existing view. Besides the bindable PostReportViewModel, it
 * exposes four views for direct use: the description EditText, the title layout, the RecyclerView
 * and the current-type TextView. The concrete subclass takes these from its mapped view array and
 * passes them into the constructor, which stores them in final fields.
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
import com.galrato.module.post.viewmodel.PostReportViewModel;

public abstract class PostDetailReportBinding extends ViewDataBinding {
    @NonNull
    public static PostDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PostDetailReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_report, null, false, component);
    }

    @NonNull
    public static PostDetailReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PostDetailReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_report, root, attachToRoot, component);
    }

    public static PostDetailReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostDetailReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (PostDetailReportBinding)ViewDataBinding.bind(component, view, R.layout.post_detail_report);
    }

    public abstract void setViewModel(@Nullable PostReportViewModel viewModel);
    @Nullable
    public PostReportViewModel getViewModel() {
        return viewModel;
    }

    /**
     * _localFieldCount is the number of observables the subclass may register; the report subclass
     * passes 1.
     */
    public PostDetailReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText description, View titleLayout, RecyclerView recyclerView, TextView currentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        // titleLayout is a plain View and is not the same view as the clickable title layout the
        // subclass keeps privately.
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.currentText = currentText;
    }
    @NonNull
    public final EditText description;
    @NonNull
    public final View titleLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView currentText;
    /**
     * Use setViewModel rather than assigning this field, so the dirty flags are set and the
     * observable registration is updated on the next bind.
     */
    @Bindable
    public PostReportViewModel viewModel;
}
