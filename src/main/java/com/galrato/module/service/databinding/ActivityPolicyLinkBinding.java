/*
 * Gives the policy link screen typed access to its back image, title text and web view, and stores
 * the PolicyLinkActivity that its click binding calls. Instances come from the static inflate
 * overloads or from bind, all of which name activity_policy_link as the layout. The subclass
 * supplies the fields and implements setActivity.
 */
package com.galrato.module.service.databinding;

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

import com.galrato.module.service.R;
import com.galrato.module.service.ui.activate.PolicyLinkActivity;

public abstract class ActivityPolicyLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Written through setActivity so that change notification and a rebind follow; getActivity
   * returns whatever was stored last, or null.
   */
  @Bindable
  public PolicyLinkActivity mActivity;

  public ActivityPolicyLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, WebView webView) {
    // Views are stored after the superclass has recorded the root and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable PolicyLinkActivity activity);

  @Nullable
  public PolicyLinkActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityPolicyLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPolicyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolicyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPolicyLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_policy_link,
        root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPolicyLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPolicyLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_policy_link,
        null, false, component);
  }

  public static ActivityPolicyLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolicyLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an activity_policy_link tree.
    return (ActivityPolicyLinkBinding) ViewDataBinding.bind(component, view, R.layout.activity_policy_link);
  }
}
