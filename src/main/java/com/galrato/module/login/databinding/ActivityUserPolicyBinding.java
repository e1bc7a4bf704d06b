/*
 * Declares the typed binding for the activity_user_policy layout. It exposes public fields for the
 * back button, title and WebView, plus a bindable UserPolicyActivity variable. Its static inflate
 * and bind factories all route through ViewDataBinding with that layout id.
 */
package com.galrato.module.login.databinding;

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

import com.galrato.module.login.R;
import com.galrato.module.login.ui.agree.UserPolicyActivity;

public abstract class ActivityUserPolicyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final WebView webView;

    /**
     * Read by the click callback in ActivityUserPolicyBindingImpl. Set it through setActivity so
     * the change is recorded and a rebind is requested.
     */
    @Bindable
    public UserPolicyActivity mActivity;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The three views come
     * from the subclass's mapped bindings array.
     */
    public ActivityUserPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivBack, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.titleView = tvTitle;
        this.webView = webView;
    }

    public abstract void setActivity(@Nullable com.galrato.module.login.ui.agree.UserPolicyActivity activity);

    @Nullable
    public com.galrato.module.login.ui.agree.UserPolicyActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityUserPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent(), which is null
        // unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    @Deprecated
    public static ActivityUserPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return ViewDataBinding.<ActivityUserPolicyBinding>inflateInternal(inflater, R.layout.activity_user_policy, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());    }

    @NonNull
    @Deprecated
    public static ActivityUserPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserPolicyBinding>inflateInternal(inflater, R.layout.activity_user_policy, null, false, component);
    }

    public static ActivityUserPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());    }

    @Deprecated
    public static ActivityUserPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_user_policy layout.
        return (ActivityUserPolicyBinding) ViewDataBinding.bind(component, view, R.layout.activity_user_policy);    }
}
