/*
 * Declares the binding type for the post_detail_text_image layout: it holds two bindable
 * variables, a PostDetailViewModel and a PostCardItem, and offers static inflate and bind
 * factories that all resolve to that one layout. The setters are abstract.
 * PostDetailTextImageBindingImpl implements them by storing the value, marking it dirty and
 * scheduling a rebind, so the getters return whatever was last set, or null before any set.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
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

import com.galrato.basemodule.data.db.entity.PostCardItem;
import com.galrato.module.post.viewmodel.PostDetailViewModel;

public abstract class PostDetailTextImageBinding extends ViewDataBinding {
  /**
   * The implementation's view updates never read this field; only its click callback reads it, at
   * the moment of the click.
   */
  @Bindable
  public PostDetailViewModel mViewModel;

  @Bindable
  public PostCardItem mContent;

  public PostDetailTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @Nullable
  public PostDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setContent(@Nullable PostCardItem content);

  @Nullable
  public PostCardItem getContent() {
    return mContent;
  }

  @NonNull
  public static PostDetailTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the returned root is not attached to any
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PostDetailTextImageBinding>inflateInternal(inflater, com.galrato.module.post.R.layout.post_detail_text_image, null, false, component);
  }

  @NonNull
  public static PostDetailTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<PostDetailTextImageBinding>inflateInternal(inflater, com.galrato.module.post.R.layout.post_detail_text_image, root, attachToRoot, component);
  }

  public static PostDetailTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from post_detail_text_image.
    return (PostDetailTextImageBinding)bind(component, view, com.galrato.module.post.R.layout.post_detail_text_image);
  }
}
