/*
 * Declares typed fields for the fragment_apa_message layout (a ConstraintLayout, back and edit
 * ImageViews, a RecyclerView, a SmartRefreshLayout and a TextView), plus the bindable
 * ApaMessagesClickHandler variable. The static inflate and bind helpers all end in ViewDataBinding
 * calls with R.layout.fragment_apa_message and return the concrete subclass, which implements
 * setListener.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.rpa.ApaMessagesFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentApaMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Set it through setListener, which subclasses implement, rather than by assigning the field
   * directly.
   */
  @Bindable
  public ApaMessagesFragment.ApaMessagesClickHandler listener;

  /**
   * The views arrive already located in the inflated layout and are stored once; _localFieldCount
   * is passed through to ViewDataBinding.
   */
  public FragmentApaMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout titleLayout, ImageView backIcon, ImageView editIcon,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.backIcon = backIcon;
    this.editIcon = editIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Nullable
  public ApaMessagesFragment.ApaMessagesClickHandler getListener() {
    return listener;
  }

  /**
   * Abstract; what a null handler does is decided by the implementing class.
   */
  public abstract void setListener(
      @Nullable ApaMessagesFragment.ApaMessagesClickHandler listener);

  @NonNull
  public static FragmentApaMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so no container layout params are applied.
    return ViewDataBinding.<FragmentApaMessageBinding>inflateInternal(inflater, R.layout.fragment_apa_message, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentApaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentApaMessageBinding>inflateInternal(inflater, R.layout.fragment_apa_message, root, attachToRoot, bindingComponent);
  }

  public static FragmentApaMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApaMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Deprecated form that takes an explicit binding component; bind(view) passes the default one.
    return (FragmentApaMessageBinding)bind(bindingComponent, view, R.layout.fragment_apa_message);
  }
}
