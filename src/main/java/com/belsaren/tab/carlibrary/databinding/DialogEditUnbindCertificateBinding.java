/*
 * Declares the typed holder for the certificate-unbind dialog layout. It keeps final references to
 * the title, the certificate input, the underline image, the close icon, and the cancel and
 * confirm texts. It also holds one bindable fragment variable, whose setter a subclass supplies.
 * Every inflate and bind overload ends in inflateInternal or the base bind with
 * R.layout.dialog_edit_unbind_certificate, uses DataBindingUtil.getDefaultComponent() when no
 * component is given, and casts the result to this type.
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
import com.belsaren.tab.carlibrary.activity.bind.UnbindCertificateDialogFragment;

public abstract class DialogEditUnbindCertificateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final EditText etCertificate;

  @NonNull
  public final ImageView ivEditLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * getFragment and the subclass's click handling read this field. Assigning it directly skips the
   * dirty bit and rebind request that setFragment adds.
   */
  @Bindable
  public UnbindCertificateDialogFragment fragment;

  /**
   * Takes views the subclass has already located in the inflated tree. _localFieldCount is how
   * many observable slots the subclass tracks.
   */
  public DialogEditUnbindCertificateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm, EditText etCertificate,
      ImageView ivEditLine, ImageView ivClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.etCertificate = etCertificate;
    this.ivEditLine = ivEditLine;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(@Nullable UnbindCertificateDialogFragment fragment);

  @Nullable
  public UnbindCertificateDialogFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static DialogEditUnbindCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is never attached to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditUnbindCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditUnbindCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogEditUnbindCertificateBinding)inflateInternal(inflater, R.layout.dialog_edit_unbind_certificate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditUnbindCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogEditUnbindCertificateBinding)inflateInternal(inflater, R.layout.dialog_edit_unbind_certificate, null, false, component);
  }

  /**
   * Wraps an already-inflated view rather than inflating a new tree, so the view should come from
   * dialog_edit_unbind_certificate.
   */
  public static DialogEditUnbindCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditUnbindCertificateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogEditUnbindCertificateBinding)bind(component, view, R.layout.dialog_edit_unbind_certificate);
  }
}
