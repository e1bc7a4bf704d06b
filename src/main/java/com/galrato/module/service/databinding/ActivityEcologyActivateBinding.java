/*
 * Holds typed references to the thirteen views of the activity_ecology_activate layout, plus two
 * bindable variables: a click handler and an ecology activation view model. Both variables live in
 * fields prefixed with m, which the getters return. Static factories inflate the layout or bind an
 * existing view from it. The overloads without a component pass DataBindingUtil's default
 * component to those that call ViewDataBinding.inflateInternal, and the bind overloads end in
 * ViewDataBinding.bind with the same layout id. The subclass implements both setters.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.activate.EcologyActivateActivity;
import com.galrato.module.service.viewmodel.EcologyActivateViewModel;

public abstract class ActivityEcologyActivateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivate;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final ConstraintLayout clActivate;

  @NonNull
  public final ConstraintLayout clAlready;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEcology;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPolicyLink;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateAlready;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backs getEventListener, and the subclass's setEventListener is expected to write it.
   */
  @Bindable
  public EcologyActivateActivity.ActivateClickHandler mEventListener;

  /**
   * Backs getViewModel, and the subclass's setViewModel is expected to write it.
   */
  @Bindable
  public EcologyActivateViewModel mViewModel;

  /**
   * Each view reference from the subclass's mapping is stored in its final field, so all thirteen
   * are set before the constructor returns.
   */
  public ActivityEcologyActivateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivate, CheckBox cbRead, ConstraintLayout clActivate,
      ConstraintLayout clAlready, ImageView ivBack, ImageView ivEcology, TextView tvEndDate,
      TextView tvEndDay, TextView tvPolicy, TextView tvPolicyLink, TextView tvState,
      TextView tvStateAlready, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivate = btnActivate;
    this.cbRead = cbRead;
    this.clActivate = clActivate;
    this.clAlready = clAlready;
    this.ivBack = ivBack;
    this.ivEcology = ivEcology;
    this.tvEndDate = tvEndDate;
    this.tvEndDay = tvEndDay;
    this.tvPolicy = tvPolicy;
    this.tvPolicyLink = tvPolicyLink;
    this.tvState = tvState;
    this.tvStateAlready = tvStateAlready;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation must store the handler in mEventListener for the getter to see it.
   */
  public abstract void setEventListener(@Nullable EcologyActivateActivity.ActivateClickHandler eventListener);

  @Nullable
  public EcologyActivateActivity.ActivateClickHandler getEventListener() {
    return mEventListener;
  }

  /**
   * The implementation must store the model in mViewModel for the getter to see it.
   */
  public abstract void setViewModel(@Nullable EcologyActivateViewModel viewModel);

  @Nullable
  public EcologyActivateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEcologyActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, and attachToRoot decides whether the tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEcologyActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached-inflation overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcologyActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses R.layout.activity_ecology_activate, so the binding returned always
    // matches this layout.
    return ViewDataBinding.<ActivityEcologyActivateBinding>inflateInternal(inflater, R.layout.activity_ecology_activate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEcologyActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the views detached, so the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityEcologyActivateBinding>inflateInternal(inflater, R.layout.activity_ecology_activate, null, false, component);
  }

  public static ActivityEcologyActivateBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcologyActivateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_ecology_activate, since the base
    // bind resolves the binding for that layout id.
    return (ActivityEcologyActivateBinding)bind(component, view, R.layout.activity_ecology_activate);
  }
}
