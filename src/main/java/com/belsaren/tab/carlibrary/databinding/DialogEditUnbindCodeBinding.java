/*
 * Declares the typed holder for the unbind-code dialog layout. It keeps final references to the
 * title and tip texts, the VIN input, the underline image, and the send-code, cancel and confirm
 * texts. It also holds bindable fragment and view-model variables, whose setters a subclass
 * supplies. All inflate and bind overloads resolve to R.layout.dialog_edit_unbind_code, use
 * DataBindingUtil.getDefaultComponent() when no component is passed, and cast the result to this
 * type.
 */
package com.belsaren.tab.carlibrary.databinding;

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

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.EditUnBindCodeDialogFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class DialogEditUnbindCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final ImageView ivEditLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvSendCode;

  /**
   * onClick in the implementation reads this field at click time. Assigning it directly skips
   * setFragment's dirty bit and rebind request.
   */
  @Bindable
  public EditUnBindCodeDialogFragment fragment;

  /**
   * Supplies the LiveData that drive the send-code text and enabled state. Set it through
   * setViewModel so the bindings are refreshed.
   */
  @Bindable
  public BindCarViewModel viewModel;

  /**
   * Views arrive already located by the subclass. _localFieldCount is the number of observable
   * slots it tracks.
   */
  public DialogEditUnbindCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, EditText etVin, ImageView ivEditLine, TextView tvTitle,
      TextView tvTitleTip, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.etVin = etVin;
    this.ivEditLine = ivEditLine;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.tvSendCode = tvSendCode;
  }

  public abstract void setFragment(@Nullable EditUnBindCodeDialogFragment fragment);

  @Nullable
  public EditUnBindCodeDialogFragment getFragment() {
    return fragment;
  }

  public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

  @Nullable
  public BindCarViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogEditUnbindCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditUnbindCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the layout parameters from the XML apply to the root even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditUnbindCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogEditUnbindCodeBinding)inflateInternal(inflater, R.layout.dialog_edit_unbind_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditUnbindCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogEditUnbindCodeBinding)inflateInternal(inflater, R.layout.dialog_edit_unbind_code, null, false, component);
  }

  /**
   * Wraps an existing view from dialog_edit_unbind_code instead of inflating a new one.
   */
  public static DialogEditUnbindCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditUnbindCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditUnbindCodeBinding)bind(component, view, R.layout.dialog_edit_unbind_code);
  }
}
