/*
 * Abstract binding for the post_detail_banner layout. It holds the Banner and divider views found
 * in the inflated layout, plus a bindable BannerHolder that a concrete subclass pushes into those
 * views. Every static inflate and bind factory resolves through ViewDataBinding with
 * R.layout.post_detail_banner. The overloads without a component pass DataBindingUtil's default
 * component.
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
import com.youth.banner.Banner;

import post.BannerHolder;

public abstract class PostDetailBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final View divider;

  /**
   * Only the subclass's setViewModel writes this field and schedules a rebind. getViewModel just
   * returns it, so reading it never triggers binding work.
   */
  @Bindable
  public BannerHolder viewModel;

  /**
   * The caller has already located both views in the root. This constructor only stores them, so
   * they stay fixed for the life of the binding.
   */
  public PostDetailBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable BannerHolder viewModel);

  @Nullable
  public BannerHolder getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PostDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is detached and must be added
    // to a container by the caller.
    return (PostDetailBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_banner, null, false, component);
  }

  @NonNull
  public static PostDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return (PostDetailBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_banner, root, attachToRoot, component);
  }

  public static PostDetailBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated. The cast assumes that view came from
    // post_detail_banner.
    return (PostDetailBannerBinding)bind(component, view, R.layout.post_detail_banner);
  }
}
