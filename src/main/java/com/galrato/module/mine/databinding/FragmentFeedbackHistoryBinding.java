/*
 * Defines the typed view holder for the fragment_feedback_history layout. It exposes the title
 * bar, back button, history list, refresh container and title text as final fields. It also holds
 * two bindable variables: a click handler and a HelpFeedbackViewModel. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_feedback_history, and FragmentFeedbackHistoryBindingImpl is the subclass that
 * implements the abstract setters so that a change marks state dirty and schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackHistoryFragment;
import com.galrato.module.mine.viewmodel.HelpFeedbackViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFeedbackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the implementation only when the back button is tapped, so it may stay null until
   * then; a null handler turns taps into no-ops.
   */
  @Bindable
  public FeedbackHistoryFragment.ClickHandler eventListener;

  @Bindable
  public HelpFeedbackViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks;
   * FragmentFeedbackHistoryBindingImpl passes 1, for the view model's list-empty LiveData. The
   * views arrive already located, so each field is set exactly once here.
   */
  public FragmentFeedbackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, RecyclerView recyclerHistory,
      SmartRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.recyclerHistory = recyclerHistory;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setEventListener(@Nullable FeedbackHistoryFragment.ClickHandler eventListener);

  @Nullable
  public FeedbackHistoryFragment.ClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable HelpFeedbackViewModel viewModel);

  @Nullable
  public HelpFeedbackViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets LayoutInflater use the parent for layout
    // params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackHistoryBinding>inflateInternal(inflater, R.layout.fragment_feedback_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackHistoryBinding>inflateInternal(inflater, R.layout.fragment_feedback_history, null, false, component);
  }

  public static FragmentFeedbackHistoryBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from fragment_feedback_history, using the
    // default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackHistoryBinding)bind(component, view, R.layout.fragment_feedback_history);
  }
}
