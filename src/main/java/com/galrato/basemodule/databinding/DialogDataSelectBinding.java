/*
 * Declares the views of the dialog_data_select layout (a title, a list, and cancel and confirm
 * buttons) together with a bindable DataSelectDialog. It provides factories that inflate the
 * layout or bind an existing view to it. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * inflateInternal or bind with R.layout.dialog_data_select. setDialog is left abstract for the
 * concrete binding, and getDialog returns the stored mDialog.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.R;
import com.galrato.basemodule.dialog.DataSelectDialog;

public abstract class DialogDataSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setDialog stores a dialog.
   */
  @Bindable
  public DataSelectDialog mDialog;

  /**
   * Stores the views resolved from the layout. The parent class keeps the component, the root and
   * the observed-field count.
   */
  public DialogDataSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, RecyclerView rvItemList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvItemList = rvItemList;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable DataSelectDialog dialog);

  @Nullable
  public DataSelectDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogDataSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDataSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true, and the returned binding
    // belongs to the newly inflated layout.
    return ViewDataBinding.<DialogDataSelectBinding>inflateInternal(inflater, R.layout.dialog_data_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDataSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDataSelectBinding>inflateInternal(inflater, R.layout.dialog_data_select, null, false, component);
  }

  public static DialogDataSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDataSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view already inflated from R.layout.dialog_data_select, and the result is
    // cast to this type.
    return (DialogDataSelectBinding)bind(component, view, R.layout.dialog_data_select);
  }
}
