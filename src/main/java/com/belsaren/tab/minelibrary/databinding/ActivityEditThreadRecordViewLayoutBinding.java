/*
 * Exposes typed references to the views of the activity_edit_thread_record_view_layout layout,
 * plus a bindable EditThreadRecordViewModel slot. Callers get an instance from an inflate overload
 * or from bind(View). Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one, which passes this
 * layout's id to ViewDataBinding. A concrete subclass supplies the views through the constructor
 * and implements setViewModel; getViewModel only reads back the stored field.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrato.basemodule.databinding.ViewTitleBarWhiteBinding;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpJustContactView;
import com.belsaren.tab.minelibrary.customizes.ItemEditFollowUpNextTestView;
import com.belsaren.tab.minelibrary.customizes.ItemThreadCompletedTestView;
import com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView;
import com.belsaren.tab.minelibrary.model.EditThreadRecordViewModel;

public abstract class ActivityEditThreadRecordViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBarWhiteBinding titleBar;

  @NonNull
  public final ItemThreadCompletedTestView completedTestView;

  @NonNull
  public final ItemEditFollowUpJustContactView justContactView;

  @NonNull
  public final ItemEditFollowUpNextTestView nextTestView;

  @NonNull
  public final ItemWorkEditSelectView selectContentView;

  @NonNull
  public final ItemWorkEditSelectView selectWayView;

  @NonNull
  public final LinearLayout editSaveButton;

  @NonNull
  public final TextView saveText;

  /**
   * Stays null until setViewModel stores a model, so getViewModel can return null.
   */
  @Bindable
  public EditThreadRecordViewModel mViewModel;

  /**
   * The subclass passes the views by position, and each is stored in the matching public final
   * field. The title bar arrives as an included layout's binding, not as a View.
   */
  public ActivityEditThreadRecordViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeEditThreadView,
      ItemThreadCompletedTestView itemCompletedTestView,
      ItemEditFollowUpJustContactView itemJustContactView,
      ItemEditFollowUpNextTestView itemNextTestView, ItemWorkEditSelectView itemSelectContent,
      ItemWorkEditSelectView itemSelectWay, LinearLayout llEditSaveButton, TextView tvSave) {
    // _localFieldCount tells ViewDataBinding how many local fields, such as an included binding,
    // this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = includeEditThreadView;
    this.completedTestView = itemCompletedTestView;
    this.justContactView = itemJustContactView;
    this.nextTestView = itemNextTestView;
    this.selectContentView = itemSelectContent;
    this.selectWayView = itemSelectWay;
    this.editSaveButton = llEditSaveButton;
    this.saveText = tvSave;
  }

  public abstract void setViewModel(@Nullable EditThreadRecordViewModel viewModel);

  @Nullable
  public EditThreadRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditThreadRecordViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditThreadRecordViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditThreadRecordViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding. When attachToRoot is true,
    // the new hierarchy is added to root.
    return ViewDataBinding.<ActivityEditThreadRecordViewLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_thread_record_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditThreadRecordViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditThreadRecordViewLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_thread_record_view_layout, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
   */
  public static ActivityEditThreadRecordViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditThreadRecordViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed to the base bind, which selects this binding class for that layout,
    // so the cast matches.
    return (ActivityEditThreadRecordViewLayoutBinding)bind(component, view, R.layout.activity_edit_thread_record_view_layout);
  }
}
