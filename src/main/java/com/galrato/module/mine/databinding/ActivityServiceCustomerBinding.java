/*
 * Declares the view references (back icon, title text and WebView) and the single bindable
 * activity for the activity_service_customer layout, plus static entry points that inflate or bind
 * it. Every inflate and bindView overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_service_customer, using DataBindingUtil's default
 * component when none is given. The activity setter is abstract, and getActivity only returns the
 * stored field.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.ServiceCustomerActivity;

public abstract class ActivityServiceCustomerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    /**
     * Public, so it can be read or written directly, but only setActivity also marks the binding
     * dirty.
     */
    @Bindable
    public ServiceCustomerActivity mActivity;

    /**
     * _localFieldCount is how many observable slots the subclass registers. The three views arrive
     * from the subclass's mapped slots.
     */
    public ActivityServiceCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView ivBack, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    public abstract void setActivity(@Nullable ServiceCustomerActivity serviceCustomerActivity);

    @Nullable
    public ServiceCustomerActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityServiceCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityServiceCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityServiceCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_service_customer, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityServiceCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityServiceCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_service_customer, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view tree of this layout instead of inflating one.
     */
    public static ActivityServiceCustomerBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceCustomerBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ActivityServiceCustomerBinding) ViewDataBinding.bind(component, view, R.layout.activity_service_customer);
    }
}
