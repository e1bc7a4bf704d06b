/*
 * Gives typed access to the activity_feed_back layout: a title view, "before" and "after"
 * RelativeLayouts with their title TextViews, and two phone TextViews. It has no bindable variable
 * and no included binding. The inflate and bind overloads only differ in how the parent, the
 * attach choice and the component are supplied before ViewDataBinding is called with this layout's
 * id.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so code that needs layout-specific methods must cast it.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final RelativeLayout afterLayout;

  @NonNull
  public final RelativeLayout beforeLayout;

  @NonNull
  public final TextView helpPhoneText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView afterTitleText;

  @NonNull
  public final TextView beforeTitleText;

  /**
   * Views are stored positionally, for example tvHelpphone to helpPhoneText and rlBefore to
   * beforeLayout. Arguments of the same type are not checked for order.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llTitle, RelativeLayout rlAfter, RelativeLayout rlBefore, TextView tvHelpphone,
      TextView tvPhone, TextView tvTitleAfter, TextView tvTitleBefore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = llTitle;
    this.afterLayout = rlAfter;
    this.beforeLayout = rlBefore;
    this.helpPhoneText = tvHelpphone;
    this.phoneText = tvPhone;
    this.afterTitleText = tvTitleAfter;
    this.beforeTitleText = tvTitleBefore;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id; attachToRoot decides whether the result is added to
    // root.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  /**
   * Wraps an existing hierarchy of this layout instead of inflating a new one.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id to the base bind makes the returned binding this class, so the cast
    // holds.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
