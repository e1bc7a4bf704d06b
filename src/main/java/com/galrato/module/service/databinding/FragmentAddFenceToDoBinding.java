/*
 * Declares the typed view fields and two bindable variables for the fragment_add_fence_to_do
 * layout, plus static factories that either inflate that layout or bind to a view already inflated
 * from it. A concrete subclass fills the fields from its bindings array and implements the two
 * setters, and the getters only return what those setters stored.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.add.AddFenceToDoFragment;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

public abstract class FragmentAddFenceToDoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetComplete;

  @NonNull
  public final ConstraintLayout clConditionInfo;

  @NonNull
  public final ConstraintLayout clThenApp;

  @NonNull
  public final ConstraintLayout clThenPhone;

  @NonNull
  public final ImageView ivAppForward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConditionForward;

  @NonNull
  public final ImageView ivPhoneForward;

  @NonNull
  public final TextView tvAddIf;

  @NonNull
  public final TextView tvAddThen;

  @NonNull
  public final TextView tvAppInto;

  @NonNull
  public final TextView tvConditionInfo;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * This public field should be changed through setUiEventListener, which also marks it dirty and
   * schedules a rebind; writing the field directly skips both.
   */
  @Bindable
  public AddFenceToDoFragment.AddFenceToDoClickHandler mUiEventListener;

  @Bindable
  public AddFenceViewModel mViewModel;

  /**
   * _localFieldCount is how many LiveData slots the subclass observes. Each view field is assigned
   * once here and never changes afterwards.
   */
  public FragmentAddFenceToDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetComplete, ConstraintLayout clConditionInfo, ConstraintLayout clThenApp,
      ConstraintLayout clThenPhone, ImageView ivAppForward, ImageView ivBack,
      ImageView ivConditionForward, ImageView ivPhoneForward, TextView tvAddIf, TextView tvAddThen,
      TextView tvAppInto, TextView tvConditionInfo, TextView tvPhoneInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetComplete = btnSetComplete;
    this.clConditionInfo = clConditionInfo;
    this.clThenApp = clThenApp;
    this.clThenPhone = clThenPhone;
    this.ivAppForward = ivAppForward;
    this.ivBack = ivBack;
    this.ivConditionForward = ivConditionForward;
    this.ivPhoneForward = ivPhoneForward;
    this.tvAddIf = tvAddIf;
    this.tvAddThen = tvAddThen;
    this.tvAppInto = tvAppInto;
    this.tvConditionInfo = tvConditionInfo;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the handler and schedule a rebind; passing null leaves later clicks with
   * no receiver.
   */
  public abstract void setUiEventListener(
      @Nullable AddFenceToDoFragment.AddFenceToDoClickHandler uiEventListener);

  @Nullable
  public AddFenceToDoFragment.AddFenceToDoClickHandler getUiEventListener() {
    return mUiEventListener;
  }

  public abstract void setViewModel(@Nullable AddFenceViewModel viewModel);

  @Nullable
  public AddFenceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the view is not attached, using the default binding component.
   */
  @NonNull
  public static FragmentAddFenceToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentAddFenceToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFenceToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentAddFenceToDoBinding>inflateInternal(inflater, R.layout.fragment_add_fence_to_do, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddFenceToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFenceToDoBinding>inflateInternal(inflater, R.layout.fragment_add_fence_to_do, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentAddFenceToDoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFenceToDoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddFenceToDoBinding)bind(component, view, R.layout.fragment_add_fence_to_do);
  }
}
