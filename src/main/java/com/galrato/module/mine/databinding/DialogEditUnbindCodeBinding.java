/*
 * Declares the typed view holder for the dialog_edit_unbind_code layout. It keeps final references
 * to the layout's cancel and confirm buttons, input field, divider image and text views. It also
 * holds two bindable variables: a dialog fragment that receives clicks, and a vehicle view model
 * that supplies state. Callers get an instance from the static inflate or bind methods, all of
 * which resolve to that layout. They then pass in both variables through the abstract setters,
 * which the concrete subclass implements.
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
import com.galrato.module.mine.ui.bind.EditUnBindCodeDialogFragment;
import com.galrato.module.mine.viewmodel.MyVehicleViewModel;

public abstract class DialogEditUnbindCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final ImageView ivEditLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView txtCode;

  /**
   * Read by the subclass at the moment a click arrives; while it is null, clicks on the three
   * clickable views do nothing.
   */
  @Bindable
  public EditUnBindCodeDialogFragment mDialogFragment;

  /**
   * Source of the isCodeSent and countDown values shown on txtCode. Assign it through setViewModel
   * rather than directly, because only the setter marks the binding dirty and requests a rebind.
   */
  @Bindable
  public MyVehicleViewModel mViewModel;

  /**
   * The subclass has already located the views before this call; _localFieldCount tells the base
   * class how many observable fields it may register.
   */
  public DialogEditUnbindCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, EditText etVin, ImageView ivEditLine,
      TextView tvTitle, TextView tvTitleTip, TextView txtCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etVin = etVin;
    this.ivEditLine = ivEditLine;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.txtCode = txtCode;
  }

  public abstract void setDialogFragment(@Nullable EditUnBindCodeDialogFragment dialogFragment);

  @Nullable
  public EditUnBindCodeDialogFragment getDialogFragment() {
    return mDialogFragment;
  }

  public abstract void setViewModel(@Nullable MyVehicleViewModel viewModel);

  @Nullable
  public MyVehicleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static DialogEditUnbindCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditUnbindCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditUnbindCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component call inflateInternal with the same layout id; the other
    // overloads reach them by supplying the default component.
    return ViewDataBinding.<DialogEditUnbindCodeBinding>inflateInternal(inflater, R.layout.dialog_edit_unbind_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditUnbindCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditUnbindCodeBinding>inflateInternal(inflater, R.layout.dialog_edit_unbind_code, null, false, component);
  }

  /**
   * Wraps a view of dialog_edit_unbind_code that is already inflated, instead of inflating a new
   * one.
   */
  public static DialogEditUnbindCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditUnbindCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditUnbindCodeBinding)bind(component, view, R.layout.dialog_edit_unbind_code);
  }
}
