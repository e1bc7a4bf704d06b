/*
 * Holds typed references to the single-record edit layout's views: the included title bar, a
 * custom record view and a save TextView. It also has a slot for the layout's view model. Static
 * inflate overloads add DataBindingUtil's default component when none is passed and forward to
 * ViewDataBinding.inflateInternal with this layout's resource. bind attaches to a view that is
 * already inflated. The subclass implements setViewModel and fills the fields through the
 * constructor.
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
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemEditWorkOneRecordView;
import com.belsaren.tab.minelibrary.model.EditThreadOneRecordViewModel;

public abstract class ActivityEditThreadOneRecordLayoutBinding extends ViewDataBinding {
  /**
   * The binding object of the included title bar layout, not a view.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includedTitleBar;

  @NonNull
  public final ItemEditWorkOneRecordView editOneRecordView;

  @NonNull
  public final TextView saveView;

  /**
   * Set only through the subclass's setViewModel; it remains null until then.
   */
  @Bindable
  public EditThreadOneRecordViewModel mViewModel;

  /**
   * The three view arguments are stored as given. _localFieldCount is the number of observed
   * fields, which is 1 in the subclass for the title bar.
   */
  public ActivityEditThreadOneRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeEditThreadOneView,
      ItemEditWorkOneRecordView itemEditOneRecord, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitleBar = includeEditThreadOneView;
    this.editOneRecordView = itemEditOneRecord;
    this.saveView = tvSave;
  }

  public abstract void setViewModel(@Nullable EditThreadOneRecordViewModel viewModel);

  @Nullable
  public EditThreadOneRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditThreadOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditThreadOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditThreadOneRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditThreadOneRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_thread_one_record_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditThreadOneRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and is not attached anywhere.
    return ViewDataBinding.<ActivityEditThreadOneRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_edit_thread_one_record_layout, null, false, component);
  }

  public static ActivityEditThreadOneRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditThreadOneRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast, so the view should be this layout's root.
    return (ActivityEditThreadOneRecordLayoutBinding)bind(component, view, R.layout.activity_edit_thread_one_record_layout);
  }
}
