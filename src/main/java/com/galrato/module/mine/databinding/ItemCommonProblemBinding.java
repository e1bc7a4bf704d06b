/*
 * Declares the typed binding for the common-problem list row: three view references fixed at
 * construction, and two bindable values (a fragment and a problem bean) read through getters and
 * written through abstract setters. It also has factory methods that inflate or bind the row
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_common_problem, filling in the default binding component, or a null parent with
 * attachToRoot false, when the caller omits them. bind wraps a view that is already inflated.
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

import com.galrato.basemodule.data.network.model.CommonProblemBean;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.feedback.CommonProblemFragment;

public abstract class ItemCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public, and read by the subclass when a click is handled; assign it through setFragment so
   * that the dirty bit and the rebind are recorded.
   */
  @Bindable
  public CommonProblemFragment fragment;

  @Bindable
  public CommonProblemBean commonProblem;

  public ItemCommonProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivForward, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivForward = ivForward;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete subclass decides which dirty bit a new fragment sets and whether any
   * view is refreshed.
   */
  public abstract void setFragment(@Nullable CommonProblemFragment fragment);

  @Nullable
  public CommonProblemFragment getFragment() {
    return fragment;
  }

  public abstract void setCommonProblem(@Nullable CommonProblemBean commonProblem);

  @Nullable
  public CommonProblemBean getCommonProblem() {
    return commonProblem;
  }

  @NonNull
  public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, which leaves the caller to add the returned
    // root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemCommonProblemBinding>inflateInternal(inflater, R.layout.item_common_problem, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemCommonProblemBinding>inflateInternal(inflater, R.layout.item_common_problem, null, false, bindingComponent);
  }

  public static ItemCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonProblemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in must be the root of an inflated item_common_problem layout; the result is
    // cast to this type.
    return (ItemCommonProblemBinding)bind(bindingComponent, view, R.layout.item_common_problem);
  }
}
