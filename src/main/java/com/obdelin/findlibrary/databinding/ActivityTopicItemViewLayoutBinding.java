/*
 * Declares typed references to the views of activity_topic_item_view_layout: a MagicIndicator, a
 * ViewPager and the included white title bar binding, together with a bindable view-model slot.
 * The inflate overloads pass the layout id to inflateInternal and fill in DataBindingUtil's
 * default component when none is given. bind wraps an already-inflated view. A concrete subclass
 * provides setViewModel and passes the three view references to the constructor.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.TopicItemViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityTopicItemViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Nested binding for the included title bar; its views are reached through its own fields.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  public TopicItemViewModel viewModel;

  /**
   * Parameter order differs from field order: the title bar comes first, then the indicator, then
   * the pager.
   */
  public ActivityTopicItemViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding titleBarBinding, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    // _localFieldCount is the number of observed local fields; the subclass passes 1 for the title
    // bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.titleBarBinding = titleBarBinding;
  }

  @Nullable
  public TopicItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable TopicItemViewModel viewModel);

  @NonNull
  public static ActivityTopicItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the deprecated overload does the actual work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<ActivityTopicItemViewLayoutBinding>inflateInternal(inflater, R.layout.activity_topic_item_view_layout, null, false, component);
  }

  @NonNull
  public static ActivityTopicItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as above, but with a caller-chosen parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to the given parent.
    return ViewDataBinding.<ActivityTopicItemViewLayoutBinding>inflateInternal(inflater, R.layout.activity_topic_item_view_layout, parent, attachToParent, component);
  }

  public static ActivityTopicItemViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicItemViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityTopicItemViewLayoutBinding)bind(component, view, R.layout.activity_topic_item_view_layout);
  }
}
