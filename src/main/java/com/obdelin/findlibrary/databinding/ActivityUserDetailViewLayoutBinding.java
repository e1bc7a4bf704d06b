/*
 * Declares typed references to the views of activity_user_detail_view_layout: two frames, cover,
 * avatar, gender and level images, info and tag rows, a post list inside a refresh layout, and
 * eight text views. It also holds a bindable view-model slot and the static factories that inflate
 * or bind the layout. The inflate overloads pass the layout id to inflateInternal and use
 * DataBindingUtil's default component when none is given. The layout has no included bindings; a
 * concrete subclass supplies setViewModel and passes all eighteen view references to the
 * constructor.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.UserDetailViewModel;

public abstract class ActivityUserDetailViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final RecyclerView postRecyclerView;

  @NonNull
  public final TextView signText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final FrameLayout topFrame;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as is.
   */
  @Bindable
  public UserDetailViewModel mViewModel;

  /**
   * Parameters are grouped by view type (frames, images, layouts, list, refresh, texts), while the
   * fields are assigned in a different order; callers must follow the parameters, since swapping
   * same-typed arguments such as nameText and idText would compile but wire the wrong views.
   */
  public ActivityUserDetailViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout topFrame, FrameLayout bottomFrame, ImageView coverImage,
      ImageView avatarImage, ImageView genderImage, ImageView levelImage, LinearLayout infoLayout,
      LinearLayout tagLayout, RecyclerView postRecyclerView, SmartRefreshLayout smartRefreshView,
      TextView nameText, TextView idText, TextView levelText, TextView signText,
      TextView followText, TextView fansText, TextView likeText, TextView postCountText) {
    // _localFieldCount is the number of observed local fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bottomFrame = bottomFrame;
    this.fansText = fansText;
    this.followText = followText;
    this.genderImage = genderImage;
    this.idText = idText;
    this.infoLayout = infoLayout;
    this.levelText = levelText;
    this.levelImage = levelImage;
    this.likeText = likeText;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.postCountText = postCountText;
    this.postRecyclerView = postRecyclerView;
    this.signText = signText;
    this.tagLayout = tagLayout;
    this.smartRefreshView = smartRefreshView;
    this.topFrame = topFrame;
  }

  @Nullable
  public UserDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable UserDetailViewModel viewModel);

  @NonNull
  public static ActivityUserDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the deprecated overload does the actual work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<ActivityUserDetailViewLayoutBinding>inflateInternal(inflater, R.layout.activity_user_detail_view_layout, null, false, component);
  }

  @NonNull
  public static ActivityUserDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as above, but with a caller-chosen parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to the given parent.
    return ViewDataBinding.<ActivityUserDetailViewLayoutBinding>inflateInternal(inflater, R.layout.activity_user_detail_view_layout, parent, attachToParent, component);
  }

  public static ActivityUserDetailViewLayoutBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an already-inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityUserDetailViewLayoutBinding)bind(component, view, R.layout.activity_user_detail_view_layout);
  }
}
