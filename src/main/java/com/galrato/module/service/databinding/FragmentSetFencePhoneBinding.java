/*
 * Declares the binding type for the fragment_set_fence_phone layout. The layout has three numbered
 * phone rows, each with a container, an edit text, a reduce image and a phone image, plus an add
 * button, a back button and a next-step button. The type also carries two bindable variables, a
 * SetFencePhoneFragment.ClickHandler in mListener and an AddFenceViewModel in mViewModel, whose
 * setters are abstract. Instances come from the static inflate and bindView factories, which pass
 * R.layout.fragment_set_fence_phone to the data binding runtime and cast the result to this type.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.add.SetFencePhoneFragment;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

public abstract class FragmentSetFencePhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final ConstraintLayout phoneContainer1;

  @NonNull
  public final ConstraintLayout phoneContainer2;

  @NonNull
  public final ConstraintLayout phoneContainer3;

  @NonNull
  public final EditText phoneEditText1;

  @NonNull
  public final EditText phoneEditText2;

  @NonNull
  public final EditText phoneEditText3;

  /**
   * These fields are filled from the constructor's etPhoneReduce parameters and hold ImageViews,
   * not text fields.
   */
  @NonNull
  public final ImageView phoneReduceButton1;

  @NonNull
  public final ImageView phoneReduceButton2;

  @NonNull
  public final ImageView phoneReduceButton3;

  @NonNull
  public final ImageView addSetButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView phoneButton1;

  @NonNull
  public final ImageView phoneButton2;

  @NonNull
  public final ImageView phoneButton3;

  /**
   * getListener returns this field as is; it is null until a value is stored.
   */
  @Bindable
  public SetFencePhoneFragment.ClickHandler mListener;

  @Bindable
  public AddFenceViewModel mViewModel;

  /**
   * Maps each parameter to a field in order. Each row pairs clPhoneN, etPhoneN, etPhoneReduceN and
   * ivPhoneN for N from 1 to 3: for example, clPhone2 becomes phoneContainer2 and ivPhone2 becomes
   * phoneButton2.
   */
  public FragmentSetFencePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextStep, ConstraintLayout clPhone1, ConstraintLayout clPhone2,
      ConstraintLayout clPhone3, EditText etPhone1, EditText etPhone2, EditText etPhone3,
      ImageView etPhoneReduce1, ImageView etPhoneReduce2, ImageView etPhoneReduce3,
      ImageView ivAddSet, ImageView ivBack, ImageView ivPhone1, ImageView ivPhone2,
      ImageView ivPhone3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStepButton = btnNextStep;
    this.phoneContainer1 = clPhone1;
    this.phoneContainer2 = clPhone2;
    this.phoneContainer3 = clPhone3;
    this.phoneEditText1 = etPhone1;
    this.phoneEditText2 = etPhone2;
    this.phoneEditText3 = etPhone3;
    this.phoneReduceButton1 = etPhoneReduce1;
    this.phoneReduceButton2 = etPhoneReduce2;
    this.phoneReduceButton3 = etPhoneReduce3;
    this.addSetButton = ivAddSet;
    this.backButton = ivBack;
    this.phoneButton1 = ivPhone1;
    this.phoneButton2 = ivPhone2;
    this.phoneButton3 = ivPhone3;
  }

  public abstract void setListener(@Nullable SetFencePhoneFragment.ClickHandler listener);

  @Nullable
  public SetFencePhoneFragment.ClickHandler getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable AddFenceViewModel viewModel);

  @Nullable
  public AddFenceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetFencePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the inflated root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetFencePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetFencePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one below call inflateInternal with this layout id; the
    // other overloads add the default component and delegate.
    return ViewDataBinding.<FragmentSetFencePhoneBinding>inflateInternal(inflater, R.layout.fragment_set_fence_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSetFencePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetFencePhoneBinding>inflateInternal(inflater, R.layout.fragment_set_fence_phone, null, false, component);
  }

  public static FragmentSetFencePhoneBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetFencePhoneBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_set_fence_phone.
    return (FragmentSetFencePhoneBinding)bind(component, view, R.layout.fragment_set_fence_phone);
  }
}
