/*
 * Declares the typed binding for activity_userself_detail_view_layout: back, more and avatar image
 * views, a RecyclerView and a bindable UserSelfDetailViewModel. Each static inflateLayout and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout's id and casts the
 * result to this type. The shorter overloads supply DataBindingUtil.getDefaultComponent(). No
 * included layout binding is held here.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.UserSelfDetailViewModel;

/**
 * Subclasses implement setViewModel. getViewModel returns the public field as it stands.
 */
public abstract class ActivityUserselfDetailViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final ImageView userAvatarView;

  @NonNull
  public final RecyclerView detailRecycler;

  @Bindable
  public UserSelfDetailViewModel viewModel;

  /**
   * The constructor maps parameters to fields: ivBackView becomes backView, ivMoreView becomes
   * moreView, ivUserAvatar becomes userAvatarView and recyclerView becomes detailRecycler.
   * _localFieldCount sets how many observable slots the base class keeps.
   */
  public ActivityUserselfDetailViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackView, ImageView ivMoreView, ImageView ivUserAvatar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = ivBackView;
    this.moreView = ivMoreView;
    this.userAvatarView = ivUserAvatar;
    this.detailRecycler = recyclerView;
  }

  public abstract void setViewModel(@Nullable UserSelfDetailViewModel viewModel);

  @Nullable
  public UserSelfDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUserselfDetailViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater
      ) {
    // Uses the default component. The tree has no parent, so it is returned detached.
    return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserselfDetailViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false keeps the inflated view out of any group.
    return (ActivityUserselfDetailViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_userself_detail_view_layout, null, false, component);
  }

  @NonNull
  public static ActivityUserselfDetailViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the tree is added to root.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserselfDetailViewLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityUserselfDetailViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_userself_detail_view_layout, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityUserselfDetailViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserselfDetailViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id.
    return (ActivityUserselfDetailViewLayoutBinding)bind(component, view, R.layout.activity_userself_detail_view_layout);
  }
}
