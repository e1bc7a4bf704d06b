/*
 * Declares the binding type for the item_topic_adapter_view_layout row, which shows one Topic and
 * reports clicks to a TopicSelectViewModel. Both variables are public bindable fields with
 * abstract setters, so change tracking and rebinding belong to the concrete subclass. Each inflate
 * overload ends in inflateInternal with this layout's id, and the bind overloads attach to an
 * already-inflated view of it.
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

import com.galrato.basemodule.data.network.model.post.Topic;
import com.galrato.module.post.R;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;

public abstract class ItemTopicAdapterViewLayoutBinding extends ViewDataBinding {

  @Bindable
  public TopicSelectViewModel mViewModel;

  /**
   * The subclass sets this through the layout variable id BR.item. It reads it both when binding
   * text and image and when the row is clicked.
   */
  @Bindable
  public Topic mTopic;

  /**
   * The shown subclass passes 0 observable fields.
   */
  public ItemTopicAdapterViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TopicSelectViewModel viewModel);

  @Nullable
  public TopicSelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTopic(@Nullable Topic topic);

  @Nullable
  public Topic getTopic() {
    return mTopic;
  }

  @NonNull
  public static ItemTopicAdapterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicAdapterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicAdapterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemTopicAdapterViewLayoutBinding>inflateInternal(inflater, R.layout.item_topic_adapter_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTopicAdapterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ parameters on the XML root are not applied.
    return ViewDataBinding.<ItemTopicAdapterViewLayoutBinding>inflateInternal(inflater, R.layout.item_topic_adapter_view_layout, null, false, component);
  }

  public static ItemTopicAdapterViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicAdapterViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTopicAdapterViewLayoutBinding)bind(component, view, R.layout.item_topic_adapter_view_layout);
  }
}
