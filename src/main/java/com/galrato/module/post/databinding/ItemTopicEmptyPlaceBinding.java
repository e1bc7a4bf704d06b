/*
 * Declares the binding type for the item_topic_empty_place layout, whose single bindable variable
 * is a nullable Integer reason. setReason is abstract, so dirty tracking and choosing the message
 * text happen in the concrete subclass; getReason just returns the field. The static inflate and
 * bind overloads all target this layout's id.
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

public abstract class ItemTopicEmptyPlaceBinding extends ViewDataBinding {

  /**
   * Boxed so it can be null. The subclass treats null and 0 alike, both showing the post_nodata
   * text.
   */
  @Bindable
  public Integer mReason;

  /**
   * The shown subclass passes 0, as it watches no observable fields.
   */
  public ItemTopicEmptyPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReason(@Nullable Integer reason);

  @Nullable
  public Integer getReason() {
    return mReason;
  }

  @NonNull
  public static ItemTopicEmptyPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicEmptyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicEmptyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicEmptyPlaceBinding>inflateInternal(inflater, R.layout.item_topic_empty_place, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTopicEmptyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopicEmptyPlaceBinding>inflateInternal(inflater, R.layout.item_topic_empty_place, null, false, component);
  }

  public static ItemTopicEmptyPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout; the result is cast to this type.
   */
  @Deprecated
  public static ItemTopicEmptyPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopicEmptyPlaceBinding)bind(component, view, R.layout.item_topic_empty_place);
  }
}
