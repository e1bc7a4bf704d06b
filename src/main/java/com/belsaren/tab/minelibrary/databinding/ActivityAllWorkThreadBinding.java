/*
 * Gives typed access to the views of the activity_all_work_thread layout and holds two variables:
 * the hosting AllWorkThreadActivity and an AllWorkThreadViewModel. Static factories funnel into
 * ViewDataBinding.inflateInternal or bind with that layout id, falling back to DataBindingUtil's
 * default component. The concrete subclass creates the instance and fills the final view fields
 * through the constructor. Both variables are written only by the subclass setters and are
 * returned unchanged by the getters.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.workbench.AllWorkThreadActivity;
import com.belsaren.tab.minelibrary.model.AllWorkThreadViewModel;

public abstract class ActivityAllWorkThreadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout threadSearchLayout;

  @NonNull
  public final ViewTitleBarWhiteBinding threadTitleBar;

  @NonNull
  public final ItemWorkSearchTextViewLayoutBinding workSearchLayout;

  @NonNull
  public final TabLayout myAttentionTabs;

  @NonNull
  public final ViewPager2 threadViewPager;

  @Bindable
  public AllWorkThreadActivity activity;

  @Bindable
  public AllWorkThreadViewModel viewModel;

  /**
   * Each view is stored under a different name: tabLayoutMyAttention becomes myAttentionTabs,
   * viewPager2Thread becomes threadViewPager and flThreadSearch becomes threadSearchLayout.
   */
  public ActivityAllWorkThreadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flThreadSearch, ViewTitleBarWhiteBinding includeThreadTitle,
      ItemWorkSearchTextViewLayoutBinding includeWorkSearch, TabLayout tabLayoutMyAttention,
      ViewPager2 viewPager2Thread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.threadSearchLayout = flThreadSearch;
    this.threadTitleBar = includeThreadTitle;
    this.workSearchLayout = includeWorkSearch;
    this.myAttentionTabs = tabLayoutMyAttention;
    this.threadViewPager = viewPager2Thread;
  }

  /**
   * Left to the subclass; the activity field is assigned nowhere else.
   */
  public abstract void setActivity(@Nullable AllWorkThreadActivity activity);

  @Nullable
  public AllWorkThreadActivity getActivity() {
    // Null until setActivity has been given a non-null value.
    return activity;
  }

  /**
   * Like setActivity, this is left to the subclass, which is the only writer of viewModel.
   */
  public abstract void setViewModel(@Nullable AllWorkThreadViewModel viewModel);

  @Nullable
  public AllWorkThreadViewModel getViewModel() {
    // Null until setViewModel has been called with a non-null value.
    return viewModel;
  }

  @NonNull
  public static ActivityAllWorkThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the (inflater, component) overload, so the tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout params and the new tree comes back
    // unattached.
    return ViewDataBinding.<ActivityAllWorkThreadBinding>inflateInternal(inflater, R.layout.activity_all_work_thread, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAllWorkThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAllWorkThreadBinding>inflateInternal(inflater, R.layout.activity_all_work_thread, null, false, component);
  }

  public static ActivityAllWorkThreadBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllWorkThreadBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of creating one; the cast narrows bind's
    // ViewDataBinding result.
    return (ActivityAllWorkThreadBinding)bind(component, view, R.layout.activity_all_work_thread);
  }
}
