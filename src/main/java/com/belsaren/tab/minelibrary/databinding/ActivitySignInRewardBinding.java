/*
 * Declares typed handles to the six views of the sign-in reward screen and two bindable variables,
 * a click proxy and a view model. Static factories inflate the activity_sign_in_reward layout or
 * bind an existing view. Calls without an explicit component use DataBindingUtil's default
 * component. A subclass implements the two abstract setters and passes the resolved views into the
 * constructor.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SignInRewardActivity;
import com.belsaren.tab.minelibrary.model.MineSignInRewardViewModel;

public abstract class ActivitySignInRewardBinding extends ViewDataBinding {
  /**
   * All six view fields are final and non-null, assigned only in the constructor from views the
   * subclass has already resolved.
   */
  @NonNull
  public final LinearLayout signListLayout;

  @NonNull
  public final View titleBar;

  @NonNull
  public final RecyclerView signInList;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView toSignInText;

  @NonNull
  public final TextView toSignInListText;

  /**
   * This is read by getEventListener. The subclass setter decides whether assigning it triggers
   * anything further.
   */
  @Bindable
  public SignInRewardActivity.SignInRewardClickProxy eventListener;

  @Bindable
  public MineSignInRewardViewModel viewModel;

  public ActivitySignInRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout signListLayout, View titleBar,
      RecyclerView signInList, TextView ruleText, TextView toSignInText,
      TextView toSignInListText) {
    // The constructor stores the views in parameter order. A subclass must pass them in exactly
    // this order, since several share the TextView type and a swap would not be caught by the
    // compiler.
    super(_bindingComponent, _root, _localFieldCount);
    this.signListLayout = signListLayout;
    this.titleBar = titleBar;
    this.signInList = signInList;
    this.ruleText = ruleText;
    this.toSignInText = toSignInText;
    this.toSignInListText = toSignInListText;
  }

  public abstract void setEventListener(
      @Nullable SignInRewardActivity.SignInRewardClickProxy eventListener);

  @Nullable
  public SignInRewardActivity.SignInRewardClickProxy getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable MineSignInRewardViewModel viewModel);

  @Nullable
  public MineSignInRewardViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySignInRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false are applied further down, so the returned root has no
    // layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignInRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding.inflateInternal with this layout id. The returned
    // binding is typed to this class.
    return ViewDataBinding.<ActivitySignInRewardBinding>inflateInternal(inflater, R.layout.activity_sign_in_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySignInRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same path with no parent and no attachment, used by the single-argument inflate.
    return ViewDataBinding.<ActivitySignInRewardBinding>inflateInternal(inflater, R.layout.activity_sign_in_reward, null, false, component);
  }

  public static ActivitySignInRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from activity_sign_in_reward.
    return (ActivitySignInRewardBinding)bind(component, view, R.layout.activity_sign_in_reward);
  }
}
