/*
 * Declares the typed view holder for the item_feedback_result layout. It exposes the result, time
 * and title TextViews and two bindable variables, and leaves the setters abstract for the concrete
 * subclass. Every inflate overload goes through ViewDataBinding.inflateInternal with
 * R.layout.item_feedback_result, and both bind overloads go through ViewDataBinding's bind with
 * the same layout id. As a result, callers get the concrete binding that the data binding library
 * picks for that layout.
 */
package com.galrato.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.FeedbackDetailFragment;

public abstract class ItemFeedbackResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView resultView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public FeedbackDetailFragment.BackHandler eventListener;
    @Bindable
    public FeedbackDetailFragment fragment;
    /**
     * The arguments arrive in the order result, time, title; the subclass must pass its bindings
     * entries in that same order.
     */
    public ItemFeedbackResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvResult
        , TextView tvTime
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultView = tvResult;
        this.timeView = tvTime;
        this.titleView = tvTitle;
    }
    public abstract void setEventListener(@Nullable FeedbackDetailFragment.BackHandler eventListener);
    @Nullable
  public FeedbackDetailFragment.BackHandler getEventListener() {
        return eventListener;
    }
    public abstract void setFragment(@Nullable FeedbackDetailFragment position);
    @Nullable
  public FeedbackDetailFragment getFragment() {
        return fragment;
    }
    @NonNull
  public static ItemFeedbackResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
  public static ItemFeedbackResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemFeedbackResultBinding>inflateInternal(inflater, R.layout.item_feedback_result, root, attachToRoot, component);
    }
    @NonNull
  public static ItemFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
  public static ItemFeedbackResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is created detached and gets no
        // layout parameters from a parent.
        return ViewDataBinding.<ItemFeedbackResultBinding>inflateInternal(inflater, R.layout.item_feedback_result, null, false, component);
    }
    public static ItemFeedbackResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFeedbackResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id decides which binding class ViewDataBinding creates
        // for the view.
        return (ItemFeedbackResultBinding)bind(component, view, R.layout.item_feedback_result);
    }
}
