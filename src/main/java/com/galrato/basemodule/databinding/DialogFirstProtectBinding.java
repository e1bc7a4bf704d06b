/*
 * Declares the typed view holder for the dialog_first_protect layout: six non-null view fields set
 * once in the constructor, plus static factories that inflate or bind that layout. Each factory
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. That twin calls into ViewDataBinding with R.layout.dialog_first_protect, and
 * the library then builds the concrete subclass registered for that layout id.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;

public abstract class DialogFirstProtectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvVinTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already cast from the subclass's bindings array.
   */
  public DialogFirstProtectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, ImageView imageView9, TextView tvTitle,
      TextView tvVin, TextView tvVinTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imageView9 = imageView9;
    this.tvTitle = tvTitle;
    this.tvVin = tvVin;
    this.tvVinTitle = tvVinTitle;
  }

  @NonNull
  public static DialogFirstProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with a component only, which inflates with no parent and
    // attachToRoot false, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFirstProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; when root is
    // given, it also supplies the layout parameters.
    return ViewDataBinding.<DialogFirstProtectBinding>inflateInternal(inflater, R.layout.dialog_first_protect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFirstProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstProtectBinding>inflateInternal(inflater, R.layout.dialog_first_protect, null, false, component);
  }

  public static DialogFirstProtectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstProtectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a dialog_first_protect layout; the cast relies on the
    // library returning the binding class for that layout id.
    return (DialogFirstProtectBinding)bind(component, view, R.layout.dialog_first_protect);
  }
}
