/*
 * Translates between layout resource ids, root-view tags and binding objects for the 25 layouts
 * listed here. getDataBinder turns an R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the one string expected for
 * that layout, and builds the matching binding class on that view. getLayoutId goes the other way,
 * from a tag to an R.layout id, through the map in InnerLayoutIdLookup. Both tables and the switch
 * must name the same layouts with matching numbers and strings; a layout present in one but not
 * the others either gets no binding or fails its tag check.
 */
package com.galrato.module.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.settings.databinding.ActivityAddressSettingsBindingImpl;
import com.galrato.module.settings.databinding.ActivityMyAccountSettingBindingImpl;
import com.galrato.module.settings.databinding.ActivityOperationSettingBindingImpl;
import com.galrato.module.settings.databinding.ActivitySettingsBindingImpl;
import com.galrato.module.settings.databinding.DialogAddressSelectBindingImpl;
import com.galrato.module.settings.databinding.DialogDeviceRemarkBindingImpl;
import com.galrato.module.settings.databinding.FragmentAccountSecurityBindingImpl;
import com.galrato.module.settings.databinding.FragmentAddressSetBindingImpl;
import com.galrato.module.settings.databinding.FragmentClearAccountBindingImpl;
import com.galrato.module.settings.databinding.FragmentDeviceManageBindingImpl;
import com.galrato.module.settings.databinding.FragmentForgetOrResetBindingImpl;
import com.galrato.module.settings.databinding.FragmentLoginPwdConBindingImpl;
import com.galrato.module.settings.databinding.FragmentLoginPwdRestBindingImpl;
import com.galrato.module.settings.databinding.FragmentLoginVerifyBindingImpl;
import com.galrato.module.settings.databinding.FragmentOperationProtectBindingImpl;
import com.galrato.module.settings.databinding.FragmentOperationPwdBindingImpl;
import com.galrato.module.settings.databinding.FragmentOperationPwdSingleBindingImpl;
import com.galrato.module.settings.databinding.FragmentOperationVerifyBindingImpl;
import com.galrato.module.settings.databinding.FragmentSettingAboutBindingImpl;
import com.galrato.module.settings.databinding.FragmentSettingsBindingImpl;
import com.galrato.module.settings.databinding.FragmentSoftUpdateBindingImpl;
import com.galrato.module.settings.databinding.FragmentUpdateCurBindingImpl;
import com.galrato.module.settings.databinding.FragmentUpdateNewBindingImpl;
import com.galrato.module.settings.databinding.FragmentUpdateSettingBindingImpl;
import com.galrato.module.settings.databinding.ItemRecentDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their binding classes (the data-binding compiler writes this
 * mapper for each module), and hands every other layout to the mappers it depends on. Each layout's
 * root carries the tag layout/<name>_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local number from 1 to 25, which is the switch key in
   * getDataBinder; capacity 25 matches the entry count. Numbering starts at 1 because
   * SparseIntArray.get returns 0 for a key never put, and getDataBinder reads 0 as a layout that
   * is not in this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class loads, with numbers in the layouts' alphabetical order. A new
    // layout needs an unused number here, a case with the same number in getDataBinder, and its
    // tag string in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_settings, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account_setting, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operation_setting, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_select, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_remark, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_security, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_set, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clear_account, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_manage, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_or_reset, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pwd_con, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pwd_rest, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_verify, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_protect, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_pwd, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_pwd_single, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_verify, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_about, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soft_update, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_cur, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_new, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_setting, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_device, 25);
  }

  /**
   * Returns a new list on each call, holding the androidx base-adapters mapper first and then the
   * base module's mapper. Layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP make getDataBinder
   * here return null, so their bindings are left to other mappers such as these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single root view, with three outcomes: null for a layout id outside the table, an
   * exception for a known layout whose root has no tag or the wrong tag, and otherwise a new
   * binding built from bindingComponent and this view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_device_manage gives 10, while an id from another module gives the
    // default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check comes before the tag is read, so views of layouts outside this table are never
    // required to carry a tag here.
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    // A view with no tag at all cannot be matched, and it raises a RuntimeException instead of
    // returning null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case compares with String.equals, so the tag must be exactly that string; a tag that is
    // not a String also fails the comparison.
    switch (localizedLayoutId) {
      case 1:
        if ("layout/activity_address_settings_0".equals(tag)) {
          return new ActivityAddressSettingsBindingImpl(bindingComponent, view);
        }
        // Reached when the layout is known but its root's tag differs, for example
        // "layout/activity_address_settings_1"; the message includes the received tag.
        throw new IllegalArgumentException("The tag for activity_address_settings is invalid. Received: " + tag);
      case 2:
        if ("layout/activity_my_account_setting_0".equals(tag)) {
          return new ActivityMyAccountSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account_setting is invalid. Received: " + tag);
      case 3:
        if ("layout/activity_operation_setting_0".equals(tag)) {
          return new ActivityOperationSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_operation_setting is invalid. Received: " + tag);
      case 4:
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      case 5:
        if ("layout/dialog_address_select_0".equals(tag)) {
          return new DialogAddressSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_address_select is invalid. Received: " + tag);
      case 6:
        if ("layout/dialog_device_remark_0".equals(tag)) {
          return new DialogDeviceRemarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_remark is invalid. Received: " + tag);
      case 7:
        if ("layout/fragment_account_security_0".equals(tag)) {
          return new FragmentAccountSecurityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_security is invalid. Received: " + tag);
      case 8:
        if ("layout/fragment_address_set_0".equals(tag)) {
          return new FragmentAddressSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_set is invalid. Received: " + tag);
      case 9:
        if ("layout/fragment_clear_account_0".equals(tag)) {
          return new FragmentClearAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clear_account is invalid. Received: " + tag);
      case 10:
        if ("layout/fragment_device_manage_0".equals(tag)) {
          return new FragmentDeviceManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_manage is invalid. Received: " + tag);
      case 11:
        if ("layout/fragment_forget_or_reset_0".equals(tag)) {
          return new FragmentForgetOrResetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_or_reset is invalid. Received: " + tag);
      case 12:
        if ("layout/fragment_login_pwd_con_0".equals(tag)) {
          return new FragmentLoginPwdConBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_pwd_con is invalid. Received: " + tag);
      case 13:
        if ("layout/fragment_login_pwd_rest_0".equals(tag)) {
          return new FragmentLoginPwdRestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_pwd_rest is invalid. Received: " + tag);
      case 14:
        if ("layout/fragment_login_verify_0".equals(tag)) {
          return new FragmentLoginVerifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_verify is invalid. Received: " + tag);
      case 15:
        if ("layout/fragment_operation_protect_0".equals(tag)) {
          return new FragmentOperationProtectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operation_protect is invalid. Received: " + tag);
      case 16:
        if ("layout/fragment_operation_pwd_0".equals(tag)) {
          return new FragmentOperationPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operation_pwd is invalid. Received: " + tag);
      case 17:
        if ("layout/fragment_operation_pwd_single_0".equals(tag)) {
          return new FragmentOperationPwdSingleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operation_pwd_single is invalid. Received: " + tag);
      case 18:
        if ("layout/fragment_operation_verify_0".equals(tag)) {
          return new FragmentOperationVerifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operation_verify is invalid. Received: " + tag);
      case 19:
        if ("layout/fragment_setting_about_0".equals(tag)) {
          return new FragmentSettingAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_about is invalid. Received: " + tag);
      case 20:
        // Example: R.layout.fragment_settings gives local 20, and a root tagged
        // "layout/fragment_settings_0" gets a new FragmentSettingsBindingImpl; any other tag
        // throws on the next line.
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      case 21:
        if ("layout/fragment_soft_update_0".equals(tag)) {
          return new FragmentSoftUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_soft_update is invalid. Received: " + tag);
      case 22:
        if ("layout/fragment_update_cur_0".equals(tag)) {
          return new FragmentUpdateCurBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_cur is invalid. Received: " + tag);
      case 23:
        if ("layout/fragment_update_new_0".equals(tag)) {
          return new FragmentUpdateNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_new is invalid. Received: " + tag);
      case 24:
        if ("layout/fragment_update_setting_0".equals(tag)) {
          return new FragmentUpdateSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_setting is invalid. Received: " + tag);
      case 25:
        if ("layout/item_recent_device_0".equals(tag)) {
          return new ItemRecentDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_device is invalid. Received: " + tag);
      // A local number with no case is handled like an unknown layout and gets null.
      default:
        return null;
    }
  }

  /**
   * The multi-root variant returns null for every layout id, so this mapper builds no binding from
   * an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: it takes a root tag string and gives the
   * R.layout id for that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map entirely; a tag not in the map gets null from HashMap.get. Example:
    // "layout/item_recent_device_0" gives R.layout.item_recent_device, while
    // "layout/item_recent_device" without the suffix gives null.
    Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    // Both null cases become 0 for a tag that is not listed; unboxing happens only on a non-null
    // Integer, so an unknown tag never throws.
    return layoutId == null ? 0 : layoutId;
  }

  /** Ids are the app's one numbering (com.galrato.ezoom.BR), whose names the app mapper gives. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holder class: Java initialises a nested class only on its first use, so this map is built at
   * the first getLayoutId call with a non-null tag, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are R.layout ids. There are 25 entries, one for
     * each layout in INTERNAL_LAYOUT_ID_LOOKUP, and each key must equal the string tested in the
     * matching switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_address_settings_0", R.layout.activity_address_settings);
      sKeys.put("layout/activity_my_account_setting_0", R.layout.activity_my_account_setting);
      sKeys.put("layout/activity_operation_setting_0", R.layout.activity_operation_setting);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/dialog_address_select_0", R.layout.dialog_address_select);
      sKeys.put("layout/dialog_device_remark_0", R.layout.dialog_device_remark);
      sKeys.put("layout/fragment_account_security_0", R.layout.fragment_account_security);
      sKeys.put("layout/fragment_address_set_0", R.layout.fragment_address_set);
      sKeys.put("layout/fragment_clear_account_0", R.layout.fragment_clear_account);
      sKeys.put("layout/fragment_device_manage_0", R.layout.fragment_device_manage);
      sKeys.put("layout/fragment_forget_or_reset_0", R.layout.fragment_forget_or_reset);
      sKeys.put("layout/fragment_login_pwd_con_0", R.layout.fragment_login_pwd_con);
      sKeys.put("layout/fragment_login_pwd_rest_0", R.layout.fragment_login_pwd_rest);
      sKeys.put("layout/fragment_login_verify_0", R.layout.fragment_login_verify);
      sKeys.put("layout/fragment_operation_protect_0", R.layout.fragment_operation_protect);
      sKeys.put("layout/fragment_operation_pwd_0", R.layout.fragment_operation_pwd);
      sKeys.put("layout/fragment_operation_pwd_single_0", R.layout.fragment_operation_pwd_single);
      sKeys.put("layout/fragment_operation_verify_0", R.layout.fragment_operation_verify);
      sKeys.put("layout/fragment_setting_about_0", R.layout.fragment_setting_about);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_soft_update_0", R.layout.fragment_soft_update);
      sKeys.put("layout/fragment_update_cur_0", R.layout.fragment_update_cur);
      sKeys.put("layout/fragment_update_new_0", R.layout.fragment_update_new);
      sKeys.put("layout/fragment_update_setting_0", R.layout.fragment_update_setting);
      sKeys.put("layout/item_recent_device_0", R.layout.item_recent_device);
    }
  }
}
