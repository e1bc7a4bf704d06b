/*
 * Typed handle on the activity_force_update layout, exposing twelve final view fields. Static
 * helpers inflate the layout or bind an existing view, pass the layout id to the ViewDataBinding
 * base and cast the result to this type. The variants without a component use DataBindingUtil's
 * default component.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;

public abstract class ActivityForceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final LinearLayout llNewVersion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeTitle;

  /**
   * Parameters follow the field order, which is alphabetical by name, not the order of the views
   * in the layout. A subclass must pass each view in exactly this order: most are TextViews, so a
   * swap would still compile but fill the wrong field.
   */
  public ActivityForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProgress, LinearLayout llNewVersion, ProgressBar progressBar,
      TextView tvConfirm, TextView tvContent, TextView tvContentTitle, TextView tvExit, TextView tvNew,
      TextView tvNewTitle, TextView tvProgress, TextView tvSize, TextView tvSizeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProgress = clProgress;
    this.llNewVersion = llNewVersion;
    this.progressBar = progressBar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvExit = tvExit;
    this.tvNew = tvNew;
    this.tvNewTitle = tvNewTitle;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
    this.tvSizeTitle = tvSizeTitle;
  }

  public static ActivityForceUpdateBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForceUpdateBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one.
    return (ActivityForceUpdateBinding) bind(component, view, R.layout.activity_force_update);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForceUpdateBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params for the returned view.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForceUpdateBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityForceUpdateBinding) inflateInternal(inflater, R.layout.activity_force_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityForceUpdateBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned view is detached and its root layout_ attributes
    // are not applied.
    return (ActivityForceUpdateBinding) inflateInternal(inflater, R.layout.activity_force_update, null, false, component);
  }
}
