/*
 * Declares the binding type for the item_topic_adapter_not_add row layout. It has two bindable
 * variables, a TopicSelectViewModel and a keyword string, plus static factories. Every inflate
 * overload ends in inflateInternal with this layout's id, and both bind overloads attach to a view
 * already inflated from it. The setters are abstract, so storing a value and scheduling a rebind
 * happen in the concrete subclass, while the getters only read the public fields.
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

import com.galrato.module.post.R;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;

public abstract class ItemTopicAdapterNotAddBinding extends ViewDataBinding {

  /**
   * Public so the subclass writes it directly; it is read when the row is clicked, not while views
   * are bound.
   */
  @Bindable
  public TopicSelectViewModel mViewModel;

  /**
   * Only stored; nothing in the row's binding pass reads it.
   */
  @Bindable
  public String mKeyword;

  /**
   * The count is how many observable fields the binding watches; the shown subclass passes 0.
   */
  public ItemTopicAdapterNotAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TopicSelectViewModel viewModel);

  @Nullable
  public TopicSelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null when none has been set.
   */
  @NonNull
  public static ItemTopicAdapterNotAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicAdapterNotAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicAdapterNotAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicAdapterNotAddBinding>inflateInternal(inflater, R.layout.item_topic_adapter_not_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTopicAdapterNotAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicAdapterNotAddBinding>inflateInternal(inflater, R.layout.item_topic_adapter_not_add, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from this layout.
   */
  public static ItemTopicAdapterNotAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicAdapterNotAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTopicAdapterNotAddBinding)bind(component, view, R.layout.item_topic_adapter_not_add);
  }
}
