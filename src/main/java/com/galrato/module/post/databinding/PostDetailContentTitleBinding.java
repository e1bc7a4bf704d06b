/*
 * Abstract binding for the post_detail_content_title layout, carrying a single bindable TopicItem
 * that a concrete subclass pushes into the views. It declares no view fields, so the inflated
 * views are reachable only through the root view. Every inflate and bind factory resolves through
 * ViewDataBinding with R.layout.post_detail_content_title, and the overloads without a component
 * use DataBindingUtil's default one.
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

import post.TopicItem;

public abstract class PostDetailContentTitleBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel. Reading it through getViewModel never schedules a
   * rebind.
   */
  @Bindable
  public TopicItem viewModel;

  /**
   * Only the component, root and local field count are forwarded, since no view references are
   * kept here.
   */
  public PostDetailContentTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TopicItem viewModel);

  @Nullable
  public TopicItem getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PostDetailContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must place
    // itself.
    return (PostDetailContentTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_content_title, null, false, component);
  }

  @NonNull
  public static PostDetailContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it also receives the inflated view only when
    // attachToRoot is true.
    return (PostDetailContentTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_content_title, root, attachToRoot, component);
  }

  public static PostDetailContentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailContentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated. The cast assumes it came from
    // post_detail_content_title.
    return (PostDetailContentTitleBinding)bind(component, view, R.layout.post_detail_content_title);
  }
}
