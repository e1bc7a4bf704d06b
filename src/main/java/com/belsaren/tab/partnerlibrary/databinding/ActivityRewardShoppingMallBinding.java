/*
 * Holds typed references to the views of the activity_reward_shopping_mall layout, plus two
 * bindable variables: a RefreshHandler listener and a RewardShoppingMallViewModel. The constructor
 * sets the six view fields once and they stay final. The variable setters are abstract and the
 * getters only return the stored fields. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, always with
 * R.layout.activity_reward_shopping_mall, and uses DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.belsaren.tab.partnerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belsaren.tab.partnerlibrary.R;
import com.belsaren.tab.partnerlibrary.activity.RewardShoppingMallActivity;
import com.belsaren.tab.partnerlibrary.model.RewardShoppingMallViewModel;
import com.youth.banner.Banner;

public abstract class ActivityRewardShoppingMallBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView shopList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific methods.
   */
  @NonNull
  public final View titleBar;

  /**
   * The shown subclass's setter only stores this field, so neither this field nor viewModel
   * changes any view when it is set.
   */
  @Bindable
  public RewardShoppingMallActivity.RefreshHandler listener;

  @Bindable
  public RewardShoppingMallViewModel viewModel;

  /**
   * The view arguments come from the subclass, which casts them out of the array built by
   * mapBindings; _localFieldCount is 0 there because nothing is observed.
   */
  public ActivityRewardShoppingMallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ImageView backIcon, NestedScrollView scrollView,
      RecyclerView shopList, SmartRefreshLayout refreshLayout, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.backIcon = backIcon;
    this.scrollView = scrollView;
    this.shopList = shopList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Abstract; the concrete binding decides whether a new value triggers a rebind.
   */
  public abstract void setListener(@Nullable RewardShoppingMallActivity.RefreshHandler listener);

  @Nullable
  public RewardShoppingMallActivity.RefreshHandler getListener() {
    return listener;
  }

  public abstract void setViewModel(@Nullable RewardShoppingMallViewModel viewModel);

  @Nullable
  public RewardShoppingMallViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityRewardShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, because it delegates to the component overload, which passes a null
    // root and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRewardShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, the parent the tree is added
    // to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this only ever builds the reward shopping mall tree.
    return ViewDataBinding.<ActivityRewardShoppingMallBinding>inflateInternal(inflater, R.layout.activity_reward_shopping_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRewardShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardShoppingMallBinding>inflateInternal(inflater, R.layout.activity_reward_shopping_mall, null, false, component);
  }

  /**
   * The view must be the root of an activity_reward_shopping_mall tree, since that layout id is
   * what is passed on.
   */
  public static ActivityRewardShoppingMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardShoppingMallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the base bind to this type.
    return (ActivityRewardShoppingMallBinding)bind(component, view, R.layout.activity_reward_shopping_mall);
  }
}
