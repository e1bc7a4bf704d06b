/*
 * Holds typed references to the views of the activity_my_bind layout and two bindable variables, a
 * MyBindActivity.ClickHandler listener and a MyBindViewModel. It also provides static factories
 * for that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast
 * the result to this type. The setters are abstract, so the concrete subclass decides which
 * changes schedule a rebind.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.bind.MyBindActivity;
import com.galrato.module.mine.viewmodel.MyBindViewModel;

public abstract class ActivityMyBindBinding extends ViewDataBinding {
  /**
   * Through the subclass, a click here calls listener.onRetry.
   */
  @NonNull
  public final Button btnBind;

  @NonNull
  public final ConstraintLayout clItems;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Through the subclass, a click here calls listener.close.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCertificateForward;

  @NonNull
  public final ImageView ivCertificateLine;

  @NonNull
  public final ImageView ivVinForward;

  @NonNull
  public final ImageView ivVinLine;

  @NonNull
  public final TextView tvCertificateTitle;

  /**
   * Shows the current value of the view model's certificateInput; the subclass rewrites it when
   * that LiveData or the view model changes.
   */
  @NonNull
  public final TextView tvCurCertificate;

  /**
   * Shows the current value of the view model's vinInput, refreshed the same way as
   * tvCurCertificate.
   */
  @NonNull
  public final TextView tvCurVin;

  /**
   * Found by id only; the subclass neither sets its text nor attaches a click to it.
   */
  @NonNull
  public final TextView tvHint;

  /**
   * Through the subclass, a click here calls listener.showServiceDialog.
   */
  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVinTitle;

  /**
   * Read at click time by the subclass; null leaves every click handler a no-op.
   */
  @Bindable
  public MyBindActivity.ClickHandler listener;

  /**
   * Its vinInput and certificateInput LiveData feed tvCurVin and tvCurCertificate.
   */
  @Bindable
  public MyBindViewModel viewModel;

  /**
   * The subclass passes 2 for _localFieldCount, one observable slot each for vinInput and
   * certificateInput.
   */
  public ActivityMyBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind, ConstraintLayout clItems, ConstraintLayout clTitle, ImageView ivBack,
      ImageView ivCertificateForward, ImageView ivCertificateLine, ImageView ivVinForward,
      ImageView ivVinLine, TextView tvCertificateTitle, TextView tvCurCertificate,
      TextView tvCurVin, TextView tvHint, TextView tvPhone, TextView tvTitle, TextView tvVinTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.clItems = clItems;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCertificateForward = ivCertificateForward;
    this.ivCertificateLine = ivCertificateLine;
    this.ivVinForward = ivVinForward;
    this.ivVinLine = ivVinLine;
    this.tvCertificateTitle = tvCertificateTitle;
    this.tvCurCertificate = tvCurCertificate;
    this.tvCurVin = tvCurVin;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvVinTitle = tvVinTitle;
  }

  public abstract void setListener(@Nullable MyBindActivity.ClickHandler listener);

  @Nullable
  public MyBindActivity.ClickHandler getListener() {
    return listener;
  }

  public abstract void setViewModel(@Nullable MyBindViewModel viewModel);

  @Nullable
  public MyBindViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityMyBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyBindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_bind, null, false,
        component);
  }

  @NonNull
  public static ActivityMyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyBindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_bind, root,
        attachToRoot, component);
  }

  /**
   * Expects a view tree inflated from activity_my_bind, since the lookup uses that layout id.
   */
  public static ActivityMyBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBindBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyBindBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_bind);
  }
}
