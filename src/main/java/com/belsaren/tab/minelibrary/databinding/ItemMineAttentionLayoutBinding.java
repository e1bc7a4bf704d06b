/*
 * Declares the data-binding contract for the item_mine_attention_layout layout. It exposes three
 * typed views plus two bindable variables, a listener and an AttentionListBean item. The setters
 * are abstract, so a subclass decides how setting a variable leads to a rebind, while the getters
 * read the public fields directly. The static inflate and bind methods hand the layout id to the
 * ViewDataBinding helpers. The shorter forms fill in DataBindingUtil's default component.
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
import com.belsaren.tab.minelibrary.fragment.AttentionListFragment;

public abstract class ItemMineAttentionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @Bindable
  public AttentionListFragment.AdapterHelper listener;

  @Bindable
  public AttentionListBean item;

  /**
   * The views arrive already resolved. _bindingComponent, _root and _localFieldCount are passed
   * straight to ViewDataBinding.
   */
  public ItemMineAttentionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout content, TextView attentionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.content = content;
    this.attentionText = attentionText;
  }

  public abstract void setListener(@Nullable AttentionListFragment.AdapterHelper listener);

  @Nullable
  public AttentionListFragment.AdapterHelper getListener() {
    // Reads the field directly, so it returns null until a setter has stored a value.
    return listener;
  }

  public abstract void setItem(@Nullable AttentionListBean item);

  @Nullable
  public AttentionListBean getItem() {
    return item;
  }

  @NonNull
  public static ItemMineAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMineAttentionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for that layout. It attaches
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMineAttentionLayoutBinding>inflateInternal(inflater, R.layout.item_mine_attention_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineAttentionLayoutBinding>inflateInternal(inflater, R.layout.item_mine_attention_layout, null, false, component);
  }

  @Deprecated
  public static ItemMineAttentionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for an already inflated view with this layout
    // id; the result is cast to this type.
    return (ItemMineAttentionLayoutBinding)bind(component, view, R.layout.item_mine_attention_layout);
  }
}
