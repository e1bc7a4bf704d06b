/*
 * Declares the typed binding for the share item layout, with static factories that either inflate
 * R.layout.activity_test_share_item or attach to an existing view. The short inflate and bind
 * forms supply DataBindingUtil's default component and forward to the deprecated ...WithComponent
 * forms. Those forms cast the result of ViewDataBinding.inflateInternal or ViewDataBinding.bind to
 * this type.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;

public abstract class ActivityTestShareItemBinding extends ViewDataBinding {
  @NonNull
  public static ActivityTestShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the layout is added to root as it is inflated.
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTestShareItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestShareItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (ActivityTestShareItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_share_item, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTestShareItemBinding inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    return (ActivityTestShareItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_share_item, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  public static ActivityTestShareItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityTestShareItemBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_test_share_item);
  }

  public ActivityTestShareItemBinding(@Nullable Object dataBindingComponent, @NonNull View root,
      int localFieldCount) {
    // localFieldCount is the number of observed local fields; ActivityTestShareItemBindingImpl
    // passes 0.
    super(dataBindingComponent, root, localFieldCount);
  }
}
