/*
 * Holds typed references to the five views of the feedback description dialog layout and the
 * bindable dialog variable, and offers static entry points that inflate that layout or attach to
 * an existing view of it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload, which casts the ViewDataBinding
 * returned by the library to this type. The concrete subclass supplies setDialog, records the
 * change and does the view wiring.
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
import com.galrato.module.mine.ui.feedback.dialog.FeedbackDescriptionDialog;

public abstract class DialogFeedbackDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final ImageView editLineImage;

  @NonNull
  public final TextView titleView;

  /**
   * The dialog whose close and submit actions the two buttons call. getDialog returns it directly,
   * and it is changed through the abstract setter so the subclass can mark it dirty and schedule a
   * rebind.
   */
  @Bindable
  public FeedbackDescriptionDialog dialog;

  /**
   * Views arrive positionally, so this parameter order must match the argument order in the
   * concrete subclass constructor.
   */
  public DialogFeedbackDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, EditText descriptionEdit,
      ImageView editLineImage, TextView titleView) {
    // _localFieldCount is the number of observable fields the library tracks for this binding; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descriptionEdit = descriptionEdit;
    this.editLineImage = editLineImage;
    this.titleView = titleView;
  }

  public abstract void setDialog(@Nullable FeedbackDescriptionDialog dialog);

  @Nullable
  public FeedbackDescriptionDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogFeedbackDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that is not attached to any
    // parent.
    return (DialogFeedbackDescriptionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_feedback_description, null, false, component);
  }

  @NonNull
  public static DialogFeedbackDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as well as returned.
    return (DialogFeedbackDescriptionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_feedback_description, root, attachToRoot, component);
  }

  /**
   * The view should be the root of a dialog_feedback_description layout, because the cast below
   * assumes a binding for that layout.
   */
  public static DialogFeedbackDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFeedbackDescriptionBinding) ViewDataBinding.bind(component, view, R.layout.dialog_feedback_description);
  }
}
