/*
 * Abstract data binding for the translucent title bar layout, holding typed references to its back
 * area, title text, end area and end icon. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_title_bar_translucent. The short
 * forms fill in DataBindingUtil.getDefaultComponent() as the component. A concrete subclass looks
 * up the views and passes them to the constructor, so the public fields are final and set exactly
 * once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.R;

public abstract class ViewTitleBarTranslucentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleEnd;

  @NonNull
  public final RelativeLayout rlTitleEnd;

  @NonNull
  public final RelativeLayout rlTitleStartBack;

  @NonNull
  public final TextView tvTitleName;

  /**
   * super() sets up the root and the local field count first, then the four views are stored.
   * Argument order is end icon, end area, start back area, title, and the subclass must pass them
   * in that order or fields receive the wrong view types.
   */
  public ViewTitleBarTranslucentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleEndView, RelativeLayout rlTitleEndView, RelativeLayout rlTitleStartBackView,
      TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleEnd = ivTitleEndView;
    this.rlTitleEnd = rlTitleEndView;
    this.rlTitleStartBack = rlTitleStartBackView;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static ViewTitleBarTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, supplying the default binding component so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTitleBarTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the inflated root is detached and layout
    // params from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTitleBarTranslucentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBarTranslucentBinding>inflateInternal(inflater, R.layout.view_title_bar_translucent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBarTranslucentBinding>inflateInternal(inflater, R.layout.view_title_bar_translucent, null, false, component);
  }

  @Deprecated
  public static ViewTitleBarTranslucentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_title_bar_translucent; any other
    // layout yields a different binding type.
    return (ViewTitleBarTranslucentBinding)bind(component, view, R.layout.view_title_bar_translucent);
  }
}
