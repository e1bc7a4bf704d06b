/*
 * Typed handle on activity_online_customer_layout, holding a nested binding for an included title
 * bar, an AdvancedWebView and a bindable viewModel variable. Static helpers inflate or bind the
 * layout using its layout id and cast the result to this type; those without a component use
 * DataBindingUtil's default. The concrete subclass decides what setting the view model does, and
 * getViewModel reads the field that subclass writes.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;
import com.galrato.basemodule.model.OnlineCustomerViewModel;
import com.galrato.basemodule.ui.web.AdvancedWebView;

public abstract class ActivityOnlineCustomerLayoutBinding extends ViewDataBinding {
  @Bindable
  public OnlineCustomerViewModel viewModel;

  /**
   * A binding of its own, not a view; its root view sits inside this layout, and it is refreshed
   * along with this binding.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includeTitleView;

  @NonNull
  public final AdvancedWebView webView;

  public ActivityOnlineCustomerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBarWhiteBinding includeTitleView, AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleView = includeTitleView;
    this.webView = webView;
  }

  public static ActivityOnlineCustomerLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineCustomerLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOnlineCustomerLayoutBinding) bind(component, view, R.layout.activity_online_customer_layout);
  }

  @NonNull
  public static ActivityOnlineCustomerLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnlineCustomerLayoutBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineCustomerLayoutBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityOnlineCustomerLayoutBinding) inflateInternal(inflater, R.layout.activity_online_customer_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineCustomerLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOnlineCustomerLayoutBinding) inflateInternal(inflater, R.layout.activity_online_customer_layout, null, false, component);
  }

  public abstract void setViewModel(@Nullable OnlineCustomerViewModel viewModel);

  @Nullable
  public OnlineCustomerViewModel getViewModel() {
    // Null until a view model is set, since the field has no initial value.
    return viewModel;
  }
}
