/*
 * Abstract binding for activity_set_address, exposing the search container, search field, back and
 * clear icons, results list, result label and title. It holds a SetAddressViewModel and an
 * AddressEventListener as bindable variables. The abstract setters leave dirty tracking and
 * rebinding to the concrete class, and the getters read the public fields. Every inflate and bind
 * overload targets R.layout.activity_set_address, and those without a component argument use
 * DataBindingUtil's default.
 */
package com.galrato.module.map.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.map.R;
import com.galrato.module.map.ui.address.SetAddressActivity;
import com.galrato.module.map.viewmodel.SetAddressViewModel;

public abstract class ActivitySetAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written through setViewModel; no view in the concrete class reads it during a binding pass.
   */
  @Bindable
  public SetAddressViewModel mViewModel;

  /**
   * The concrete class reads this field when the back or clear icon is clicked, so while it is
   * null those clicks do nothing.
   */
  @Bindable
  public SetAddressActivity.AddressEventListener mEventListener;

  /**
   * Every view is kept in a final field, so the set of views is fixed after construction; the
   * concrete class passes 0 local fields because it observes nothing.
   */
  public ActivitySetAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, EditText etSearch, ImageView ivBack, ImageView ivClear,
      RecyclerView recyclerView, TextView tvResult, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide whether a new view model triggers any rebinding.
   */
  public abstract void setViewModel(@Nullable SetAddressViewModel viewModel);

  @Nullable
  public SetAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the listener in mEventListener, where the click handlers look for it.
   */
  public abstract void setEventListener(@Nullable SetAddressActivity.AddressEventListener eventListener);

  @Nullable
  public SetAddressActivity.AddressEventListener getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static ActivitySetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree for the caller to attach.
    return ViewDataBinding.<ActivitySetAddressBinding>inflateInternal(inflater, R.layout.activity_set_address, null, false, component);
  }

  @NonNull
  public static ActivitySetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetAddressBinding>inflateInternal(inflater, R.layout.activity_set_address, root, attachToRoot, component);
  }

  public static ActivitySetAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_set_address layout.
    return (ActivitySetAddressBinding)bind(component, view, R.layout.activity_set_address);
  }
}
