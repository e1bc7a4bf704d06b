/*
 * Abstract binding for the post_detail_comment layout. It exposes the avatar ImageView and two
 * independent bindable inputs, a PostDetailViewModel and a Comment, each set through an abstract
 * setter that the subclass implements. The getters only return the stored fields. Every inflate
 * and bind factory loads or attaches R.layout.post_detail_comment through ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.galrato.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.post.Comment;
import com.galrato.module.post.R;
import com.galrato.module.post.viewmodel.PostDetailViewModel;

public abstract class PostDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * May be null. The subclass skips all click actions while it is null.
   */
  @Bindable
  public PostDetailViewModel viewModel;

  /**
   * May be null. The subclass then renders zero counts and empty texts for this row.
   */
  @Bindable
  public Comment comment;

  public PostDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the avatar is exposed publicly; every other view of the row stays private to the
    // subclass.
    this.avatar = avatar;
  }

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @Nullable
  public PostDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return comment;
  }

  @NonNull
  public static PostDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false returns a detached root that the caller must add to
    // a list or container.
    return (PostDetailCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_comment, null, false, component);
  }

  @NonNull
  public static PostDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it also receives the inflated view only when
    // attachToRoot is true.
    return (PostDetailCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_detail_comment, root, attachToRoot, component);
  }

  public static PostDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated. The cast assumes it came from
    // post_detail_comment.
    return (PostDetailCommentBinding)bind(component, view, R.layout.post_detail_comment);
  }
}
