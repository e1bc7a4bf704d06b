/*
 * Declares the setting screen's binding: the title bar, RecyclerView and login TextView from
 * activity_setting, plus a bindable MineSettingViewModel whose setter a subclass implements. The
 * static inflate and bind methods create or attach the binding through ViewDataBinding with that
 * layout, and use DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.MineSettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final View titleBar;

  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final TextView loginButton;

  @Bindable
  public MineSettingViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The three
   * views are stored under new field names.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llTitleBar, RecyclerView rvSetting, TextView tvLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = llTitleBar;
    this.settingList = rvSetting;
    this.loginButton = tvLoginButton;
  }

  /**
   * ActivitySettingBindingImpl implements this by storing the model, setting its dirty bit and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable MineSettingViewModel viewModel);

  @Nullable
  public MineSettingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting and returns its binding; the cast assumes
    // that layout maps to this type.
    return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ActivitySettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting);
  }
}
