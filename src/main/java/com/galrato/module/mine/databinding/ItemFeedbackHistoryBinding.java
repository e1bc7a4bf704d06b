/*
 * Declares the typed binding for a feedback-history row: five view references set at construction,
 * a bindable fragment and feedback bean with getters and abstract setters, and static factories
 * for the row layout. The inflate overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with R.layout.item_feedback_history. bind does the same for a
 * view that is already inflated and casts the result.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.data.network.model.FeedbackBeans;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment;

public abstract class ItemFeedbackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public, but the subclass reads it at bind time and click time; writing it directly skips the
   * dirty bit and the rebind that setFragment records.
   */
  @Bindable
  public FeedbackHistoryFragment fragment;

  @Bindable
  public FeedbackBeans feedback;

  public ItemFeedbackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvDescription, TextView tvState, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvDescription = tvDescription;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which marks the fragment bit so that the state text and time text
   * are computed again.
   */
  public abstract void setFragment(@Nullable FeedbackHistoryFragment fragment);

  @Nullable
  public FeedbackHistoryFragment getFragment() {
    return fragment;
  }

  /**
   * A new feedback bean changes all four text views in the subclass, because the title,
   * description, state and time are each derived from it.
   */
  public abstract void setFeedback(@Nullable FeedbackBeans feedback);

  @Nullable
  public FeedbackBeans getFeedback() {
    return feedback;
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFeedbackHistoryBinding>inflateInternal(inflater, R.layout.item_feedback_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemFeedbackHistoryBinding>inflateInternal(inflater, R.layout.item_feedback_history, null, false, bindingComponent);
  }

  public static ItemFeedbackHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemFeedbackHistoryBinding)bind(bindingComponent, view, R.layout.item_feedback_history);
  }
}
