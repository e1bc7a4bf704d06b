/*
 * Declares the two text views and the bindable SBMessage for the item_sbmessage_list layout,
 * leaves setMessage to a subclass, and offers static inflate and bind helpers. The shorter
 * overloads pass DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * R.layout.item_sbmessage_list.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.SBMessages;
import com.galrato.module.service.R;

public abstract class ItemSbmessageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Message shown by the row; getMessage returns this reference as last set.
   */
  @Bindable
  public SBMessages.SBMessage mMessage;

  /**
   * The subclass supplies the views in the order tvMessage, tvTime.
   */
  public ItemSbmessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  public abstract void setMessage(@Nullable SBMessages.SBMessage message);

  @Nullable
  public SBMessages.SBMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemSbmessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSbmessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSbmessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding made for this layout id is an ItemSbmessageListBinding.
    return (ItemSbmessageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sbmessage_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSbmessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSbmessageListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sbmessage_list, null, false, component);
  }

  public static ItemSbmessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSbmessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return (ItemSbmessageListBinding) ViewDataBinding.bind(component, view, R.layout.item_sbmessage_list);
  }
}
