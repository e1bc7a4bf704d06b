/*
 * Declares typed handles to the views of the signeture screen, which has a text input, a
 * word-count label and a save label. It also holds two bindable variables, an action handler and a
 * view model. Static factories inflate the activity_signeture layout or bind an existing view,
 * using DataBindingUtil's default component when none is given. What the abstract setters do with
 * the stored variables is left to the subclass.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SignetureActivity;
import com.belsaren.tab.minelibrary.model.MineSignetureViewModel;

public abstract class ActivitySignetureBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they keep referring to the
   * same views.
   */
  @NonNull
  public final EditText signatureInput;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView wordCountText;

  @NonNull
  public final TextView saveText;

  /**
   * The getter returns the last stored handler, or null if none was set.
   */
  @Bindable
  public SignetureActivity.SignetureActionHandler eventListener;

  @Bindable
  public MineSignetureViewModel viewModel;

  public ActivitySignetureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText signatureInput, View titleBar, TextView wordCountText, TextView saveText) {
    // The superclass receives the component, root and observed-field count before any view handle
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.signatureInput = signatureInput;
    this.titleBar = titleBar;
    this.wordCountText = wordCountText;
    this.saveText = saveText;
  }

  public abstract void setEventListener(
      @Nullable SignetureActivity.SignetureActionHandler eventListener);

  @Nullable
  public SignetureActivity.SignetureActionHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable MineSignetureViewModel viewModel);

  @Nullable
  public MineSignetureViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySignetureBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument form with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignetureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignetureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation uses the activity_signeture layout id, and the binding is typed to this class.
    return ViewDataBinding.<ActivitySignetureBinding>inflateInternal(inflater, R.layout.activity_signeture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySignetureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignetureBinding>inflateInternal(inflater, R.layout.activity_signeture, null, false, component);
  }

  public static ActivitySignetureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignetureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to the activity_signeture layout for the cast to this type to hold.
    return (ActivitySignetureBinding)bind(component, view, R.layout.activity_signeture);
  }
}
