/*
 * Declares typed references to the views of activity_topic_detail_view_layout, together with the
 * view-model slot and the static factories that create the binding. Each inflate overload passes
 * the layout id to inflateInternal; overloads without a component fill in DataBindingUtil's
 * default one. bind wraps an already-inflated view in the same way. A concrete subclass supplies
 * setViewModel and hands every view reference to the constructor. The constructor assigns the
 * final fields exactly once.
 */
package com.obdelin.findlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.model.TopicDetailViewModel;

public abstract class ActivityTopicDetailViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout participateFrame;

  @NonNull
  public final FrameLayout topicFrame;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  /**
   * Nested binding for the included top section; the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final ItemTopicDetailTopLayoutBinding topLayoutBinding;

  /**
   * Nested binding for the included title bar rather than a plain view.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding titleBarBinding;

  @Bindable
  public TopicDetailViewModel viewModel;

  /**
   * Parameter order differs from field order, and callers must follow the parameters: topicFrame
   * comes before participateFrame, so swapping these two same-typed arguments would still compile
   * but wire the wrong views.
   */
  public ActivityTopicDetailViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout topicFrame, FrameLayout participateFrame,
      ViewTitleBarWhiteBinding titleBarBinding, ItemTopicDetailTopLayoutBinding topLayoutBinding,
      RecyclerView detailRecyclerView, SmartRefreshLayout smartRefreshView,
      TextView descriptionText) {
    // _localFieldCount is the number of observed local fields the base class tracks; the subclass
    // passes one per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.participateFrame = participateFrame;
    this.topicFrame = topicFrame;
    this.descriptionText = descriptionText;
    this.detailRecyclerView = detailRecyclerView;
    this.smartRefreshView = smartRefreshView;
    this.topLayoutBinding = topLayoutBinding;
    this.titleBarBinding = titleBarBinding;
  }

  @Nullable
  public TopicDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable TopicDetailViewModel viewModel);

  @NonNull
  public static ActivityTopicDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, so the deprecated overload below does the actual
    // work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is not attached, and no parent layout params
    // are applied to it.
    return ViewDataBinding.<ActivityTopicDetailViewLayoutBinding>inflateInternal(inflater, R.layout.activity_topic_detail_view_layout, null, false, component);
  }

  @NonNull
  public static ActivityTopicDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicDetailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent and attachToParent true, the inflated root is added to that parent.
    return ViewDataBinding.<ActivityTopicDetailViewLayoutBinding>inflateInternal(inflater, R.layout.activity_topic_detail_view_layout, parent, attachToParent, component);
  }

  public static ActivityTopicDetailViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicDetailViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityTopicDetailViewLayoutBinding)bind(component, view, R.layout.activity_topic_detail_view_layout);
  }
}
