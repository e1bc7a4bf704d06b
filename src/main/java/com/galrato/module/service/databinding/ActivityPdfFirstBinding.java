/*
 * Exposes the three named views of the activity_pdf_first layout (a fragment container, a back
 * image and a title row) as final fields, with static inflate and bind entry points. Each inflate
 * overload forwards to ViewDataBinding.inflateInternal with the layout id, and bind wraps an
 * existing view tree through ViewDataBinding.bind. The concrete subclass fills the fields. No
 * bindable variables are declared, so the binding carries views only.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;

public abstract class ActivityPdfFirstBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout titleLayout;

  public ActivityPdfFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ImageView ivBack, LinearLayout titleLayout) {
    // Fields are set once, after the superclass has recorded the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityPdfFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and returns a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPdfFirstBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdf_first, root,
        attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPdfFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPdfFirstBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdf_first, null,
        false, component);
  }

  public static ActivityPdfFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an activity_pdf_first tree, since the layout id selects the
    // binding class.
    return (ActivityPdfFirstBinding) ViewDataBinding.bind(component, view, R.layout.activity_pdf_first);
  }
}
