/*
 * Declares the view references and bindable handler and data for one entry of the
 * item_reserve_ac_list layout, which sits inside a SwipeMenuLayout. The setters are abstract and
 * left to an implementing class; the getters return the last values stored in mHandler and mData.
 * Static inflate and bind methods create the binding from the layout or from an inflated view, and
 * cast the result to this type.
 */
package com.belsaren.tab.carlibrary.databinding;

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

import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.ac.ReserveListActivity;

public abstract class ItemReserveAcListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The layout's swipe container; contentLayout and deleteButton are separate references to views
   * in the same layout.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView deleteButton;

  @Bindable
  public ReserveListActivity.ReserveListClickHandler mHandler;

  /**
   * Set through setData; each item binds one AcTaskBean.DataBean entry.
   */
  @Bindable
  public AcTaskBean.DataBean mData;

  /**
   * Each view is passed in already resolved from the layout, so every final reference is assigned
   * once here.
   */
  public ItemReserveAcListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, TextView title, LinearLayout contentLayout,
      SwipeMenuLayout swipeLayout, Switch toggle, TextView startTime, TextView endTime,
      TextView price, TextView name, TextView remark, TextView label, TextView duration,
      TextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.title = title;
    this.contentLayout = contentLayout;
    this.swipeLayout = swipeLayout;
    this.toggle = toggle;
    this.startTime = startTime;
    this.endTime = endTime;
    this.price = price;
    this.name = name;
    this.remark = remark;
    this.label = label;
    this.duration = duration;
    this.deleteButton = deleteButton;
  }

  public abstract void setHandler(@Nullable ReserveListActivity.ReserveListClickHandler handler);

  @Nullable
  public ReserveListActivity.ReserveListClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setData(@Nullable AcTaskBean.DataBean data);

  @Nullable
  public AcTaskBean.DataBean getData() {
    return mData;
  }

  @NonNull
  public static ItemReserveAcListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReserveAcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemReserveAcListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_reserve_ac_list, null, false, component);
  }

  @NonNull
  public static ItemReserveAcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReserveAcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_reserve_ac_list, optionally attaching to root, and casts the result to this
    // binding type.
    return (ItemReserveAcListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_reserve_ac_list, root, attachToRoot, component);
  }

  public static ItemReserveAcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReserveAcListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_reserve_ac_list for the cast to succeed.
    return (ItemReserveAcListBinding) ViewDataBinding.bind(component, view, R.layout.item_reserve_ac_list);
  }
}
