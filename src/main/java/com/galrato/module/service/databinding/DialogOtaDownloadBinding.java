/*
 * Declares the binding for the dialog_ota_download layout, exposing cancel and confirm buttons and
 * a content text as view fields, plus a @Bindable fragment variable. The static inflate and bind
 * overloads all pass R.layout.dialog_ota_download to ViewDataBinding. setFragment is left to the
 * subclass, which stores the fragment that the button clicks call into.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.ota.OtaDownloadDialogFragment;

public abstract class DialogOtaDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * This stays null until setFragment runs, and the subclass ignores button taps while it is null.
   */
  @Bindable
  public OtaDownloadDialogFragment mFragment;

  public DialogOtaDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  /**
   * Call this rather than writing mFragment directly, because the subclass implementation also
   * raises a dirty flag and requests a rebind.
   */
  public abstract void setFragment(@Nullable OtaDownloadDialogFragment fragment);

  @Nullable
  public OtaDownloadDialogFragment getFragment() {
    return mFragment;
  }

  /**
   * This uses the default component with no parent, so the inflated root is not attached.
   */
  @NonNull
  public static DialogOtaDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOtaDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static DialogOtaDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOtaDownloadBinding>inflateInternal(inflater, R.layout.dialog_ota_download, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogOtaDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOtaDownloadBinding>inflateInternal(inflater, R.layout.dialog_ota_download, null, false, component);
  }

  public static DialogOtaDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  @Deprecated
  public static DialogOtaDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOtaDownloadBinding)bind(component, view, R.layout.dialog_ota_download);
  }
}
