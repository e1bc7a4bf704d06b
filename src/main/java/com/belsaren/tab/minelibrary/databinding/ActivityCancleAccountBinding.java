/*
 * Declares the typed view references and bindable variables for the activity_cancle_account layout
 * and leaves the setters to the generated implementation. The static inflate and bind methods
 * create a binding for this layout or attach one to an existing view. Each shorter overload fills
 * in the default binding component and delegates to a longer form. Callers then set the event
 * handler and the view model, which the implementation reads when it rebinds and when a click
 * fires.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.ui.view.X5WebView;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.CancleAccountActivity;
import com.belsaren.tab.minelibrary.model.MineCancleAccountViewModel;

public abstract class ActivityCancleAccountBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View titleBarLayout;

  @NonNull
  public final TextView cancelAccountText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final X5WebView webView;

  /**
   * The implementation reads this field when a click fires, not during rebinding.
   */
  @Bindable
  public CancleAccountActivity.CancelHandler eventListener;

  @Bindable
  public MineCancleAccountViewModel viewModel;

  /**
   * The views arrive already cast from the mapped bindings array; the local field count tells the
   * base how many observable fields the subclass will register.
   */
  public ActivityCancleAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View titleBarLayout, TextView cancelAccountText, TextView protocolText,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleBarLayout = titleBarLayout;
    this.cancelAccountText = cancelAccountText;
    this.protocolText = protocolText;
    this.webView = webView;
  }

  /**
   * The getter below returns whatever this setter last stored, or null before it is called.
   */
  public abstract void setEventListener(@Nullable CancleAccountActivity.CancelHandler eventListener);

  @Nullable
  public CancleAccountActivity.CancelHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable MineCancleAccountViewModel viewModel);

  @Nullable
  public MineCancleAccountViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCancleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and without attaching, using the
    // default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal produces for this layout id, typed as this class.
    return ViewDataBinding.<ActivityCancleAccountBinding>inflateInternal(inflater, R.layout.activity_cancle_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCancleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancleAccountBinding>inflateInternal(inflater, R.layout.activity_cancle_account, null, false, component);
  }

  /**
   * Meant for a view already inflated from activity_cancle_account; the overload below passes that
   * layout id so the matching binding is produced.
   */
  public static ActivityCancleAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancleAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCancleAccountBinding)bind(component, view, R.layout.activity_cancle_account);
  }
}
