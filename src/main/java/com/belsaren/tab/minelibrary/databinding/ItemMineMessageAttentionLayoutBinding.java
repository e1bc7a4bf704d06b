/*
 * Declares the base binding for the attention list item layout: the icon, name, signature and more
 * views, plus two bindable variables, a listener and a MineBottomItemBean. The setters are
 * abstract and left to the concrete binding, while the getters just return the stored fields. The
 * static inflate and bind overloads all resolve to the item_mine_message_attention_layout
 * resource, and the ones without a component argument pass DataBindingUtil's default component.
 */
package com.belsaren.tab.minelibrary.databinding;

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

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.AttentionListFragment;

import app.mine.model.MineBottomItemBean;

public abstract class ItemMineMessageAttentionLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  /**
   * Bindable fields expose these values to data binding; they are public but should be changed
   * through the setters so the concrete binding sees them.
   */
  @Bindable
  public AttentionListFragment.AdapterHelper listener;

  @Bindable
  public MineBottomItemBean item;

  /**
   * The view order must match what the concrete binding unpacks: icon, moreText, nameText,
   * signatureText.
   */
  public ItemMineMessageAttentionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView moreText, TextView nameText,
      TextView signatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.moreText = moreText;
    this.nameText = nameText;
    this.signatureText = signatureText;
  }

  public abstract void setListener(@Nullable AttentionListFragment.AdapterHelper listener);

  @Nullable
  public AttentionListFragment.AdapterHelper getListener() {
    return listener;
  }

  public abstract void setItem(@Nullable MineBottomItemBean item);

  @Nullable
  public MineBottomItemBean getItem() {
    return item;
  }

  @NonNull
  public static ItemMineMessageAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineMessageAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates through data binding so the result is the concrete binding for this layout id.
    return ViewDataBinding.<ItemMineMessageAttentionLayoutBinding>inflateInternal(inflater, R.layout.item_mine_message_attention_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemMineMessageAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineMessageAttentionLayoutBinding>inflateInternal(inflater, R.layout.item_mine_message_attention_layout, null, false, component);
  }

  @NonNull
  public static ItemMineMessageAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true a parent must be given for the view to be added to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMineMessageAttentionLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineMessageAttentionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from item_mine_message_attention_layout.
    return (ItemMineMessageAttentionLayoutBinding)ViewDataBinding.bind(component, view, R.layout.item_mine_message_attention_layout);
  }
}
