/*
 * Describes the activity_feedback_detail layout as typed fields: two ChatView panels, the avatars,
 * the title bar and the text views for the feedback content and times. It also holds bindable
 * FeedbackDetailViewModel and FeedbackDetailActivity variables. The static inflate and bind
 * overloads all resolve to R.layout.activity_feedback_detail and return the library's concrete
 * binding for it. That concrete binding fills these fields and implements the two abstract
 * setters, while the getters only return the variable fields.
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

import com.cxd.chatview.moudle.ChatView;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackDetailActivity;
import com.galrato.module.mine.viewmodel.FeedbackDetailViewModel;

public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final ChatView chatService;

  @NonNull
  public final ChatView chatUser;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivServiceAvatar;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRespond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and mutable; setViewModel is the route for changes, because a plain assignment to this
   * field notifies no one.
   */
  @Bindable
  public FeedbackDetailViewModel viewModel;

  /**
   * Typed as the activity itself, so the binding holds a strong reference to the activity for as
   * long as the binding is kept.
   */
  @Bindable
  public FeedbackDetailActivity eventListener;

  /**
   * The views arrive already resolved from the inflated tree, in the same order as the fields.
   */
  public ActivityFeedbackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatView chatService, ChatView chatUser, ConstraintLayout clTitle,
      ImageView ivBack, ImageView ivServiceAvatar, ImageView ivUserAvatar,
      TextView tvFeedbackContent, TextView tvFeedbackTitle, TextView tvTime, TextView tvTimeRespond,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatService = chatService;
    this.chatUser = chatUser;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivServiceAvatar = ivServiceAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvTime = tvTime;
    this.tvTimeRespond = tvTimeRespond;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable FeedbackDetailViewModel viewModel);

  @Nullable
  public FeedbackDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract here; what a call changes on screen is decided by the concrete subclass.
   */
  public abstract void setEventListener(@Nullable FeedbackDetailActivity eventListener);

  @Nullable
  public FeedbackDetailActivity getEventListener() {
    return eventListener;
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root has no layout params until it is attached somewhere.
    return ViewDataBinding.<ActivityFeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, component);
  }

  /**
   * Delegates with the default component; the cast in the two-argument form holds only for a view
   * inflated from activity_feedback_detail.
   */
  public static ActivityFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFeedbackDetailBinding)bind(component, view, R.layout.activity_feedback_detail);
  }
}
