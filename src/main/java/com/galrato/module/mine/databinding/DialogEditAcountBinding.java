/*
 * Declares the binding for the account edit dialog layout. It holds the title, text field, divider
 * image and cancel and confirm buttons as final public views, plus a bindable fragment reference.
 * The subclass constructor passes those views in, setFragment is left to the subclass, and
 * getFragment reads the stored field directly. The static inflate and bind methods load
 * R.layout.dialog_edit_acount through ViewDataBinding, using DataBindingUtil's default component
 * unless one is supplied.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dialog.AcountDialogFragment;

public abstract class DialogEditAcountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etAcount;

  @NonNull
  public final ImageView ivEditLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * May be null. Set it through setFragment, so that the binding marks itself dirty and notifies
   * observers.
   */
  @Bindable
  public AcountDialogFragment mFragment;

  public DialogEditAcountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, EditText etAcount, ImageView ivEditLine,
      TextView tvTitle) {
    // The superclass is set up first. Each view field is final, so every view must be supplied
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etAcount = etAcount;
    this.ivEditLine = ivEditLine;
    this.tvTitle = tvTitle;
  }

  /**
   * DialogEditAcountBindingImpl stores the fragment, sets a dirty bit and requests a rebind.
   */
  public abstract void setFragment(@Nullable AcountDialogFragment fragment);

  @Nullable
  public AcountDialogFragment getFragment() {
    // Returns the field as it stands, which is null until setFragment is called.
    return mFragment;
  }

  @NonNull
  public static DialogEditAcountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditAcountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditAcountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (DialogEditAcountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_acount, null, false, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogEditAcountBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // Passing true for attachToRoot adds the inflated dialog layout to root.
    return (DialogEditAcountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_acount, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  public static DialogEditAcountBinding bindWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (DialogEditAcountBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.dialog_edit_acount);
  }
}
