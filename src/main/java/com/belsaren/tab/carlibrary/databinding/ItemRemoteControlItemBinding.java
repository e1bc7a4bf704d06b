/*
 * Declares the typed view references and the bindable item, handler and view model for the
 * item_remote_control_item layout, with static factories to inflate or bind it. The setters are
 * abstract; the implementing class stores each value, marks it dirty and requests a rebind. The
 * getters only return the last stored value.
 */
package com.belsaren.tab.carlibrary.databinding;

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

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.ControlItem;
import com.belsaren.tab.carlibrary.customizes.ControlItemView;
import com.belsaren.tab.carlibrary.fragment.RemoteControlFragment;
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel;

public abstract class ItemRemoteControlItemBinding extends ViewDataBinding {
  @NonNull
  public final ControlItemView controlItemView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter; read when bindings run and when a click happens.
   */
  @Bindable
  public ControlItem mItem;

  @Bindable
  public RemoteControlFragment.ControlClickHandler mHandler;

  @Bindable
  public RemoteControlViewModel mViewModel;

  /**
   * The views come in already resolved from the layout, and _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  public ItemRemoteControlItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ControlItemView controlItemView, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlItemView = controlItemView;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(@Nullable ControlItem item);

  @Nullable
  public ControlItem getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable RemoteControlFragment.ControlClickHandler handler);

  @Nullable
  public RemoteControlFragment.ControlClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

  @Nullable
  public RemoteControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, with no parent and no attachment.
   */
  @NonNull
  public static ItemRemoteControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemoteControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_remote_control_item and casts the result, so the layout must resolve to this
    // binding type.
    return (ItemRemoteControlItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_remote_control_item, null, false, component);
  }

  @NonNull
  public static ItemRemoteControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRemoteControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return (ItemRemoteControlItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_remote_control_item, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one; the view must come from
   * item_remote_control_item.
   */
  public static ItemRemoteControlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRemoteControlItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRemoteControlItemBinding) ViewDataBinding.bind(component, view, R.layout.item_remote_control_item);
  }
}
