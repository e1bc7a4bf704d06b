/*
 * Declares the view fields of the dialog_auth layout and a bindable AuthDialogFragment field. The
 * views are a title, an agree checkbox, a content container with its text, and cancel and confirm
 * text views. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to deprecated overloads that call ViewDataBinding with R.layout.dialog_auth.
 * setFragment is abstract, so a subclass supplies the binding logic.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.dialog.AuthDialogFragment;

public abstract class DialogAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * getFragment returns this field. Because setFragment is abstract, what happens on assignment
   * beyond storing the value is up to the implementing subclass.
   */
  @Bindable
  public AuthDialogFragment mFragment;

  /**
   * The views arrive already located and cast, and _localFieldCount goes to ViewDataBinding as the
   * number of observable fields.
   */
  public DialogAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, CheckBox cbAgree, LinearLayout layoutContent, TextView tvCancel,
      TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.cbAgree = cbAgree;
    this.layoutContent = layoutContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  public abstract void setFragment(@Nullable AuthDialogFragment fragment);

  @Nullable
  public AuthDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses DataBindingUtil's default component; with attachToRoot false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_auth, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This inflates with no parent and does not attach the view anywhere.
    return (DialogAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_auth, null, false, bindingComponent);
  }

  @Deprecated
  public static DialogAuthBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogAuthBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_auth);
  }
}
