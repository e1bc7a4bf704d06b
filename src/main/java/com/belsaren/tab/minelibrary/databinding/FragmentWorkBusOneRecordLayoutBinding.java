/*
 * Declares the typed binding for R.layout.fragment_work_bus_one_record_layout, holding one
 * ItemWorkOneRecordView and a bindable WorkBusOneRecordViewModel. Factories either inflate the
 * layout through ViewDataBinding.inflateInternal, with or without a parent, or wrap an existing
 * view through bind. The variants without a component argument delegate to the deprecated
 * component overloads with DataBindingUtil.getDefaultComponent(). The abstract setViewModel is
 * filled in by the concrete subclass, which stores the value read by getViewModel.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkOneRecordView;
import com.belsaren.tab.minelibrary.model.WorkBusOneRecordViewModel;

public abstract class FragmentWorkBusOneRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemWorkOneRecordView oneRecordView;

  @Bindable
  public WorkBusOneRecordViewModel mViewModel;

  /**
   * Stores the record view that the subclass took from slot 1 of its bindings array; the base
   * constructor receives the root and the local field count.
   */
  public FragmentWorkBusOneRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemWorkOneRecordView itemOneRecordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneRecordView = itemOneRecordView;
  }

  /**
   * Implemented by the subclass; passing null is allowed and simply clears the stored model.
   */
  public abstract void setViewModel(@Nullable WorkBusOneRecordViewModel viewModel);

  @Nullable
  public WorkBusOneRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkBusOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkBusOneRecordLayoutBinding inflateAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Used when the caller has a container; attachToRoot decides whether the inflater adds the
    // root to it or only borrows its layout parameters.
    return inflateAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkBusOneRecordLayoutBinding inflateAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentWorkBusOneRecordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_bus_one_record_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWorkBusOneRecordLayoutBinding inflateComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root returned here has no parent, so it can be attached later by the caller.
    return (FragmentWorkBusOneRecordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_bus_one_record_layout, null, false, component);
  }

  public static FragmentWorkBusOneRecordLayoutBinding bindCompoent(@NonNull View view) {
    // Wraps an already inflated one-record layout root using the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkBusOneRecordLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind works from the layout id, and its result is cast to this binding type, so the view must
    // come from this layout.
    return (FragmentWorkBusOneRecordLayoutBinding)bind(component, view, R.layout.fragment_work_bus_one_record_layout);
  }
}
