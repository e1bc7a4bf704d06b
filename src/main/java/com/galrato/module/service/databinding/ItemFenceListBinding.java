/*
 * Declares the view references and the two bindable variables for the item_fence_list layout,
 * leaving setItem and setListener to a subclass, and offers static inflate and bind helpers. The
 * shorter inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with R.layout.item_fence_list.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class ItemFenceListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final SwipeMenuLayout swipeFence;

  @NonNull
  public final Switch switchFence;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  /**
   * Row data that the subclass reads when it rebinds and when a row view is tapped.
   */
  @Bindable
  public ElectricFenceBean mItem;

  @Bindable
  public FenceListFragment.FenceClickHandler mListener;

  /**
   * The subclass passes the views it found in the inflated layout in this parameter order;
   * _localFieldCount is the number of observable slots it tracks.
   */
  public ItemFenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivDelete, LinearLayout llDelete,
      SwipeMenuLayout swipeFence, Switch switchFence, TextView tvDuration, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.swipeFence = swipeFence;
    this.switchFence = switchFence;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the item and schedules a rebind; getItem returns the stored reference.
   */
  public abstract void setItem(@Nullable ElectricFenceBean item);

  @Nullable
  public ElectricFenceBean getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable FenceListFragment.FenceClickHandler listener);

  @Nullable
  public FenceListFragment.FenceClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static ItemFenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row takes no layout params from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding made for this layout id is an ItemFenceListBinding.
    return (ItemFenceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fence_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemFenceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fence_list, null, false, component);
  }

  public static ItemFenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFenceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return (ItemFenceListBinding) ViewDataBinding.bind(component, view, R.layout.item_fence_list);
  }
}
