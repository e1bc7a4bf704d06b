package com.galrato.module.settings;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.databinding.*;

import java.util.HashMap;
import java.util.function.Supplier;

/**
 * The settings module's binding mapper (in the app's chain, com.galrato.ezoom.DataBinderMapperImpl):
 * a layout id and its root tag "layout/<name>_0" give the layout's binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final HashMap<String, Integer> KEYS = new HashMap<>();

  static {
      KEYS.put("layout/activity_address_settings_0", R.layout.activity_address_settings);
      KEYS.put("layout/activity_my_account_setting_0", R.layout.activity_my_account_setting);
      KEYS.put("layout/activity_operation_setting_0", R.layout.activity_operation_setting);
      KEYS.put("layout/activity_settings_0", R.layout.activity_settings);
      KEYS.put("layout/dialog_address_select_0", R.layout.dialog_address_select);
      KEYS.put("layout/dialog_device_remark_0", R.layout.dialog_device_remark);
      KEYS.put("layout/fragment_account_security_0", R.layout.fragment_account_security);
      KEYS.put("layout/fragment_address_set_0", R.layout.fragment_address_set);
      KEYS.put("layout/fragment_clear_account_0", R.layout.fragment_clear_account);
      KEYS.put("layout/fragment_device_manage_0", R.layout.fragment_device_manage);
      KEYS.put("layout/fragment_forget_or_reset_0", R.layout.fragment_forget_or_reset);
      KEYS.put("layout/fragment_login_pwd_con_0", R.layout.fragment_login_pwd_con);
      KEYS.put("layout/fragment_login_pwd_rest_0", R.layout.fragment_login_pwd_rest);
      KEYS.put("layout/fragment_login_verify_0", R.layout.fragment_login_verify);
      KEYS.put("layout/fragment_operation_protect_0", R.layout.fragment_operation_protect);
      KEYS.put("layout/fragment_operation_pwd_0", R.layout.fragment_operation_pwd);
      KEYS.put("layout/fragment_operation_pwd_single_0", R.layout.fragment_operation_pwd_single);
      KEYS.put("layout/fragment_operation_verify_0", R.layout.fragment_operation_verify);
      KEYS.put("layout/fragment_setting_about_0", R.layout.fragment_setting_about);
      KEYS.put("layout/fragment_settings_0", R.layout.fragment_settings);
      KEYS.put("layout/fragment_soft_update_0", R.layout.fragment_soft_update);
      KEYS.put("layout/fragment_update_cur_0", R.layout.fragment_update_cur);
      KEYS.put("layout/fragment_update_new_0", R.layout.fragment_update_new);
      KEYS.put("layout/fragment_update_setting_0", R.layout.fragment_update_setting);
      KEYS.put("layout/item_recent_device_0", R.layout.item_recent_device);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    switch (layoutId) {
        case R.layout.activity_address_settings:
          return bind(tag, "activity_address_settings", () -> new ActivityAddressSettingsBindingImpl(component, view));
        case R.layout.activity_my_account_setting:
          return bind(tag, "activity_my_account_setting", () -> new ActivityMyAccountSettingBindingImpl(component, view));
        case R.layout.activity_operation_setting:
          return bind(tag, "activity_operation_setting", () -> new ActivityOperationSettingBindingImpl(component, view));
        case R.layout.activity_settings:
          return bind(tag, "activity_settings", () -> new ActivitySettingsBindingImpl(component, view));
        case R.layout.dialog_address_select:
          return bind(tag, "dialog_address_select", () -> new DialogAddressSelectBindingImpl(component, view));
        case R.layout.dialog_device_remark:
          return bind(tag, "dialog_device_remark", () -> new DialogDeviceRemarkBindingImpl(component, view));
        case R.layout.fragment_account_security:
          return bind(tag, "fragment_account_security", () -> new FragmentAccountSecurityBindingImpl(component, view));
        case R.layout.fragment_address_set:
          return bind(tag, "fragment_address_set", () -> new FragmentAddressSetBindingImpl(component, view));
        case R.layout.fragment_clear_account:
          return bind(tag, "fragment_clear_account", () -> new FragmentClearAccountBindingImpl(component, view));
        case R.layout.fragment_device_manage:
          return bind(tag, "fragment_device_manage", () -> new FragmentDeviceManageBindingImpl(component, view));
        case R.layout.fragment_forget_or_reset:
          return bind(tag, "fragment_forget_or_reset", () -> new FragmentForgetOrResetBindingImpl(component, view));
        case R.layout.fragment_login_pwd_con:
          return bind(tag, "fragment_login_pwd_con", () -> new FragmentLoginPwdConBindingImpl(component, view));
        case R.layout.fragment_login_pwd_rest:
          return bind(tag, "fragment_login_pwd_rest", () -> new FragmentLoginPwdRestBindingImpl(component, view));
        case R.layout.fragment_login_verify:
          return bind(tag, "fragment_login_verify", () -> new FragmentLoginVerifyBindingImpl(component, view));
        case R.layout.fragment_operation_protect:
          return bind(tag, "fragment_operation_protect", () -> new FragmentOperationProtectBindingImpl(component, view));
        case R.layout.fragment_operation_pwd:
          return bind(tag, "fragment_operation_pwd", () -> new FragmentOperationPwdBindingImpl(component, view));
        case R.layout.fragment_operation_pwd_single:
          return bind(tag, "fragment_operation_pwd_single", () -> new FragmentOperationPwdSingleBindingImpl(component, view));
        case R.layout.fragment_operation_verify:
          return bind(tag, "fragment_operation_verify", () -> new FragmentOperationVerifyBindingImpl(component, view));
        case R.layout.fragment_setting_about:
          return bind(tag, "fragment_setting_about", () -> new FragmentSettingAboutBindingImpl(component, view));
        case R.layout.fragment_settings:
          return bind(tag, "fragment_settings", () -> new FragmentSettingsBindingImpl(component, view));
        case R.layout.fragment_soft_update:
          return bind(tag, "fragment_soft_update", () -> new FragmentSoftUpdateBindingImpl(component, view));
        case R.layout.fragment_update_cur:
          return bind(tag, "fragment_update_cur", () -> new FragmentUpdateCurBindingImpl(component, view));
        case R.layout.fragment_update_new:
          return bind(tag, "fragment_update_new", () -> new FragmentUpdateNewBindingImpl(component, view));
        case R.layout.fragment_update_setting:
          return bind(tag, "fragment_update_setting", () -> new FragmentUpdateSettingBindingImpl(component, view));
        case R.layout.item_recent_device:
          return bind(tag, "item_recent_device", () -> new ItemRecentDeviceBindingImpl(component, view));
      default:
        return null;
    }
  }

  private static ViewDataBinding bind(Object tag, String layout, Supplier<ViewDataBinding> binding) {
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
    return binding.get();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : KEYS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
