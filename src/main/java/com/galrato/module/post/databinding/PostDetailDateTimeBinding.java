/*
 * Abstract binding for the date and actions row of a post detail page, with factories that inflate
 * or attach R.layout.post_detail_date_time. It exposes two bindable variables. One is the
 * PostDetailViewModel that handles the row's clicks; the other is a DateTimeItem that supplies the
 * date text and the complete flag. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding directly.
 */
package com.galrato.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.R;
import com.galrato.module.post.viewmodel.PostDetailViewModel;

import post.DateTimeItem;

public abstract class PostDetailDateTimeBinding extends ViewDataBinding {
    @NonNull
    public static PostDetailDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PostDetailDateTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_date_time, null, false, component);
    }

    @NonNull
    public static PostDetailDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PostDetailDateTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_date_time, root, attachToRoot, component);
    }

    public static PostDetailDateTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostDetailDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (PostDetailDateTimeBinding)ViewDataBinding.bind(component, view, R.layout.post_detail_date_time);
    }

    /**
     * The implementation only stores the model and marks it dirty; no view reads it, only the
     * click handlers do.
     */
    public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);
    @Nullable
    public PostDetailViewModel getViewModel() {
        return viewModel;
    }
    /**
     * The implementation stores the item and schedules a rebind of the date text and the action
     * visibilities.
     */
    public abstract void setDateTime(@Nullable DateTimeItem dateTime);
    @Nullable
    public DateTimeItem getDateTime() {
        return dateTime;
    }

    public PostDetailDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * These fields are public, and writing them directly skips the dirty flags, so use the setters
     * to refresh the views.
     */
    @Bindable
    public PostDetailViewModel viewModel;
    @Bindable
    public DateTimeItem dateTime;
}
