/*
 * Declares the typed holder for the fragment_bind_car_fa_dong layout. It keeps final references to
 * the root constraint layout, the text input, the icon, the next and title texts, and a nested
 * FragmentBindVinInputBinding. It also holds bindable fragment and view-model variables, whose
 * setters a subclass supplies. Each inflate overload reaches inflateInternal and each bind
 * overload reaches the base bind with that layout id, using DataBindingUtil.getDefaultComponent()
 * as the default component. The result is cast to this type.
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
import com.belsaren.tab.carlibrary.activity.bind.BindCarFaDongFragment;
import com.belsaren.tab.carlibrary.model.BindCarViewModel;

public abstract class FragmentBindCarFaDongBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * A child binding object for part of this layout, so its views are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final FragmentBindVinInputBinding vinInputBinding;

  /**
   * Public and bindable. The abstract setFragment is the path that lets a subclass react to a new
   * value, and a direct assignment bypasses it.
   */
  @Bindable
  public BindCarFaDongFragment fragment;

  @Bindable
  public BindCarViewModel viewModel;

  /**
   * Expects the subclass to have found every view, including the nested binding, before calling.
   * _localFieldCount is the subclass's number of observable slots.
   */
  public FragmentBindCarFaDongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, EditText etInput, ImageView ivIcon, TextView tvNext,
      TextView tvTitle, FragmentBindVinInputBinding vinInputBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.vinInputBinding = vinInputBinding;
  }

  public abstract void setFragment(@Nullable BindCarFaDongFragment fragment);

  @Nullable
  public BindCarFaDongFragment getFragment() {
    return fragment;
  }

  public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

  @Nullable
  public BindCarViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentBindCarFaDongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindCarFaDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the XML layout parameters apply to the root even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindCarFaDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBindCarFaDongBinding)inflateInternal(inflater, R.layout.fragment_bind_car_fa_dong, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBindCarFaDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBindCarFaDongBinding)inflateInternal(inflater, R.layout.fragment_bind_car_fa_dong, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_bind_car_fa_dong instead of inflating a new one.
   */
  public static FragmentBindCarFaDongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindCarFaDongBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindCarFaDongBinding)bind(component, view, R.layout.fragment_bind_car_fa_dong);
  }
}
