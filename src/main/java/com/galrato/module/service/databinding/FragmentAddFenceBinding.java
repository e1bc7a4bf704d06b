/*
 * Declares the add-fence screen's eighteen views and two bindable variables: an AddFenceViewModel
 * and an AddFenceFragment.AddFenceClickHandler. A subclass supplies the views through the
 * constructor and implements both setters, and the getters return the stored values. Static
 * inflate and bind overloads create or attach a binding for R.layout.fragment_add_fence. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms.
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
import com.galrato.module.service.ui.fence.add.AddFenceFragment;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

public abstract class FragmentAddFenceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final CheckBox cbDriveInto;

  @NonNull
  public final CheckBox cbDriveOut;

  /**
   * Received as cl1 in the constructor.
   */
  @NonNull
  public final ConstraintLayout clAddIf;

  @NonNull
  public final ConstraintLayout clDriveInto;

  @NonNull
  public final ConstraintLayout clDriveOut;

  @NonNull
  public final ConstraintLayout clSetAddress;

  @NonNull
  public final ConstraintLayout clSetDuration;

  @NonNull
  public final ImageView ivAddressForward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDurationForward;

  @NonNull
  public final TextView tvAddIf;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDriveInto;

  @NonNull
  public final TextView tvDriveOut;

  @NonNull
  public final TextView tvSetAddress;

  @NonNull
  public final TextView tvSetDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setViewModel is called.
   */
  @Bindable
  public AddFenceViewModel mViewModel;

  /**
   * Typed as AddFenceFragment.AddFenceClickHandler, not as the fragment class, so any
   * implementation of that handler can be bound here.
   */
  @Bindable
  public AddFenceFragment.AddFenceClickHandler mFragment;

  /**
   * Takes eighteen views in a fixed order, and many share a type: two CheckBoxes, five
   * ConstraintLayouts, three ImageViews and seven TextViews. A caller with a wrong order can still
   * compile but bind the wrong views. For example, swapping the cbDriveInto and cbDriveOut
   * arguments would make each checkbox field point at the other box.
   */
  public FragmentAddFenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextStep, CheckBox cbDriveInto, CheckBox cbDriveOut, ConstraintLayout cl1,
      ConstraintLayout clDriveInto, ConstraintLayout clDriveOut, ConstraintLayout clSetAddress,
      ConstraintLayout clSetDuration, ImageView ivAddressForward, ImageView ivBack,
      ImageView ivDurationForward, TextView tvAddIf, TextView tvAddress, TextView tvDriveInto,
      TextView tvDriveOut, TextView tvSetAddress, TextView tvSetDuration, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.cbDriveInto = cbDriveInto;
    this.cbDriveOut = cbDriveOut;
    this.clAddIf = cl1;
    this.clDriveInto = clDriveInto;
    this.clDriveOut = clDriveOut;
    this.clSetAddress = clSetAddress;
    this.clSetDuration = clSetDuration;
    this.ivAddressForward = ivAddressForward;
    this.ivBack = ivBack;
    this.ivDurationForward = ivDurationForward;
    this.tvAddIf = tvAddIf;
    this.tvAddress = tvAddress;
    this.tvDriveInto = tvDriveInto;
    this.tvDriveOut = tvDriveOut;
    this.tvSetAddress = tvSetAddress;
    this.tvSetDuration = tvSetDuration;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AddFenceViewModel viewModel);

  @Nullable
  public AddFenceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable AddFenceFragment.AddFenceClickHandler fragment);

  @Nullable
  public AddFenceFragment.AddFenceClickHandler getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentAddFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root at once. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAddFenceBinding>inflateInternal(inflater, R.layout.fragment_add_fence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentAddFenceBinding>inflateInternal(inflater, R.layout.fragment_add_fence, null, false, component);
  }

  public static FragmentAddFenceBinding bind(@NonNull View view) {
    // Uses the default component to look up this layout for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using the fragment_add_fence layout id, so the view should come from that layout.
    return (FragmentAddFenceBinding)bind(component, view, R.layout.fragment_add_fence);
  }
}
