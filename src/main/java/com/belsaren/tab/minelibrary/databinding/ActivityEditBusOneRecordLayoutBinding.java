/*
 * Gives typed access to the edit bus one record layout: its title bar include, the
 * ItemEditWorkOneRecordView and the save text view. It builds them by inflating that layout or by
 * binding an existing view. Every inflate and bind overload calls ViewDataBinding.inflateInternal
 * or bind with this one layout resource, and uses DataBindingUtil's default component when none is
 * given. Views are fixed at construction; only viewModel changes, through the subclass's
 * setViewModel.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.customizes.ItemEditWorkOneRecordView;
import com.belsaren.tab.minelibrary.model.EditBusOneRecordViewModel;

public abstract class ActivityEditBusOneRecordLayoutBinding extends ViewDataBinding {
  /**
   * The title bar include, exposed as a nested binding and not as a plain view.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includeEBusOneView;

  /**
   * A custom view type, so callers use its own methods and not TextView or layout calls.
   */
  @NonNull
  public final ItemEditWorkOneRecordView itemEditOneRecord;

  @NonNull
  public final TextView tvSave;

  /**
   * getViewModel reads this field. It is written only by the subclass setter.
   */
  @Bindable
  public EditBusOneRecordViewModel viewModel;

  /**
   * The views are passed already cast, in the order this signature lists them.
   */
  public ActivityEditBusOneRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeEBusOneView,
      ItemEditWorkOneRecordView itemEditOneRecord, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEBusOneView = includeEBusOneView;
    this.itemEditOneRecord = itemEditOneRecord;
    this.tvSave = tvSave;
  }

  public abstract void setViewModel(@Nullable EditBusOneRecordViewModel viewModel);

  @Nullable
  public EditBusOneRecordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityEditBusOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditBusOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBusOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and the tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityEditBusOneRecordLayoutBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_edit_bus_one_record_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditBusOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditBusOneRecordLayoutBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_edit_bus_one_record_layout, null, false, component);
  }

  public static ActivityEditBusOneRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBusOneRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast because the base bind returns the general ViewDataBinding type.
    return (ActivityEditBusOneRecordLayoutBinding)bind(component, view, com.belsaren.tab.minelibrary.R.layout.activity_edit_bus_one_record_layout);
  }
}
