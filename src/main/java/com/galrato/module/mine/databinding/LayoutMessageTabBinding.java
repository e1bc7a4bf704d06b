/*
 * Typed view holder for the message tab layout: it keeps the layout's two TextViews in final
 * fields and holds two bindable variables, an unread count LiveData and a MyMessageViewModel.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.layout_message_tab, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass decides how a new
 * value reaches the views, while the getters only return the stored fields.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.galrato.module.mine.R;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;

public abstract class LayoutMessageTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView tab;

  @Bindable
  public MutableLiveData<Integer> mUnreadCount;

  @Bindable
  public MyMessageViewModel mViewModel;

  /**
   * Receives views that were already looked up: tvMessageCount and tvTab go into the final fields
   * messageCount and tab, and _localFieldCount goes to the base class unchanged.
   */
  public LayoutMessageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessageCount, TextView tvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageCount = tvMessageCount;
    this.tab = tvTab;
  }

  public abstract void setUnreadCount(
      @Nullable MutableLiveData<Integer> unreadCount);

  @Nullable
  public MutableLiveData<Integer> getUnreadCount() {
    return mUnreadCount;
  }

  public abstract void setViewModel(@Nullable MyMessageViewModel viewModel);

  @Nullable
  public MyMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent view, so the inflated root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageTabBinding>inflateInternal(inflater, R.layout.layout_message_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageTabBinding>inflateInternal(inflater, R.layout.layout_message_tab, null, false, component);
  }

  /**
   * Wraps a view that already holds the message tab layout instead of inflating a new one; the
   * cast relies on the base bind returning a binding for that layout id.
   */
  public static LayoutMessageTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMessageTabBinding)bind(component, view, R.layout.layout_message_tab);
  }
}
