/*
 * Declares the binding for the authorize content dialog layout. It exposes the title, cancel and
 * confirm buttons, two check boxes, two text views and two line images as final public views, plus
 * a bindable fragment reference. A subclass passes every view into the constructor and supplies
 * setFragment, while getFragment returns the stored field. Static factories inflate or bind
 * R.layout.dialog_edit_authorize_content, using DataBindingUtil's default component unless the
 * deprecated forms are given one.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.AuthorizeContentFragment;

public abstract class DialogEditAuthorizeContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox cbBlue;

  @NonNull
  public final CheckBox cbOta;

  @NonNull
  public final ImageView ivFemaleLine;

  @NonNull
  public final ImageView ivMaleLine;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvOta;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is named fragment with no m prefix, and getFragment reads it by that name. It is
   * null until set, and should be set through setFragment so that the change reaches the binding.
   */
  @Bindable
  public AuthorizeContentFragment fragment;

  public DialogEditAuthorizeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm, CheckBox cbBlue, CheckBox cbOta,
      ImageView ivFemaleLine, ImageView ivMaleLine, TextView tvBlue, TextView tvOta,
      TextView tvTitle) {
    // The superclass must be set up before the final view fields are assigned. All nine views come
    // from the subclass, in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbBlue = cbBlue;
    this.cbOta = cbOta;
    this.ivFemaleLine = ivFemaleLine;
    this.ivMaleLine = ivMaleLine;
    this.tvBlue = tvBlue;
    this.tvOta = tvOta;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass, which decides how a new fragment is stored and brought into the views.
   */
  public abstract void setFragment(@Nullable AuthorizeContentFragment fragment);

  @Nullable
  public AuthorizeContentFragment getFragment() {
    // No copy or check is made: the caller gets the current field, possibly null.
    return fragment;
  }

  @NonNull
  public static DialogEditAuthorizeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditAuthorizeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the dialog content becomes a child of root as it is inflated.
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditAuthorizeContentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, without creating views.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditAuthorizeContentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    // Passes null and false, so the returned root has no parent.
    return (DialogEditAuthorizeContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_authorize_content, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogEditAuthorizeContentBinding inflateAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    return (DialogEditAuthorizeContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_authorize_content, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  public static DialogEditAuthorizeContentBinding bindWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast expects ViewDataBinding.bind to return the binding for this layout id.
    return (DialogEditAuthorizeContentBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_edit_authorize_content);
  }
}
