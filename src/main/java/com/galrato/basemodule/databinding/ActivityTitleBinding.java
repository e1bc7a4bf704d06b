/*
 * Typed handle on the activity_title layout, exposing the title container, the back icon and the
 * title text. Static helpers inflate the layout or bind an existing view through the
 * ViewDataBinding base using R.layout.activity_title, then cast the result to this type. The
 * variants without a component pass DataBindingUtil's default one.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;

public abstract class ActivityTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the three views in field order; each merge-prefixed parameter is stored as is in
   * clTitle, ivBack or tvTitle.
   */
  public ActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mergeClTitle, ImageView mergeIvBack, TextView mergeTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = mergeClTitle;
    this.ivBack = mergeIvBack;
    this.tvTitle = mergeTvTitle;
  }

  public static ActivityTitleBinding bindView(@NonNull View view) {
    // Binds an already inflated view rather than creating one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTitleBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTitleBinding) bind(component, view, R.layout.activity_title);
  }

  @NonNull
  public static ActivityTitleBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTitleBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout params.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTitleBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityTitleBinding) inflateInternal(inflater, R.layout.activity_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTitleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view whose root layout_ attributes are not applied, since there is no
    // parent.
    return (ActivityTitleBinding) inflateInternal(inflater, R.layout.activity_title, null, false, component);
  }
}
