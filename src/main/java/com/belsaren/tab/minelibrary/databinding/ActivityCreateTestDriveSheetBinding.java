/*
 * Gives typed access to the create test drive sheet layout: its title bar include, the car type
 * and time text views, and the save text view. It builds them by inflating that layout or by
 * binding an existing view. All overloads go to ViewDataBinding.inflateInternal or bind with the
 * one layout resource. When the caller gives no component, DataBindingUtil's default is used. The
 * view fields are final; only viewModel changes, through a setter that the subclass implements.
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
import com.belsaren.tab.minelibrary.model.CreateTestDriveSheetViewModel;

public abstract class ActivityCreateTestDriveSheetBinding extends ViewDataBinding {
  /**
   * The title bar include, held as its own binding, so its text and buttons are reached through
   * this object.
   */
  @NonNull
  public final ViewTitleBarWhiteBinding includeDetailView;

  @NonNull
  public final TextView tvCartype;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * getViewModel returns this field unchanged. Whether setting it refreshes any view is decided by
   * the subclass setter.
   */
  @Bindable
  public CreateTestDriveSheetViewModel viewModel;

  /**
   * The views arrive already cast. Their order in this signature, not their slot order, must match
   * what the subclass passes.
   */
  public ActivityCreateTestDriveSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewTitleBarWhiteBinding includeDetailView, TextView tvCartype,
      TextView tvSave, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDetailView = includeDetailView;
    this.tvCartype = tvCartype;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable CreateTestDriveSheetViewModel viewModel);

  @Nullable
  public CreateTestDriveSheetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCreateTestDriveSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateTestDriveSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTestDriveSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root before it is wrapped.
    return ViewDataBinding.<ActivityCreateTestDriveSheetBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_create_test_drive_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTestDriveSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateTestDriveSheetBinding>inflateInternal(inflater, com.belsaren.tab.minelibrary.R.layout.activity_create_test_drive_sheet, null, false, component);
  }

  public static ActivityCreateTestDriveSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateTestDriveSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic base bind returns ViewDataBinding, so the result is cast to this type.
    return (ActivityCreateTestDriveSheetBinding)bind(component, view, com.belsaren.tab.minelibrary.R.layout.activity_create_test_drive_sheet);
  }
}
