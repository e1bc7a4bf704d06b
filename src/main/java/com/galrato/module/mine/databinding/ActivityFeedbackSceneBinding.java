/*
 * Declares the binding type for the feedback scene layout: it exposes the title bar, back icon,
 * title text and RecyclerView as final fields and holds an activity and a view model as @Bindable
 * fields. The static inflate and bind factories resolve R.layout.activity_feedback_scene through
 * ViewDataBinding and cast the result to this type, and a subclass supplies the setters and
 * decides how a change leads to a rebind.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackSceneActivity;
import com.galrato.module.mine.viewmodel.FeedbackSceneViewModel;

public abstract class ActivityFeedbackSceneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and readable through getActivity, but it is written only by the subclass's setActivity,
   * which also marks the binding dirty.
   */
  @Bindable
  public FeedbackSceneActivity activity;

  @Bindable
  public FeedbackSceneViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already looked up from the inflated layout.
   */
  public ActivityFeedbackSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, RecyclerView recyclerview, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFeedbackSceneBinding inflate(@NonNull LayoutInflater inflater) {
	// Uses the default DataBindingComponent from DataBindingUtil and leaves the new root
	// unattached.
	return inflate(inflater, androidx.databinding.DataBindingUtil
    .getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
	// parent supplies layout parameters, and attachToParent decides whether the root is added to
	// it at once.
	return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil
    .getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
	// The layout id fixes which binding is produced; the cast to this type happens inside
	// inflateInternal's generic return.
	return ViewDataBinding.<ActivityFeedbackSceneBinding>inflateInternal(inflater, R.layout.activity_feedback_scene, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
	return ViewDataBinding.<ActivityFeedbackSceneBinding>inflateInternal(inflater, R.layout.activity_feedback_scene, null, false, component);
  }

  public static ActivityFeedbackSceneBinding bind(@NonNull View view) {
	// Expects a view whose layout is activity_feedback_scene; the cast in the two-argument
	// overload fails for any other layout's binding.
	return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackSceneBinding bind(@NonNull View view, @Nullable Object component) {
	return (ActivityFeedbackSceneBinding)bind(component, view, R.layout.activity_feedback_scene);
  }

  @Nullable
  public FeedbackSceneActivity getActivity() {
    return activity;
  }

  @Nullable
  public FeedbackSceneViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations store the value and may mark the binding dirty and request a rebind.
   */
  public abstract void setActivity(@Nullable FeedbackSceneActivity activity);

  public abstract void setViewModel(@Nullable FeedbackSceneViewModel viewModel);
}
