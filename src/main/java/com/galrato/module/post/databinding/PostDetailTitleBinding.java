/*
 * Declares the binding type for the post_detail_title layout. It holds one bindable TitleItem and
 * provides static inflate and bind factories that all resolve to that layout. setTitle is
 * abstract, and PostDetailTitleBindingImpl implements it by storing the item and scheduling a
 * rebind, so getTitle returns the last item set, or null before any set. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

import post.TitleItem;

public abstract class PostDetailTitleBinding extends ViewDataBinding {
  @Bindable
  public TitleItem mTitle;

  public PostDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable TitleItem title);

  @Nullable
  public TitleItem getTitle() {
    return mTitle;
  }

  @NonNull
  public static PostDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<PostDetailTitleBinding>inflateInternal(inflater, com.galrato.module.post.R.layout.post_detail_title, null, false, component);
  }

  @NonNull
  public static PostDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<PostDetailTitleBinding>inflateInternal(inflater, com.galrato.module.post.R.layout.post_detail_title, root, attachToRoot, component);
  }

  public static PostDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from post_detail_title.
    return (PostDetailTitleBinding)bind(component, view, com.galrato.module.post.R.layout.post_detail_title);
  }
}
