/*
 * Declares the typed view holder for the dialog_feedback_contact layout. It keeps final references
 * to the cancel and confirm buttons, the etContact input field, a divider image and a title. It
 * also holds one bindable FeedbackContactDialog, which the concrete subclass calls on clicks.
 * Instances come from the static inflate or bind methods, which all resolve to that layout, and
 * the dialog is then passed in through the abstract setDialog.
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
import com.galrato.module.mine.ui.feedback.dialog.FeedbackContactDialog;

public abstract class DialogFeedbackContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final ImageView ivEditLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assign it through setDialog so the binding is notified; while it is null, taps on the two
   * buttons are ignored.
   */
  @Bindable
  public FeedbackContactDialog mDialog;

  /**
   * The subclass finds the views before this call; _localFieldCount is how many observable fields
   * it can register.
   */
  public DialogFeedbackContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, EditText etContact, ImageView ivEditLine,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etContact = etContact;
    this.ivEditLine = ivEditLine;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable FeedbackContactDialog dialog);

  @Nullable
  public FeedbackContactDialog getDialog() {
    return mDialog;
  }

  /**
   * Builds a detached view tree with the default binding component.
   */
  @NonNull
  public static DialogFeedbackContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFeedbackContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take a component call inflateInternal with the layout id; the rest supply
    // the default component and land here.
    return ViewDataBinding.<DialogFeedbackContactBinding>inflateInternal(inflater, R.layout.dialog_feedback_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackContactBinding>inflateInternal(inflater, R.layout.dialog_feedback_contact, null, false, component);
  }

  /**
   * Attaches to a view of dialog_feedback_contact that is already inflated, instead of inflating a
   * new one.
   */
  public static DialogFeedbackContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeedbackContactBinding)bind(component, view, R.layout.dialog_feedback_contact);
  }
}
