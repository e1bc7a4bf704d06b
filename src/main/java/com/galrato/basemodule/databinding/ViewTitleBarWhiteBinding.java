/*
 * Abstract data binding for the white title bar layout. Compared with the translucent bar, it also
 * exposes the root ConstraintLayout as clTitleBar and a right-hand text view. All inflate and bind
 * entry points lead to inflateInternal or bind with R.layout.view_title_bar_white. The short forms
 * supply DataBindingUtil.getDefaultComponent(). The six public fields are final and are filled
 * only through the constructor by the concrete subclass.
 */
package com.galrato.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;

public abstract class ViewTitleBarWhiteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivTitleEnd;

  @NonNull
  public final RelativeLayout rlTitleEnd;

  @NonNull
  public final RelativeLayout rlTitleStartBack;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Takes the root layout first and then the five inner views. The subclass must keep this order,
   * since the two RelativeLayout and two TextView parameters would accept each other's views
   * without any error.
   */
  public ViewTitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, ImageView ivTitleEndView, RelativeLayout rlTitleEndView,
      RelativeLayout rlTitleStartBackView, TextView tvTitleName, TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.ivTitleEnd = ivTitleEndView;
    this.rlTitleEnd = rlTitleEndView;
    this.rlTitleStartBack = rlTitleStartBackView;
    this.tvTitleName = tvTitleName;
    this.tvTitleRight = tvTitleRight;
  }

  @NonNull
  public static ViewTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers only choose the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller adds the root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTitleBarWhiteBinding bind(@NonNull View view) {
    // Wraps an already inflated title bar view instead of inflating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBarWhiteBinding>inflateInternal(inflater, R.layout.view_title_bar_white, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBarWhiteBinding>inflateInternal(inflater, R.layout.view_title_bar_white, null, false, component);
  }

  @Deprecated
  public static ViewTitleBarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_title_bar_white; a view from another layout
    // produces a different binding type.
    return (ViewTitleBarWhiteBinding)bind(component, view, R.layout.view_title_bar_white);
  }
}
