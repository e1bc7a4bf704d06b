/*
 * Holds typed references to the views of the business-info edit layout and a slot for its view
 * model, and offers static factories that create or attach such a holder. Each inflate overload
 * without a component argument fills in DataBindingUtil's default component and forwards to a
 * wider form, which passes the layout resource to ViewDataBinding.inflateInternal. bind does the
 * same through ViewDataBinding.bind. The concrete subclass implements setViewModel and fills the
 * final fields through this class's constructor.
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
import com.belsaren.tab.minelibrary.customizes.ItemEditBusinessInfoView;
import com.belsaren.tab.minelibrary.model.EditBusinessInfoViewModel;

public abstract class ActivityEditBusinessInfoLayoutBinding extends ViewDataBinding {
  /**
   * The binding object of the included title bar layout, not a plain view; the subclass drives its
   * bindings along with this one.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includedTitleBar;

  @NonNull
  public final ItemEditBusinessInfoView itemBusinessInfo;

  @NonNull
  public final LinearLayout saveButtonLayout;

  @NonNull
  public final TextView editWorkView;

  /**
   * Written only by the subclass's setViewModel; it stays null until a model is supplied.
   */
  @Bindable
  public EditBusinessInfoViewModel mViewModel;

  /**
   * The view arguments are stored in the order given. _localFieldCount tells the base class how
   * many observed fields to track, and the subclass passes 1 for the title bar.
   */
  public ActivityEditBusinessInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeEditBusView,
      ItemEditBusinessInfoView itemEditBusInfoView, LinearLayout llSaveButton,
      TextView tvEditWorkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitleBar = includeEditBusView;
    this.itemBusinessInfo = itemEditBusInfoView;
    this.saveButtonLayout = llSaveButton;
    this.editWorkView = tvEditWorkView;
  }

  public abstract void setViewModel(@Nullable EditBusinessInfoViewModel viewModel);

  @Nullable
  public EditBusinessInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditBusinessInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditBusinessInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBusinessInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_business_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditBusinessInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_business_info_layout, null, false, component);
  }

  public static ActivityEditBusinessInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBusinessInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view is expected to be the root of this
    // layout.
    return (ActivityEditBusinessInfoLayoutBinding)bind(component, view, R.layout.activity_edit_business_info_layout);
  }
}
