/*
 * Holds typed references to the icon, content container and attention label of the
 * item_mine_fans_layout layout, plus two bindable variables: an AttentionListBean and a fans-list
 * handler. The static inflate and bind factories all resolve through ViewDataBinding with this
 * layout id. They return the concrete subclass, which implements the abstract setters and writes
 * the bean's values into the views.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.bean.mine.AttentionListBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.FansListFragment;

public abstract class ItemMineFansLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * In the concrete subclass this is slot 0 of the mapped views, the layout's root.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAttention;

  @Bindable
  public FansListFragment.AdapterHelper eventListener;

  @Bindable
  public AttentionListBean item;

  /**
   * Stores views already found in the inflated tree; the component and field count are passed up
   * unchanged.
   */
  public ItemMineFansLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llContent, TextView tvAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvAttention = tvAttention;
  }

  public abstract void setEventListener(@Nullable FansListFragment.AdapterHelper eventListener);

  @Nullable
  public FansListFragment.AdapterHelper getEventListener() {
    return eventListener;
  }

  /**
   * In the concrete subclass this is the setter that triggers a refresh of the bound text; getItem
   * returns the last value passed, or null.
   */
  public abstract void setItem(@Nullable AttentionListBean item);

  @Nullable
  public AttentionListBean getItem() {
    return item;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the default component comes from
   * DataBindingUtil.
   */
  @NonNull
  public static ItemMineFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMineFansLayoutBinding>inflateInternal(inflater, R.layout.item_mine_fans_layout, root, attachToRoot, component);
  }

  /**
   * Marked deprecated; inflates with no parent and no attachment, using the given component.
   */
  @NonNull
  @Deprecated
  public static ItemMineFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineFansLayoutBinding>inflateInternal(inflater, R.layout.item_mine_fans_layout, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from item_mine_fans_layout, using the default
   * component and cast to this type.
   */
  public static ItemMineFansLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineFansLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineFansLayoutBinding)bind(component, view, R.layout.item_mine_fans_layout);
  }
}
