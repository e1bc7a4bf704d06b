/*
 * Declares the binding type for the post_detail_user layout. It exposes three views as final
 * public fields and holds two bindable variables, a PostDetailViewModel and a
 * UserProfileViewModel. Its setters are abstract and left to a subclass, and the getters return
 * the last values stored in the fields, or null before any set. All the static inflate and bind
 * overloads target post_detail_user, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galrato.module.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.post.viewmodel.PostDetailViewModel;

import post.UserProfileViewModel;

public abstract class PostDetailUserBinding extends ViewDataBinding {
  /**
   * These three fields are final and set once in the constructor, so callers can use them right
   * after inflate or bind without looking the views up.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtNickname;

  @Bindable
  public PostDetailViewModel mViewModel;

  @Bindable
  public UserProfileViewModel mUser;

  /**
   * The views are taken in the order ivImage, tvAttention, tvName and stored as imageView,
   * txtAttention and txtNickname.
   */
  public PostDetailUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvAttention, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = ivImage;
    this.txtAttention = tvAttention;
    this.txtNickname = tvName;
  }

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @Nullable
  public PostDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract; storing the value, notifying and rebinding are left to the subclass.
   */
  public abstract void setUser(@Nullable UserProfileViewModel user);

  @Nullable
  public UserProfileViewModel getUser() {
    return mUser;
  }

  @NonNull
  public static PostDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<PostDetailUserBinding>inflateInternal(inflater, com.galrato.module.post.R.layout.post_detail_user, null, false, component);
  }

  @NonNull
  public static PostDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<PostDetailUserBinding>inflateInternal(inflater, com.galrato.module.post.R.layout.post_detail_user, root, attachToRoot, component);
  }

  public static PostDetailUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from post_detail_user.
    return (PostDetailUserBinding)bind(component, view, com.galrato.module.post.R.layout.post_detail_user);
  }
}
