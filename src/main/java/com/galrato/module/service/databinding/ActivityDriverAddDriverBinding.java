/*
 * Holds typed references to the views of the activity_driver_add_driver layout and two bindable
 * variables: a click handler and a driver group view model. Static factories either inflate that
 * layout or attach to a view tree that was already inflated. The inflate overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one, and those
 * call ViewDataBinding.inflateInternal. The bind overloads end in ViewDataBinding.bind with the
 * same layout id. The concrete subclass supplies the two setters and decides when a change
 * schedules a rebind.
 */
package com.galrato.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.service.R;
import com.galrato.module.service.ui.carmanager.DriverAddDriverActivity;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

public abstract class ActivityDriverAddDriverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDriver;

  @NonNull
  public final EditText etDriverName;

  @NonNull
  public final EditText etDriverPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDriverList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getEventListener; it is written through the abstract setter, so the subclass can
   * record the change and schedule a rebind.
   */
  @Bindable
  public DriverAddDriverActivity.AddDriverHandler eventListener;

  @Bindable
  public DriverGroupViewModel viewModel;

  /**
   * The subclass passes in the view references after it maps the layout, and this constructor
   * stores each one in its final field.
   */
  public ActivityDriverAddDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddDriver, EditText etDriverName, EditText etDriverPhone, ImageView ivBack,
      RecyclerView rvDriverList, TextView tvEmpty, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDriver = btnAddDriver;
    this.etDriverName = etDriverName;
    this.etDriverPhone = etDriverPhone;
    this.ivBack = ivBack;
    this.rvDriverList = rvDriverList;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass must store the value in eventListener, because the getter reads that field.
   */
  public abstract void setEventListener(@Nullable DriverAddDriverActivity.AddDriverHandler eventListener);

  @Nullable
  public DriverAddDriverActivity.AddDriverHandler getEventListener() {
    return eventListener;
  }

  public abstract void setViewModel(@Nullable DriverGroupViewModel viewModel);

  @Nullable
  public DriverGroupViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityDriverAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDriverAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path comes here or to the next overload with
    // R.layout.activity_driver_add_driver, so the returned binding always matches this layout.
    return ViewDataBinding.<ActivityDriverAddDriverBinding>inflateInternal(inflater, R.layout.activity_driver_add_driver, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDriverAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the views detached, so the caller must add getRoot() to a
    // window or parent itself.
    return ViewDataBinding.<ActivityDriverAddDriverBinding>inflateInternal(inflater, R.layout.activity_driver_add_driver, null, false, component);
  }

  public static ActivityDriverAddDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverAddDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_driver_add_driver, since the base
    // bind resolves the binding for that layout id.
    return (ActivityDriverAddDriverBinding)bind(component, view, R.layout.activity_driver_add_driver);
  }
}
