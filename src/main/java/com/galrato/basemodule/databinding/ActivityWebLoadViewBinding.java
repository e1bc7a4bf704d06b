/*
 * Declares the two views of the activity_web_load_view layout, a progress bar and a web view, with
 * no bindable variables, and gives static factories for it. The overloads without a component use
 * DataBindingUtil's default component and fall through to inflateInternal with
 * R.layout.activity_web_load_view. The bind overloads do the same for a view that was already
 * inflated.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;
import com.galrato.basemodule.ui.web.AdvancedWebView;

public abstract class ActivityWebLoadViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar webLoadProgressbar;

  @NonNull
  public final AdvancedWebView x5WebView;

  /**
   * Only stores the resolved views. The ViewDataBinding parent takes the component, the root and
   * the observed-field count.
   */
  public ActivityWebLoadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar webLoadProgressbar, AdvancedWebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webLoadProgressbar = webLoadProgressbar;
    this.x5WebView = x5WebView;
  }

  @NonNull
  public static ActivityWebLoadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebLoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebLoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. root may be null.
    return ViewDataBinding.<ActivityWebLoadViewBinding>inflateInternal(inflater, R.layout.activity_web_load_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebLoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebLoadViewBinding>inflateInternal(inflater, R.layout.activity_web_load_view, null, false, component);
  }

  public static ActivityWebLoadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebLoadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind builds the binding for a view already inflated from R.layout.activity_web_load_view,
    // and the result is cast to this type.
    return (ActivityWebLoadViewBinding)bind(component, view, R.layout.activity_web_load_view);
  }
}
