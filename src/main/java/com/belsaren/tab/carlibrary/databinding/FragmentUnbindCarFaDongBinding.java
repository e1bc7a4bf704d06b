/*
 * Declares the view and variable fields for the fragment_unbind_car_fa_dong layout, together with
 * the static inflate and bind entry points that create its binding. The views and the included
 * FragmentBindVinInputBinding are passed to the constructor and fixed after that. fragment and
 * viewModel change through abstract setters, which a subclass uses to schedule a rebind. The
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.bind.UnBindCarFaDongFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

/**
 * FragmentUnbindCarFaDongBindingImpl subclasses this class: it maps the layout's views and
 * implements both setters.
 */
public abstract class FragmentUnbindCarFaDongBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Binding of the included vin input layout. The subclass forwards the lifecycle owner, the view
   * model and invalidation to it.
   */
  @NonNull
  public final FragmentBindVinInputBinding layoutBindVinInput;

  /**
   * Assigning this field directly skips setFragment, so no rebind is scheduled.
   */
  @Bindable
  public UnBindCarFaDongFragment fragment;

  @Bindable
  public BindCarViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots that the base class reserves for this
   * binding.
   */
  public FragmentUnbindCarFaDongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText etVin, ImageView ivClose, TextView tvCancel,
      TextView tvConfirm, FragmentBindVinInputBinding layoutBindVinInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.etVin = etVin;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.layoutBindVinInput = layoutBindVinInput;
  }

  public abstract void setFragment(@Nullable UnBindCarFaDongFragment fragment);

  public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

  @Nullable
  public UnBindCarFaDongFragment getFragment() {
    return fragment;
  }

  @Nullable
  public BindCarViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentUnbindCarFaDongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnbindCarFaDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (FragmentUnbindCarFaDongBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_unbind_car_fa_dong, null, false, component);
  }

  @NonNull
  public static FragmentUnbindCarFaDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnbindCarFaDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUnbindCarFaDongBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_unbind_car_fa_dong, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentUnbindCarFaDongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnbindCarFaDongBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUnbindCarFaDongBinding) ViewDataBinding.bind(component, view, R.layout.fragment_unbind_car_fa_dong);
  }
}
