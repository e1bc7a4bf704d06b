/*
 * Declares the typed handle for the fragment_device_manage layout. It holds ten final view
 * references, the bindable view model and click handler, and static factories that inflate or bind
 * the layout through ViewDataBinding. The factories use the default binding component unless one
 * is given. The two setters are abstract, so a concrete subclass decides how a new value reaches
 * the views. Callers set the view model and handler after inflating; until then both getters
 * return null.
 */
package com.galrato.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.settings.R;
import com.galrato.module.settings.ui.account.device.DeviceManageFragment;
import com.galrato.module.settings.viewmodel.DeviceManageViewModel;

public abstract class FragmentDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout currentDeviceLayout;

  @NonNull
  public final LinearLayout recentDeviceLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView currentDeviceLabel;

  @NonNull
  public final TextView currentDeviceName;

  @NonNull
  public final TextView currentLoginTime;

  @NonNull
  public final TextView recentDeviceLabel;

  @NonNull
  public final TextView titleLabel;

  @Bindable
  public DeviceManageViewModel mViewModel;

  @Bindable
  public DeviceManageFragment.DeviceManageClickHandler mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass registers;
   * FragmentDeviceManageBindingImpl passes 2. Parameter names differ from field names, and the
   * assignments below are the mapping, e.g. clCur becomes currentDeviceLayout.
   */
  public FragmentDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCur, LinearLayout clRecent,
      ConstraintLayout clTitle, ImageView ivBack, RecyclerView recyclerView,
      TextView tvCurDevice, TextView tvCurName, TextView tvCurTime,
      TextView tvRecentDevice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDeviceLayout = clCur;
    this.recentDeviceLayout = clRecent;
    this.titleLayout = clTitle;
    this.backIcon = ivBack;
    this.deviceList = recyclerView;
    this.currentDeviceLabel = tvCurDevice;
    this.currentDeviceName = tvCurName;
    this.currentLoginTime = tvCurTime;
    this.recentDeviceLabel = tvRecentDevice;
    this.titleLabel = tvTitle;
  }

  /**
   * Implementations store the value and request a rebind, so use this setter rather than the field
   * to have the texts refresh.
   */
  public abstract void setViewModel(@Nullable DeviceManageViewModel viewModel);

  @Nullable
  public DeviceManageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable DeviceManageFragment.DeviceManageClickHandler listener);

  @Nullable
  public DeviceManageFragment.DeviceManageClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentDeviceManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_manage, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a root and attachToRoot true, the inflated layout is also added to root.
    return (FragmentDeviceManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_manage, root, attachToRoot, bindingComponent);
  }

  public static FragmentDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceManageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from fragment_device_manage instead of inflating a new one.
    // The layout id tells the framework which binding to create.
    return (FragmentDeviceManageBinding)bind(bindingComponent, view, R.layout.fragment_device_manage);
  }
}
