/*
 * Holds typed references to the help-and-feedback layout's views and one bindable
 * HelpFeedbackActivity variable, and offers static factories that inflate or bind that layout
 * through the Data Binding library. A concrete subclass finds the views, passes them to the
 * constructor and implements setActivity. Callers use inflate or bind rather than the constructor.
 * Every factory path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_help_feedback.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.HelpFeedbackActivity;

public abstract class ActivityHelpFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView myFeedbackText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public HelpFeedbackActivity activity;

  /**
   * The view arguments are positional, so their order must match what the subclass casts from its
   * bindings array. _localFieldCount tells the base class how many observer slots to allocate.
   */
  public ActivityHelpFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, TextView tvMyFeedback, TextView tvTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = clTitle;
    this.backButton = ivBack;
    this.myFeedbackText = tvMyFeedback;
    this.titleText = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, as the subclass does.
   */
  public abstract void setActivity(@Nullable HelpFeedbackActivity activity);

  @Nullable
  public HelpFeedbackActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpFeedbackBinding>inflateInternal(inflater, R.layout.activity_help_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityHelpFeedbackBinding>inflateInternal(inflater, R.layout.activity_help_feedback, null, false, component);
  }

  public static ActivityHelpFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast, so the view must come from activity_help_feedback for the cast
    // to hold.
    return (ActivityHelpFeedbackBinding)bind(component, view, R.layout.activity_help_feedback);
  }
}
