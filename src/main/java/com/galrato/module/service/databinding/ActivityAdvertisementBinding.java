/*
 * Gives typed access to the three views of the activity_advertisement layout and to one bindable
 * AdvertisementActivity variable, on top of the data binding library's ViewDataBinding. The
 * inflate overloads that take no component pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that call ViewDataBinding.inflateInternal with this layout id. bind wraps a view that
 * is already inflated. The concrete subclass receives the looked-up views and must implement
 * setActivity, whose value getActivity then reads back.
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
import com.galrato.module.service.ui.advertisement.AdvertisementActivity;

public abstract class ActivityAdvertisementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * setActivity in the concrete binding fills this field and schedules a rebind. The back-arrow
   * click reads it only at click time.
   */
  @Bindable
  public AdvertisementActivity activity;

  /**
   * The three views arrive already located by the subclass and are stored as they are.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable AdvertisementActivity activity);

  @Nullable
  public AdvertisementActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root. With root null there is no parent to
    // attach to or to take layout parameters from.
    return ViewDataBinding.<ActivityAdvertisementBinding>inflateInternal(inflater, R.layout.activity_advertisement, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityAdvertisementBinding>inflateInternal(inflater, R.layout.activity_advertisement, null, false, bindingComponent);
  }

  public static ActivityAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library resolves the binding class by layout id, so the cast holds only when view is the
    // root of an activity_advertisement layout.
    return (ActivityAdvertisementBinding)bind(bindingComponent, view, R.layout.activity_advertisement);
  }
}
