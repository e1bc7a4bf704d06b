/*
 * Holds typed references to the business-record edit layout's views and a slot for its view model.
 * These views are the included title bar, five custom item views (two of them the same select
 * type) and the save button row. Static inflate overloads fill in DataBindingUtil's default
 * component when none is given and pass the layout resource to ViewDataBinding.inflateInternal.
 * bind attaches to a view that is already inflated. The concrete subclass implements setViewModel
 * and chooses, through its constructor call, which found view fills each field.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemEditBusCompletedTestView;
import com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpJustContactView;
import com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpNextTestView;
import com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView;
import com.belsaren.tab.minelibrary.model.EditBusinessRecordViewModel;

public abstract class ActivityEditBusinessRecordLayoutBinding extends ViewDataBinding {
  /**
   * The binding object of the included title bar layout rather than a view; the subclass keeps it
   * in step with this binding.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includedTitleBar;

  @NonNull
  public final ItemEditBusCompletedTestView completedTestView;

  @NonNull
  public final ItemEditFollowUpJustContactView justContactView;

  @NonNull
  public final ItemEditFollowUpNextTestView nextTestView;

  @NonNull
  public final ItemWorkEditSelectView selectContentView;

  @NonNull
  public final ItemWorkEditSelectView selectWayView;

  @NonNull
  public final LinearLayout saveButtonLayout;

  /**
   * Written only through the subclass's setViewModel; it is null until a model is set.
   */
  @Bindable
  public EditBusinessRecordViewModel mViewModel;

  /**
   * Arguments are stored in the order given. itemSelectContent and itemSelectWay share a type, so
   * swapping them still compiles but puts each view in the other's field.
   */
  public ActivityEditBusinessRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeEditView,
      ItemEditBusCompletedTestView itemCompletedTestView,
      ItemEditFollowUpJustContactView itemJustContactView,
      ItemEditFollowUpNextTestView itemNextTestView, ItemWorkEditSelectView itemSelectContent,
      ItemWorkEditSelectView itemSelectWay, LinearLayout llEditSaveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitleBar = includeEditView;
    this.completedTestView = itemCompletedTestView;
    this.justContactView = itemJustContactView;
    this.nextTestView = itemNextTestView;
    this.selectContentView = itemSelectContent;
    this.selectWayView = itemSelectWay;
    this.saveButtonLayout = llEditSaveButton;
  }

  public abstract void setViewModel(@Nullable EditBusinessRecordViewModel viewModel);

  @Nullable
  public EditBusinessRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditBusinessRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditBusinessRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBusinessRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditBusinessRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_business_record_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditBusinessRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // container.
    return ViewDataBinding.<ActivityEditBusinessRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_business_record_layout, null, false, component);
  }

  public static ActivityEditBusinessRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBusinessRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, so the view is expected to be the root of this layout.
    return (ActivityEditBusinessRecordLayoutBinding)bind(component, view, R.layout.activity_edit_business_record_layout);
  }
}
