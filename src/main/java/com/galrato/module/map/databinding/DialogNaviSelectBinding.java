/*
 * Declares the views of the navigation-app selection dialog and its single bindable variable, the
 * NaviSelectDialogFragment. It also provides static factories that inflate or bind the
 * dialog_navi_select layout. setFragment is abstract, so the subclass decides how storing the
 * fragment schedules a rebind. Each factory overload ends in inflateInternal or bind with
 * R.layout.dialog_navi_select, and uses DataBindingUtil's default component when none is given.
 */
package com.galrato.module.map.databinding;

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

import com.galrato.module.map.R;
import com.galrato.module.map.ui.NaviSelectDialogFragment;

public abstract class DialogNaviSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivAmap;

  @NonNull
  public final ImageView ivBaidu;

  @NonNull
  public final ImageView ivTencent;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvTencent;

  /**
   * This is the only layout variable. It stays null until setFragment is called.
   */
  @Bindable
  public NaviSelectDialogFragment fragment;

  /**
   * Only stores the view references that the subclass has already resolved from the layout.
   * _localFieldCount is the number of observed fields, which is 0 in the implementing class.
   */
  public DialogNaviSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, ImageView ivAmap, ImageView ivBaidu, ImageView ivTencent, TextView tvAmap,
      TextView tvBaidu, TextView tvTencent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivAmap = ivAmap;
    this.ivBaidu = ivBaidu;
    this.ivTencent = ivTencent;
    this.tvAmap = tvAmap;
    this.tvBaidu = tvBaidu;
    this.tvTencent = tvTencent;
  }

  public abstract void setFragment(@Nullable NaviSelectDialogFragment fragment);

  @Nullable
  public NaviSelectDialogFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static DialogNaviSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNaviSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNaviSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogNaviSelectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding found for this view against dialog_navi_select.
    return (DialogNaviSelectBinding)bind(bindingComponent, view, R.layout.dialog_navi_select);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogNaviSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogNaviSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_navi_select, root, attachToRoot, bindingComponent
    );
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogNaviSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return (DialogNaviSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_navi_select, null, false, bindingComponent
    );
  }
}
