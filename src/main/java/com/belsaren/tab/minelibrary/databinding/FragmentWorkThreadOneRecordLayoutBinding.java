/*
 * Declares the typed data-binding handle for fragment_work_thread_one_record_layout: one final
 * reference to the ItemWorkOneRecordView child, plus a bindable viewModel slot. The static inflate
 * and bind methods create the binding by passing the layout id to ViewDataBinding, which resolves
 * it to the concrete subclass. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). Subclasses must supply setViewModel, and getViewModel
 * reads back whatever that setter stored.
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
import com.belsaren.tab.minelibrary.model.WorkThreadOneRecordViewModel;

public abstract class FragmentWorkThreadOneRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemWorkOneRecordView workOneRecordView;

  /**
   * Written by the subclass's setViewModel and null until that is called.
   */
  @Bindable
  public WorkThreadOneRecordViewModel viewModel;

  /**
   * Receives the child view already resolved from the inflated tree; _localFieldCount is how many
   * observable fields the subclass tracks.
   */
  public FragmentWorkThreadOneRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemWorkOneRecordView workOneRecordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workOneRecordView = workOneRecordView;
  }

  public abstract void setViewModel(@Nullable WorkThreadOneRecordViewModel viewModel);

  @Nullable
  public WorkThreadOneRecordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentWorkThreadOneRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkThreadOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; the cast holds because the layout id selects this binding type.
    return (FragmentWorkThreadOneRecordLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_work_thread_one_record_layout, null, false, component);
  }

  @NonNull
  public static FragmentWorkThreadOneRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkThreadOneRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentWorkThreadOneRecordLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_work_thread_one_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkThreadOneRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkThreadOneRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWorkThreadOneRecordLayoutBinding)bind(component, view, R.layout.fragment_work_thread_one_record_layout);
  }
}
