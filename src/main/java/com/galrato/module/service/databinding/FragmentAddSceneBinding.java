/*
 * Describes the views and variables of the fragment_add_scene layout for data binding, and gives
 * static factories that create or attach that binding. Views are exposed as final fields that the
 * constructor fills by position. The two bindable variables are stored here, but their setters are
 * abstract, so a concrete subclass decides how a new value triggers a rebind. Each inflate and
 * bind overload ends in a ViewDataBinding call that is given R.layout.fragment_add_scene and
 * either a given component or DataBindingUtil.getDefaultComponent().
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.add.AddSceneFragment;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

public abstract class FragmentAddSceneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ConstraintLayout clBtnAdd;

  @NonNull
  public final ConstraintLayout clConditionInfo;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clScene;

  @NonNull
  public final ConstraintLayout clThenPhone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConditionForward;

  @NonNull
  public final ImageView ivPhoneForward;

  @NonNull
  public final ImageView ivSceneBg;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvAddIf;

  @NonNull
  public final TextView tvAddThen;

  @NonNull
  public final TextView tvConditionInfo;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setEventListener, or null if none was set; getEventListener
   * returns it unchanged.
   */
  @Bindable
  public AddSceneFragment.AddSceneClickHandler eventListener;

  /**
   * Holds the last value passed to setViewModel, or null; getViewModel returns this field.
   */
  @Bindable
  public AddFenceViewModel viewModel;

  /**
   * Views are matched to fields only by argument position, so callers must pass them in this
   * parameter order; swapping two views of the same type would still compile but bind the wrong
   * view.
   */
  public FragmentAddSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ConstraintLayout clBtnAdd, ConstraintLayout clConditionInfo,
      ConstraintLayout clName, ConstraintLayout clScene, ConstraintLayout clThenPhone,
      EditText etName, ImageView ivBack, ImageView ivConditionForward, ImageView ivPhoneForward,
      ImageView ivSceneBg, TextView tv1, TextView tvAddIf, TextView tvAddThen,
      TextView tvConditionInfo, TextView tvPhoneInfo, TextView tvSceneName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.clBtnAdd = clBtnAdd;
    this.clConditionInfo = clConditionInfo;
    this.clName = clName;
    this.clScene = clScene;
    this.clThenPhone = clThenPhone;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivConditionForward = ivConditionForward;
    this.ivPhoneForward = ivPhoneForward;
    this.ivSceneBg = ivSceneBg;
    // The parameter tv1 is stored in the field tvHeader, so the parameter name and the field name
    // differ here.
    this.tvHeader = tv1;
    this.tvAddIf = tvAddIf;
    this.tvAddThen = tvAddThen;
    this.tvConditionInfo = tvConditionInfo;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvSceneName = tvSceneName;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract because storing the value is not enough: the implementation must also mark the
   * variable dirty and request a rebind so the views pick it up.
   */
  public abstract void setEventListener(@Nullable AddSceneFragment.AddSceneClickHandler eventListener);

  @Nullable
  public AddSceneFragment.AddSceneClickHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable AddFenceViewModel viewModel);

  @Nullable
  public AddFenceViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Goes through the deprecated two-argument overload with the default binding component, so the
   * result is not attached to any parent.
   */
  @NonNull
  public static FragmentAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, but with the default component; attachToRoot decides whether
   * the inflated root is added to root.
   */
  @NonNull
  public static FragmentAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties this binding class to fragment_add_scene; the cast to the
    // generic type relies on that layout's generated binding being this class.
    return ViewDataBinding.<FragmentAddSceneBinding>inflateInternal(inflater, R.layout.fragment_add_scene, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no layout parameters from a parent
    // and is not attached.
    return ViewDataBinding.<FragmentAddSceneBinding>inflateInternal(inflater, R.layout.fragment_add_scene, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_add_scene; uses the default component.
   */
  public static FragmentAddSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this class, so the view must come from this
    // layout for the cast to succeed.
    return (FragmentAddSceneBinding)bind(component, view, R.layout.fragment_add_scene);
  }
}
