/*
 * Declares the binding type for one row of the feedback scene list: it exposes the checkbox,
 * divider image, scene text and a clickable overlay view as final fields, and holds a ProblemScene
 * item and the owning FeedbackSceneActivity as @Bindable fields. The static inflate and bind
 * factories resolve R.layout.activity_feedback_scene_item through ViewDataBinding, and a subclass
 * implements the setters that store values and schedule rebinding.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.ProblemScene;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackSceneActivity;

public abstract class ActivityFeedbackSceneItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbScene;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final View viewScene;

  /**
   * Written only through the subclass's setActivity; a row uses it to report which scene was
   * picked.
   */
  @Bindable
  public FeedbackSceneActivity activity;

  /**
   * The row's data, read by the subclass for the checkbox state and the scene text.
   */
  @Bindable
  public ProblemScene item;

  /**
   * The view arguments come from the inflated row layout; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  public ActivityFeedbackSceneItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbScene, ImageView ivLine, TextView tvScene, View viewScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbScene = cbScene;
    this.ivLine = ivLine;
    this.tvScene = tvScene;
    this.viewScene = viewScene;
  }

  @NonNull
  public static ActivityFeedbackSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, androidx.databinding.DataBindingUtil
    .getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
	// parent supplies layout parameters, which a RecyclerView row normally needs with
	// attachToParent false.
	return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil
    .getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
	// The layout id fixes which binding is produced and how its views are mapped.
	return ViewDataBinding.<ActivityFeedbackSceneItemBinding>inflateInternal(inflater, R.layout.activity_feedback_scene_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
	return ViewDataBinding.<ActivityFeedbackSceneItemBinding>inflateInternal(inflater, R.layout.activity_feedback_scene_item, null, false, component);
  }

  public static ActivityFeedbackSceneItemBinding bind(@NonNull View view) {
	// Expects a view whose layout is activity_feedback_scene_item; the cast in the two-argument
	// overload fails for any other layout.
	return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackSceneItemBinding bind(@NonNull View view,
      @Nullable Object component) {
	return (ActivityFeedbackSceneItemBinding)bind(component, view, R.layout.activity_feedback_scene_item);
  }

  @Nullable
  public FeedbackSceneActivity getActivity() {
    return activity;
  }

  @Nullable
  public ProblemScene getItem() {
    return item;
  }

  /**
   * Implementations store the activity and may mark the binding dirty.
   */
  public abstract void setActivity(@Nullable FeedbackSceneActivity activity);

  /**
   * Implementations store the item and schedule the row's views to be refreshed from it.
   */
  public abstract void setItem(@Nullable ProblemScene item);
}
