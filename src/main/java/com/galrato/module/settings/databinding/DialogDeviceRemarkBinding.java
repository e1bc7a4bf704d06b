/*
 * Declares the typed binding for the dialog_device_remark layout: two text buttons, an EditText,
 * an ImageView and a title, plus one bindable fragment variable. Every inflate and bind factory
 * hands that single layout resource to ViewDataBinding. The concrete subclass it returns links the
 * fragment to button taps once setFragment is called.
 */
package com.galrato.module.settings.databinding;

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

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.device.DeviceRemarkDialogFragment;

public abstract class DialogDeviceRemarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivEditLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public for the getter and subclass; writing it directly skips the dirty flag and rebind that
   * setFragment performs.
   */
  @Bindable
  public DeviceRemarkDialogFragment fragment;

  /**
   * The views arrive in alphabetical order of field name, and the subclass maps array slots onto
   * these parameters.
   */
  public DialogDeviceRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, EditText etRemark, ImageView ivEditLine,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etRemark = etRemark;
    this.ivEditLine = ivEditLine;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(
      @Nullable DeviceRemarkDialogFragment fragment);

  @Nullable
  public DeviceRemarkDialogFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static DialogDeviceRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component that DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // parent to resolve against.
    return ViewDataBinding.<DialogDeviceRemarkBinding>inflateInternal(inflater, R.layout.dialog_device_remark, null, false, component);
  }

  @NonNull
  public static DialogDeviceRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<DialogDeviceRemarkBinding>inflateInternal(inflater, R.layout.dialog_device_remark, root, attachToRoot, component);
  }

  public static DialogDeviceRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to create for the view, and the
    // cast relies on that.
    return (DialogDeviceRemarkBinding)bind(component, view, R.layout.dialog_device_remark);
  }
}
