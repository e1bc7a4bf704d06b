/*
 * Declares the views of the activity_web_x5_js_load_view_layout layout, including an included
 * title bar that has its own binding. It also holds a bindable view model and provides factories
 * for the layout. Callers use the overloads without a component, which add DataBindingUtil's
 * default component and reach inflateInternal or bind with the layout id. The concrete binding
 * implements the abstract setter, and getViewModel reads the stored value back.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;
import com.galrato.basemodule.model.WebX5JsLoadViewModel;
import com.galrato.basemodule.ui.web.AdvancedWebView;

public abstract class ActivityWebX5JsLoadViewLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar. The subclass registers it as a contained binding, so its
   * invalidation and rebinding follow this one.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includeTitleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar webLoadProgressbar;

  @NonNull
  public final AdvancedWebView x5WebView;

  /**
   * Set through setViewModel, or setVariable with BR.viewModel.
   */
  @Bindable
  public WebX5JsLoadViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, which is the one observed slot for the included
   * title binding.
   */
  public ActivityWebX5JsLoadViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeTitleView, ImageView ivBack,
      ProgressBar webLoadProgressbar, AdvancedWebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleView = includeTitleView;
    this.ivBack = ivBack;
    this.webLoadProgressbar = webLoadProgressbar;
    this.x5WebView = x5WebView;
  }

  public abstract void setViewModel(@Nullable WebX5JsLoadViewModel viewModel);

  @Nullable
  public WebX5JsLoadViewModel getViewModel() {
    // Returns whatever was last stored, or null before any view model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityWebX5JsLoadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebX5JsLoadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebX5JsLoadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web_x5_js_load_view_layout, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityWebX5JsLoadViewLayoutBinding>inflateInternal(inflater, R.layout.activity_web_x5_js_load_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebX5JsLoadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebX5JsLoadViewLayoutBinding>inflateInternal(inflater, R.layout.activity_web_x5_js_load_view_layout, null, false, component);
  }

  public static ActivityWebX5JsLoadViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebX5JsLoadViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout, and the result is cast to this binding
    // type.
    return (ActivityWebX5JsLoadViewLayoutBinding)bind(component, view, R.layout.activity_web_x5_js_load_view_layout);
  }
}
