/*
 * Maps this library's layout resources to their data-binding classes for the androidx data binding
 * runtime. Lookup starts in INTERNAL_LAYOUT_ID_LOOKUP, which turns a layout resource id into a
 * small internal number from 1 to 77. getDataBinder then sorts that number into a group of 50 and
 * passes it to one of two switch methods. Each switch method checks the root view's tag string and
 * builds the matching binding implementation. InnerLayoutIdLookup works in the other direction,
 * from tag string back to resource id, and InnerBrLookup turns binding variable ids into their
 * names. All tables are static, filled once by static initialisers and only read afterwards, and
 * collectDependencies lists further mappers for layouts this one does not cover.
 */
package com.belsaren.tab.carlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.databinding.ActivityAdasPayResultBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityAdasProductItemBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityAdasSuBuyBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityAdasSuListBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityAdasSuListItemBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityAddEditReserveBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarScanQrDetailBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarSureBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityBindCarTopBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityCarOrderViewLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityCarTestBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityMyBleBluetoothBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityPlugInBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityPreviewCarOrderLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityQrLoginBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityReserveListBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityShopListBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityShopListItemBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityToursAirBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityUnbindCarBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityUnbindCarTopBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityVehicleChargeBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityVehicleReserveBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityVehicleStatusBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityVirtualToursAirBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityVirtualToursBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityWeatherBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ActivityWeatherListItemBindingImpl;
import com.belsaren.tab.carlibrary.databinding.DialogAcDurationBindingImpl;
import com.belsaren.tab.carlibrary.databinding.DialogAcWeekBindingImpl;
import com.belsaren.tab.carlibrary.databinding.DialogAuthBindingImpl;
import com.belsaren.tab.carlibrary.databinding.DialogBindResultBindingImpl;
import com.belsaren.tab.carlibrary.databinding.DialogCarStartBindingImpl;
import com.belsaren.tab.carlibrary.databinding.DialogChargePowerBindingImpl;
import com.belsaren.tab.carlibrary.databinding.DialogEditUnbindCertificateBindingImpl;
import com.belsaren.tab.carlibrary.databinding.DialogEditUnbindCodeBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarFaDongBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarHeGeBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarMainBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarPhoneBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarPhoneCheckBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarResultBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarSelectBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindCarXingBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBindVinInputBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentBleControlBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentCarMainViewLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentD180ItemLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentNoVehicleLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentNormalItemLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentOrderCarColorItemLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentOrderCarModelItemLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentOrderCarOptionalItemLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentOrderCarSeriesItemLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentPlugInDialogBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentRemoteControlBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentSmallRadarItemLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentSmallServiceBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarFaDongBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarHeGeBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarPhoneBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarSelectBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentUnbindCarXingBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentVehicleLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.FragmentYiItemLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemBleControlItemBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemInfoD180ViewLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemInfoNormalViewLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemInfoSmallRadarViewLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemInfoYiViewLayoutBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemRemoteControl3BindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemRemoteControlItemBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemReserveAcListBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemSmallServiceListBindingImpl;
import com.belsaren.tab.carlibrary.databinding.ItemToCarOwnerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings by layout id or by
 * tag. It keeps no instance fields, so every instance gives the same answers, read from the shared
 * static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handles the internal numbers 1 through 50, which getDataBinder sends here because (n - 1) / 50
   * is 0 for them. Each case accepts exactly one tag string, of the form layout/<name>_0. A
   * matching tag returns a new binding built from the component and the root view. A mismatched
   * tag throws IllegalArgumentException naming the layout and the received tag. A number with no
   * case in the switch leaves it and returns null.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // R.layout fields in an Android library module are not final constants, so they cannot serve
    // as case labels; the internal numbers are compile-time constants and can.
    switch(localizedLayoutId) {
      // Worked example: R.layout.activity_adas_pay_result maps to 2 in INTERNAL_LAYOUT_ID_LOOKUP,
      // and (2 - 1) / 50 = 0 routes it to this method. Only the tag
      // layout/activity_adas_pay_result_0 then yields ActivityAdasPayResultBindingImpl; a view
      // tagged layout/activity_adas_su_buy_0 would throw here instead.
      case  LAYOUT_ADASPAYRESULT: {
        // The constant string is the receiver of equals, so a null tag fails the check rather than
        // raising a NullPointerException, although getDataBinder already rejects null before
        // calling.
        if ("layout/activity_adas_pay_result_0".equals(tag)) {
          return new ActivityAdasPayResultBindingImpl(component, view);
        }
        // Throwing rather than returning null stops a view whose tag names another layout from
        // being bound with the wrong class. The message includes the received tag, so the mismatch
        // can be traced.
        throw new IllegalArgumentException("The tag for activity_adas_pay_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ADASPRODUCTITEM: {
        if ("layout/activity_adas_product_item_0".equals(tag)) {
          return new ActivityAdasProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adas_product_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADASSUBUY: {
        if ("layout/activity_adas_su_buy_0".equals(tag)) {
          return new ActivityAdasSuBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adas_su_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_ADASSULIST: {
        if ("layout/activity_adas_su_list_0".equals(tag)) {
          return new ActivityAdasSuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adas_su_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADASSULISTITEM: {
        if ("layout/activity_adas_su_list_item_0".equals(tag)) {
          return new ActivityAdasSuListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_adas_su_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDEDITRESERVE: {
        if ("layout/activity_add_edit_reserve_0".equals(tag)) {
          return new ActivityAddEditReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_edit_reserve is invalid. Received: " + tag);
      }
      // Number 8: (8 - 1) / 50 = 0. Like every case, it needs its tag to be byte-for-byte the
      // string registered in InnerLayoutIdLookup.
      case  LAYOUT_BINDCAR: {
        if ("layout/activity_bind_car_0".equals(tag)) {
          return new ActivityBindCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDCARSCANQRDETAIL: {
        if ("layout/activity_bind_car_scan_qr_detail_0".equals(tag)) {
          return new ActivityBindCarScanQrDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_scan_qr_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDCARSURE: {
        if ("layout/activity_bind_car_sure_0".equals(tag)) {
          return new ActivityBindCarSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_sure is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDCARTOP: {
        if ("layout/activity_bind_car_top_0".equals(tag)) {
          return new ActivityBindCarTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_car_top is invalid. Received: " + tag);
      }
      case  LAYOUT_CARORDERVIEWLAYOUT: {
        if ("layout/activity_car_order_view_layout_0".equals(tag)) {
          return new ActivityCarOrderViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_order_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CARTEST: {
        if ("layout/activity_car_test_0".equals(tag)) {
          return new ActivityCarTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_test is invalid. Received: " + tag);
      }
      case  LAYOUT_MYBLEBLUETOOTH: {
        if ("layout/activity_my_ble_bluetooth_0".equals(tag)) {
          return new ActivityMyBleBluetoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_ble_bluetooth is invalid. Received: " + tag);
      }
      case  LAYOUT_PLUGIN: {
        if ("layout/activity_plug_in_0".equals(tag)) {
          return new ActivityPlugInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plug_in is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWCARORDERLAYOUT: {
        if ("layout/activity_preview_car_order_layout_0".equals(tag)) {
          return new ActivityPreviewCarOrderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_car_order_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_QRLOGIN: {
        if ("layout/activity_qr_login_0".equals(tag)) {
          return new ActivityQrLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_login is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVELIST: {
        if ("layout/activity_reserve_list_0".equals(tag)) {
          return new ActivityReserveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reserve_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPLIST: {
        if ("layout/activity_shop_list_0".equals(tag)) {
          return new ActivityShopListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPLISTITEM: {
        if ("layout/activity_shop_list_item_0".equals(tag)) {
          return new ActivityShopListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOURSAIR: {
        if ("layout/activity_tours_air_0".equals(tag)) {
          return new ActivityToursAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tours_air is invalid. Received: " + tag);
      }
      case  LAYOUT_UNBINDCAR: {
        if ("layout/activity_unbind_car_0".equals(tag)) {
          return new ActivityUnbindCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_car is invalid. Received: " + tag);
      }
      case  LAYOUT_UNBINDCARTOP: {
        if ("layout/activity_unbind_car_top_0".equals(tag)) {
          return new ActivityUnbindCarTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_car_top is invalid. Received: " + tag);
      }
      // Numbers 24 to 26 are the last values in the older constant block further down; numbers
      // from 27 on come from the block declared first.
      case  LAYOUT_VEHICLECHARGE: {
        if ("layout/activity_vehicle_charge_0".equals(tag)) {
          return new ActivityVehicleChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLERESERVE: {
        if ("layout/activity_vehicle_reserve_0".equals(tag)) {
          return new ActivityVehicleReserveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_reserve is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLESTATUS: {
        if ("layout/activity_vehicle_status_0".equals(tag)) {
          return new ActivityVehicleStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_status is invalid. Received: " + tag);
      }
      // This case uses 27, the first value of the block declared at the top of the constants.
      // Declaration order has no effect, only the value: (27 - 1) / 50 = 0 keeps it in this group.
      case  LAYOUT_ACTIVITYVIRTUALTOURS: {
        if ("layout/activity_virtual_tours_0".equals(tag)) {
          return new ActivityVirtualToursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_tours is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIRTUALTOURSAIR: {
        if ("layout/activity_virtual_tours_air_0".equals(tag)) {
          return new ActivityVirtualToursAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_tours_air is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHER: {
        if ("layout/activity_weather_0".equals(tag)) {
          return new ActivityWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHERLISTITEM: {
        if ("layout/activity_weather_list_item_0".equals(tag)) {
          return new ActivityWeatherListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_list_item is invalid. Received: " + tag);
      }
      // The dialog layouts take 31 to 38. All of them give 0 when (n - 1) / 50 is computed, so
      // they belong in this switch.
      case  LAYOUT_DIALOGACDURATION: {
        if ("layout/dialog_ac_duration_0".equals(tag)) {
          return new DialogAcDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ac_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACWEEK: {
        if ("layout/dialog_ac_week_0".equals(tag)) {
          return new DialogAcWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ac_week is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTH: {
        if ("layout/dialog_auth_0".equals(tag)) {
          return new DialogAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDRESULT: {
        if ("layout/dialog_bind_result_0".equals(tag)) {
          return new DialogBindResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARSTART: {
        if ("layout/dialog_car_start_0".equals(tag)) {
          return new DialogCarStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_car_start is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARGEPOWER: {
        if ("layout/dialog_charge_power_0".equals(tag)) {
          return new DialogChargePowerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charge_power is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITUNBINDCERTIFICATE: {
        if ("layout/dialog_edit_unbind_certificate_0".equals(tag)) {
          return new DialogEditUnbindCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_unbind_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITUNBINDCODE: {
        if ("layout/dialog_edit_unbind_code_0".equals(tag)) {
          return new DialogEditUnbindCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_unbind_code is invalid. Received: " + tag);
      }
      // The fragment layouts start at 39 here and carry on into the second group once the numbers
      // pass 50.
      case  LAYOUT_FRAGMENTBINDCARFADONG: {
        if ("layout/fragment_bind_car_fa_dong_0".equals(tag)) {
          return new FragmentBindCarFaDongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_car_fa_dong is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDCARHEGE: {
        if ("layout/fragment_bind_car_he_ge_0".equals(tag)) {
          return new FragmentBindCarHeGeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_car_he_ge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDCARMAIN: {
        if ("layout/fragment_bind_car_main_0".equals(tag)) {
          return new FragmentBindCarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_car_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDCARPHONE: {
        if ("layout/fragment_bind_car_phone_0".equals(tag)) {
          return new FragmentBindCarPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_car_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDCARPHONECHECK: {
        if ("layout/fragment_bind_car_phone_check_0".equals(tag)) {
          return new FragmentBindCarPhoneCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_car_phone_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDCARRESULT: {
        if ("layout/fragment_bind_car_result_0".equals(tag)) {
          return new FragmentBindCarResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_car_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDCARSELECT: {
        if ("layout/fragment_bind_car_select_0".equals(tag)) {
          return new FragmentBindCarSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_car_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDCARXING: {
        if ("layout/fragment_bind_car_xing_0".equals(tag)) {
          return new FragmentBindCarXingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_car_xing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDVININPUT: {
        if ("layout/fragment_bind_vin_input_0".equals(tag)) {
          return new FragmentBindVinInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_vin_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLECONTROL: {
        if ("layout/fragment_ble_control_0".equals(tag)) {
          return new FragmentBleControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARMAINVIEWLAYOUT: {
        if ("layout/fragment_car_main_view_layout_0".equals(tag)) {
          return new FragmentCarMainViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_main_view_layout is invalid. Received: " + tag);
      }
      // Last case of this group: 50 gives (50 - 1) / 50 = 0, whereas 51 would give 1 and be
      // handled by createSecondGroupBinding.
      case  LAYOUT_FRAGMENTD180ITEMLAYOUT: {
        if ("layout/fragment_d180_item_layout_0".equals(tag)) {
          return new FragmentD180ItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_d180_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached when the internal number has no case in this switch. getDataBinder passes this null
    // back to its caller unchanged.
    return null;
  }

  /**
   * Handles the internal numbers 51 through 77 and follows the same tag rules as the first group:
   * an exact tag match builds the binding, any other tag throws, and an unmatched number returns
   * null. This group has room for numbers up to 100, since (100 - 1) / 50 = 1.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first number routed here: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTNOVEHICLELAYOUT: {
        if ("layout/fragment_no_vehicle_layout_0".equals(tag)) {
          return new FragmentNoVehicleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_vehicle_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNORMALITEMLAYOUT: {
        if ("layout/fragment_normal_item_layout_0".equals(tag)) {
          return new FragmentNormalItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_normal_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCARCOLORITEMLAYOUT: {
        if ("layout/fragment_order_car_color_item_layout_0".equals(tag)) {
          return new FragmentOrderCarColorItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_car_color_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCARMODELITEMLAYOUT: {
        if ("layout/fragment_order_car_model_item_layout_0".equals(tag)) {
          return new FragmentOrderCarModelItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_car_model_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCAROPTIONALITEMLAYOUT: {
        if ("layout/fragment_order_car_optional_item_layout_0".equals(tag)) {
          return new FragmentOrderCarOptionalItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_car_optional_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCARSERIESITEMLAYOUT: {
        if ("layout/fragment_order_car_series_item_layout_0".equals(tag)) {
          return new FragmentOrderCarSeriesItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_car_series_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLUGINDIALOG: {
        if ("layout/fragment_plug_in_dialog_0".equals(tag)) {
          return new FragmentPlugInDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plug_in_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMOTECONTROL: {
        if ("layout/fragment_remote_control_0".equals(tag)) {
          return new FragmentRemoteControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remote_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMALLRADARITEMLAYOUT: {
        if ("layout/fragment_small_radar_item_layout_0".equals(tag)) {
          return new FragmentSmallRadarItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_small_radar_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMALLSERVICE: {
        if ("layout/fragment_small_service_0".equals(tag)) {
          return new FragmentSmallServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_small_service is invalid. Received: " + tag);
      }
      // The unbind fragments take 61 to 65, directly after the small-service layouts. Each lies
      // between 51 and 100, so each belongs in this group.
      case  LAYOUT_FRAGMENTUNBINDCARFADONG: {
        if ("layout/fragment_unbind_car_fa_dong_0".equals(tag)) {
          return new FragmentUnbindCarFaDongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unbind_car_fa_dong is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNBINDCARHEGE: {
        if ("layout/fragment_unbind_car_he_ge_0".equals(tag)) {
          return new FragmentUnbindCarHeGeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unbind_car_he_ge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNBINDCARPHONE: {
        if ("layout/fragment_unbind_car_phone_0".equals(tag)) {
          return new FragmentUnbindCarPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unbind_car_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNBINDCARSELECT: {
        if ("layout/fragment_unbind_car_select_0".equals(tag)) {
          return new FragmentUnbindCarSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unbind_car_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNBINDCARXING: {
        if ("layout/fragment_unbind_car_xing_0".equals(tag)) {
          return new FragmentUnbindCarXingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unbind_car_xing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLELAYOUT: {
        if ("layout/fragment_vehicle_layout_0".equals(tag)) {
          return new FragmentVehicleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYIITEMLAYOUT: {
        if ("layout/fragment_yi_item_layout_0".equals(tag)) {
          return new FragmentYiItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_yi_item_layout is invalid. Received: " + tag);
      }
      // The item layouts take 68 to 77 and close the numbering.
      case  LAYOUT_ITEMBLECONTROLITEM: {
        if ("layout/item_ble_control_item_0".equals(tag)) {
          return new ItemBleControlItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_control_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOD180VIEWLAYOUT: {
        if ("layout/item_info_d180_view_layout_0".equals(tag)) {
          return new ItemInfoD180ViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_d180_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFONORMALVIEWLAYOUT: {
        if ("layout/item_info_normal_view_layout_0".equals(tag)) {
          return new ItemInfoNormalViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_normal_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOSMALLRADARVIEWLAYOUT: {
        if ("layout/item_info_small_radar_view_layout_0".equals(tag)) {
          return new ItemInfoSmallRadarViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_small_radar_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOYIVIEWLAYOUT: {
        if ("layout/item_info_yi_view_layout_0".equals(tag)) {
          return new ItemInfoYiViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_yi_view_layout is invalid. Received: " + tag);
      }
      // The tag ends in _3_0, which is the layout name item_remote_control_3 followed by the _0
      // suffix that every tag in this mapper carries. Both digits must be kept exactly if the
      // layout is renamed.
      case  LAYOUT_ITEMREMOTECONTROL3: {
        if ("layout/item_remote_control_3_0".equals(tag)) {
          return new ItemRemoteControl3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_remote_control_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMOTECONTROLITEM: {
        if ("layout/item_remote_control_item_0".equals(tag)) {
          return new ItemRemoteControlItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_remote_control_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESERVEACLIST: {
        if ("layout/item_reserve_ac_list_0".equals(tag)) {
          return new ItemReserveAcListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reserve_ac_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMALLSERVICELIST: {
        if ("layout/item_small_service_list_0".equals(tag)) {
          return new ItemSmallServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_service_list is invalid. Received: " + tag);
      }
      // 77 is the highest internal number. (77 - 1) / 50 = 1 keeps it in this group.
      case  LAYOUT_ITEMTOCAROWNERVIEW: {
        if ("layout/item_to_car_owner_view_0".equals(tag)) {
          return new ItemToCarOwnerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_to_car_owner_view is invalid. Received: " + tag);
      }
    }
    // Reached when the internal number has no case here. The caller receives null rather than an
    // exception.
    return null;
  }

  /**
   * The internal numbers form the dense range 1 to 77, and each value is distinct. getDataBinder
   * derives the group from the value, so a number's value decides which switch method must hold
   * its case, not its place in this list.
   */
  private static final int LAYOUT_ACTIVITYVIRTUALTOURS = 27;

  private static final int LAYOUT_ACTIVITYVIRTUALTOURSAIR = 28;

  private static final int LAYOUT_ACTIVITYWEATHER = 29;

  private static final int LAYOUT_ACTIVITYWEATHERLISTITEM = 30;

  /**
   * The dialog constants run from 31 to 38 without gaps, matching the order of their entries in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_DIALOGACDURATION = 31;

  private static final int LAYOUT_DIALOGACWEEK = 32;

  private static final int LAYOUT_DIALOGAUTH = 33;

  private static final int LAYOUT_DIALOGBINDRESULT = 34;

  private static final int LAYOUT_DIALOGCARSTART = 35;

  private static final int LAYOUT_DIALOGCHARGEPOWER = 36;

  private static final int LAYOUT_DIALOGEDITUNBINDCERTIFICATE = 37;

  private static final int LAYOUT_DIALOGEDITUNBINDCODE = 38;

  /**
   * The fragment constants start at 39. Their numbering runs alphabetically by layout name, as do
   * the entries in the static block.
   */
  private static final int LAYOUT_FRAGMENTBINDCARFADONG = 39;

  private static final int LAYOUT_FRAGMENTBINDCARHEGE = 40;

  private static final int LAYOUT_FRAGMENTBINDCARMAIN = 41;

  private static final int LAYOUT_FRAGMENTBINDCARPHONE = 42;

  private static final int LAYOUT_FRAGMENTBINDCARPHONECHECK = 43;

  private static final int LAYOUT_FRAGMENTBINDCARRESULT = 44;

  private static final int LAYOUT_FRAGMENTBINDCARSELECT = 45;

  private static final int LAYOUT_FRAGMENTBINDCARXING = 46;

  private static final int LAYOUT_FRAGMENTBINDVININPUT = 47;

  private static final int LAYOUT_FRAGMENTBLECONTROL = 48;

  private static final int LAYOUT_FRAGMENTCARMAINVIEWLAYOUT = 49;

  /**
   * 50 is the highest number that stays in the first group, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTD180ITEMLAYOUT = 50;

  /**
   * 51 is the lowest number in the second group, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTNOVEHICLELAYOUT = 51;

  private static final int LAYOUT_FRAGMENTNORMALITEMLAYOUT = 52;

  private static final int LAYOUT_FRAGMENTORDERCARCOLORITEMLAYOUT = 53;

  private static final int LAYOUT_FRAGMENTORDERCARMODELITEMLAYOUT = 54;

  private static final int LAYOUT_FRAGMENTORDERCAROPTIONALITEMLAYOUT = 55;

  private static final int LAYOUT_FRAGMENTORDERCARSERIESITEMLAYOUT = 56;

  private static final int LAYOUT_FRAGMENTPLUGINDIALOG = 57;

  private static final int LAYOUT_FRAGMENTREMOTECONTROL = 58;

  private static final int LAYOUT_FRAGMENTSMALLRADARITEMLAYOUT = 59;

  private static final int LAYOUT_FRAGMENTSMALLSERVICE = 60;

  private static final int LAYOUT_FRAGMENTUNBINDCARFADONG = 61;

  private static final int LAYOUT_FRAGMENTUNBINDCARHEGE = 62;

  private static final int LAYOUT_FRAGMENTUNBINDCARPHONE = 63;

  private static final int LAYOUT_FRAGMENTUNBINDCARSELECT = 64;

  private static final int LAYOUT_FRAGMENTUNBINDCARXING = 65;

  private static final int LAYOUT_FRAGMENTVEHICLELAYOUT = 66;

  private static final int LAYOUT_FRAGMENTYIITEMLAYOUT = 67;

  /**
   * The item constants run from 68 to 77, all handled by createSecondGroupBinding.
   */
  private static final int LAYOUT_ITEMBLECONTROLITEM = 68;

  private static final int LAYOUT_ITEMINFOD180VIEWLAYOUT = 69;

  private static final int LAYOUT_ITEMINFONORMALVIEWLAYOUT = 70;

  private static final int LAYOUT_ITEMINFOSMALLRADARVIEWLAYOUT = 71;

  private static final int LAYOUT_ITEMINFOYIVIEWLAYOUT = 72;

  private static final int LAYOUT_ITEMREMOTECONTROL3 = 73;

  private static final int LAYOUT_ITEMREMOTECONTROLITEM = 74;

  private static final int LAYOUT_ITEMRESERVEACLIST = 75;

  private static final int LAYOUT_ITEMSMALLSERVICELIST = 76;

  /**
   * 77 matches the capacity given to both lookup tables. A new layout would take 78, which still
   * falls in group 1 because (78 - 1) / 50 = 1, and it needs its case added to
   * createSecondGroupBinding.
   */
  private static final int LAYOUT_ITEMTOCAROWNERVIEW = 77;

  private static final int LAYOUT_ACTIVITYACCONTROL = 1;

  /**
   * Values 2 to 26 in this block, together with 27 to 77 above, fill out the range. No internal
   * number is 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout.
   */
  private static final int LAYOUT_ADASPAYRESULT = 2;

  private static final int LAYOUT_ADASPRODUCTITEM = 3;

  private static final int LAYOUT_ADASSUBUY = 4;

  private static final int LAYOUT_ADASSULIST = 5;

  private static final int LAYOUT_ADASSULISTITEM = 6;

  private static final int LAYOUT_ADDEDITRESERVE = 7;

  /**
   * Number 8 begins the bind-car layouts, which run through 11 in this block.
   */
  private static final int LAYOUT_BINDCAR = 8;

  private static final int LAYOUT_BINDCARSCANQRDETAIL = 9;

  private static final int LAYOUT_BINDCARSURE = 10;

  private static final int LAYOUT_BINDCARTOP = 11;

  private static final int LAYOUT_CARORDERVIEWLAYOUT = 12;

  private static final int LAYOUT_CARTEST = 13;

  private static final int LAYOUT_MYBLEBLUETOOTH = 14;

  private static final int LAYOUT_PLUGIN = 15;

  private static final int LAYOUT_PREVIEWCARORDERLAYOUT = 16;

  private static final int LAYOUT_QRLOGIN = 17;

  private static final int LAYOUT_RESERVELIST = 18;

  private static final int LAYOUT_SHOPLIST = 19;

  private static final int LAYOUT_SHOPLISTITEM = 20;

  private static final int LAYOUT_TOURSAIR = 21;

  private static final int LAYOUT_UNBINDCAR = 22;

  private static final int LAYOUT_UNBINDCARTOP = 23;

  private static final int LAYOUT_VEHICLECHARGE = 24;

  private static final int LAYOUT_VEHICLERESERVE = 25;

  private static final int LAYOUT_VEHICLESTATUS = 26;

  /**
   * Keyed by R.layout id and valued by internal number. Its capacity of 77 matches the number of
   * put calls below, so filling it does not have to grow the backing arrays. Looking up any id not
   * put here returns the SparseIntArray default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Each R.layout id is put exactly once; putting the same key again would replace the earlier
    // number. A layout only yields a binding when its entry here has a constant, a case in the
    // switch method its group points to, and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ac_control, LAYOUT_ACTIVITYACCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adas_pay_result, LAYOUT_ADASPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adas_product_item, LAYOUT_ADASPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adas_su_buy, LAYOUT_ADASSUBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adas_su_list, LAYOUT_ADASSULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adas_su_list_item, LAYOUT_ADASSULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_reserve, LAYOUT_ADDEDITRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_car, LAYOUT_BINDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_car_scan_qr_detail, LAYOUT_BINDCARSCANQRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_car_sure, LAYOUT_BINDCARSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_car_top, LAYOUT_BINDCARTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_order_view_layout, LAYOUT_CARORDERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_test, LAYOUT_CARTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_ble_bluetooth, LAYOUT_MYBLEBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plug_in, LAYOUT_PLUGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_car_order_layout, LAYOUT_PREVIEWCARORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_login, LAYOUT_QRLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reserve_list, LAYOUT_RESERVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_list, LAYOUT_SHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_list_item, LAYOUT_SHOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tours_air, LAYOUT_TOURSAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_car, LAYOUT_UNBINDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_car_top, LAYOUT_UNBINDCARTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_charge, LAYOUT_VEHICLECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_reserve, LAYOUT_VEHICLERESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_status, LAYOUT_VEHICLESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_tours, LAYOUT_ACTIVITYVIRTUALTOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_tours_air, LAYOUT_ACTIVITYVIRTUALTOURSAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_list_item, LAYOUT_ACTIVITYWEATHERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ac_duration, LAYOUT_DIALOGACDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ac_week, LAYOUT_DIALOGACWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth, LAYOUT_DIALOGAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_result, LAYOUT_DIALOGBINDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_start, LAYOUT_DIALOGCARSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charge_power, LAYOUT_DIALOGCHARGEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_unbind_certificate, LAYOUT_DIALOGEDITUNBINDCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_unbind_code, LAYOUT_DIALOGEDITUNBINDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_fa_dong, LAYOUT_FRAGMENTBINDCARFADONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_he_ge, LAYOUT_FRAGMENTBINDCARHEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_main, LAYOUT_FRAGMENTBINDCARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_phone, LAYOUT_FRAGMENTBINDCARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_phone_check, LAYOUT_FRAGMENTBINDCARPHONECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_result, LAYOUT_FRAGMENTBINDCARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_select, LAYOUT_FRAGMENTBINDCARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_xing, LAYOUT_FRAGMENTBINDCARXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_vin_input, LAYOUT_FRAGMENTBINDVININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_control, LAYOUT_FRAGMENTBLECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_main_view_layout, LAYOUT_FRAGMENTCARMAINVIEWLAYOUT);
    // fragment_d180_item_layout gets 50, the last number of the first group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d180_item_layout, LAYOUT_FRAGMENTD180ITEMLAYOUT);
    // fragment_no_vehicle_layout gets 51, so from this entry on the layouts are served by
    // createSecondGroupBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_vehicle_layout, LAYOUT_FRAGMENTNOVEHICLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_item_layout, LAYOUT_FRAGMENTNORMALITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_car_color_item_layout, LAYOUT_FRAGMENTORDERCARCOLORITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_car_model_item_layout, LAYOUT_FRAGMENTORDERCARMODELITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_car_optional_item_layout, LAYOUT_FRAGMENTORDERCAROPTIONALITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_car_series_item_layout, LAYOUT_FRAGMENTORDERCARSERIESITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plug_in_dialog, LAYOUT_FRAGMENTPLUGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_control, LAYOUT_FRAGMENTREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_radar_item_layout, LAYOUT_FRAGMENTSMALLRADARITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_service, LAYOUT_FRAGMENTSMALLSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unbind_car_fa_dong, LAYOUT_FRAGMENTUNBINDCARFADONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unbind_car_he_ge, LAYOUT_FRAGMENTUNBINDCARHEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unbind_car_phone, LAYOUT_FRAGMENTUNBINDCARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unbind_car_select, LAYOUT_FRAGMENTUNBINDCARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unbind_car_xing, LAYOUT_FRAGMENTUNBINDCARXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_layout, LAYOUT_FRAGMENTVEHICLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yi_item_layout, LAYOUT_FRAGMENTYIITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_control_item, LAYOUT_ITEMBLECONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_d180_view_layout, LAYOUT_ITEMINFOD180VIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_normal_view_layout, LAYOUT_ITEMINFONORMALVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_small_radar_view_layout, LAYOUT_ITEMINFOSMALLRADARVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_yi_view_layout, LAYOUT_ITEMINFOYIVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remote_control_3, LAYOUT_ITEMREMOTECONTROL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remote_control_item, LAYOUT_ITEMREMOTECONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reserve_ac_list, LAYOUT_ITEMRESERVEACLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_small_service_list, LAYOUT_ITEMSMALLSERVICELIST);
    // Final entry, number 77. It brings the put count to the 77 given as the capacity above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_to_car_owner_view, LAYOUT_ITEMTOCAROWNERVIEW);
  }

  /**
   * Returns mappers for the androidx base adapters and for the base module, so the runtime can
   * resolve layouts and variable ids that these tables do not hold. Each call builds a new list
   * holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single inflated root view. The layout id is first translated to an
   * internal number. A result of 0 means the layout is not in this table, and null is returned so
   * that another mapper can answer. For a known layout the root view must carry a tag, because the
   * group methods use it to confirm which binding to build.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why every internal number starts at
    // 1 and the check below is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares against the same object
      // that was checked for null here.
      final Object tag = view.getTag();
      if(tag == null) {
        // The missing-tag case fails fast here with a general RuntimeException, before any group
        // method runs.
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 layouts each
      int groupId = (localizedLayoutId - 1) / 50;
      // Worked routing: 50 gives 49 / 50 = 0, the first group; 51 gives 50 / 50 = 1, the second;
      // 77 gives 76 / 50 = 1. Numbers up to 100 would stay in group 1. A number of 101 or more
      // would give group 2, which has no case here and falls through to the null return.
      switch(groupId) {
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP and for any group number without a
    // case above.
    return null;
  }

  /**
   * Reverses the tag convention: given a root tag such as layout/dialog_auth_0, it returns
   * R.layout.dialog_auth from InnerLayoutIdLookup. A null tag, or any string not in the table,
   * yields 0, the same "not in this mapper" value that the id lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that a null tag never reaches the map lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The null test on the next line avoids a
    // NullPointerException when the Integer is unboxed for the int return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 10 are mapped.
   * SparseArray.get returns null for any other id, and this method passes that null on.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the 11 id-to-name pairs used by convertBrIdToString. The table is static, so all mapper
   * instances share it, and Java fills it once when the class is first used.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 11 matches the eleven put calls below, keys 0 through 10.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 maps to _all, and the other names follow in ascending character order, which is why
      // ChargingManagerActivity and ItinerarySummarActivity, beginning with uppercase letters,
      // come before activity. Both viewMode and viewModel appear as separate ids, 9 and 10.
      sKeys.put(0, "_all");
      sKeys.put(1, "ChargingManagerActivity");
      sKeys.put(2, "ItinerarySummarActivity");
      sKeys.put(3, "activity");
      sKeys.put(4, "curDuration");
      sKeys.put(5, "eventListener");
      sKeys.put(6, "fragment");
      sKeys.put(7, "item");
      sKeys.put(8, "toast");
      sKeys.put(9, "viewMode");
      sKeys.put(10, "viewModel");
    }

    /**
     * The private constructor means the class cannot be created from outside; it exists only to
     * carry the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. It covers the same 77 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of by resource id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 77 up to 128 buckets, whose resize threshold at the
     * default load factor is 96, so all 77 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key is the layout's directory and name plus _0: the same strings the group methods
      // compare view tags against. A change to one side must be mirrored on the other, or
      // getLayoutId and getDataBinder will disagree about the layout.
      sKeys.put("layout/activity_ac_control_0", R.layout.activity_ac_control);
      sKeys.put("layout/activity_adas_pay_result_0", R.layout.activity_adas_pay_result);
      sKeys.put("layout/activity_adas_product_item_0", R.layout.activity_adas_product_item);
      sKeys.put("layout/activity_adas_su_buy_0", R.layout.activity_adas_su_buy);
      sKeys.put("layout/activity_adas_su_list_0", R.layout.activity_adas_su_list);
      sKeys.put("layout/activity_adas_su_list_item_0", R.layout.activity_adas_su_list_item);
      sKeys.put("layout/activity_add_edit_reserve_0", R.layout.activity_add_edit_reserve);
      sKeys.put("layout/activity_bind_car_0", R.layout.activity_bind_car);
      sKeys.put("layout/activity_bind_car_scan_qr_detail_0", R.layout.activity_bind_car_scan_qr_detail);
      sKeys.put("layout/activity_bind_car_sure_0", R.layout.activity_bind_car_sure);
      sKeys.put("layout/activity_bind_car_top_0", R.layout.activity_bind_car_top);
      sKeys.put("layout/activity_car_order_view_layout_0", R.layout.activity_car_order_view_layout);
      sKeys.put("layout/activity_car_test_0", R.layout.activity_car_test);
      sKeys.put("layout/activity_my_ble_bluetooth_0", R.layout.activity_my_ble_bluetooth);
      sKeys.put("layout/activity_plug_in_0", R.layout.activity_plug_in);
      sKeys.put("layout/activity_preview_car_order_layout_0", R.layout.activity_preview_car_order_layout);
      sKeys.put("layout/activity_qr_login_0", R.layout.activity_qr_login);
      sKeys.put("layout/activity_reserve_list_0", R.layout.activity_reserve_list);
      sKeys.put("layout/activity_shop_list_0", R.layout.activity_shop_list);
      sKeys.put("layout/activity_shop_list_item_0", R.layout.activity_shop_list_item);
      sKeys.put("layout/activity_tours_air_0", R.layout.activity_tours_air);
      sKeys.put("layout/activity_unbind_car_0", R.layout.activity_unbind_car);
      sKeys.put("layout/activity_unbind_car_top_0", R.layout.activity_unbind_car_top);
      sKeys.put("layout/activity_vehicle_charge_0", R.layout.activity_vehicle_charge);
      sKeys.put("layout/activity_vehicle_reserve_0", R.layout.activity_vehicle_reserve);
      sKeys.put("layout/activity_vehicle_status_0", R.layout.activity_vehicle_status);
      sKeys.put("layout/activity_virtual_tours_0", R.layout.activity_virtual_tours);
      sKeys.put("layout/activity_virtual_tours_air_0", R.layout.activity_virtual_tours_air);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/activity_weather_list_item_0", R.layout.activity_weather_list_item);
      sKeys.put("layout/dialog_ac_duration_0", R.layout.dialog_ac_duration);
      sKeys.put("layout/dialog_ac_week_0", R.layout.dialog_ac_week);
      sKeys.put("layout/dialog_auth_0", R.layout.dialog_auth);
      sKeys.put("layout/dialog_bind_result_0", R.layout.dialog_bind_result);
      sKeys.put("layout/dialog_car_start_0", R.layout.dialog_car_start);
      sKeys.put("layout/dialog_charge_power_0", R.layout.dialog_charge_power);
      sKeys.put("layout/dialog_edit_unbind_certificate_0", R.layout.dialog_edit_unbind_certificate);
      sKeys.put("layout/dialog_edit_unbind_code_0", R.layout.dialog_edit_unbind_code);
      sKeys.put("layout/fragment_bind_car_fa_dong_0", R.layout.fragment_bind_car_fa_dong);
      sKeys.put("layout/fragment_bind_car_he_ge_0", R.layout.fragment_bind_car_he_ge);
      sKeys.put("layout/fragment_bind_car_main_0", R.layout.fragment_bind_car_main);
      sKeys.put("layout/fragment_bind_car_phone_0", R.layout.fragment_bind_car_phone);
      sKeys.put("layout/fragment_bind_car_phone_check_0", R.layout.fragment_bind_car_phone_check);
      sKeys.put("layout/fragment_bind_car_result_0", R.layout.fragment_bind_car_result);
      sKeys.put("layout/fragment_bind_car_select_0", R.layout.fragment_bind_car_select);
      sKeys.put("layout/fragment_bind_car_xing_0", R.layout.fragment_bind_car_xing);
      sKeys.put("layout/fragment_bind_vin_input_0", R.layout.fragment_bind_vin_input);
      sKeys.put("layout/fragment_ble_control_0", R.layout.fragment_ble_control);
      sKeys.put("layout/fragment_car_main_view_layout_0", R.layout.fragment_car_main_view_layout);
      sKeys.put("layout/fragment_d180_item_layout_0", R.layout.fragment_d180_item_layout);
      sKeys.put("layout/fragment_no_vehicle_layout_0", R.layout.fragment_no_vehicle_layout);
      sKeys.put("layout/fragment_normal_item_layout_0", R.layout.fragment_normal_item_layout);
      sKeys.put("layout/fragment_order_car_color_item_layout_0", R.layout.fragment_order_car_color_item_layout);
      sKeys.put("layout/fragment_order_car_model_item_layout_0", R.layout.fragment_order_car_model_item_layout);
      sKeys.put("layout/fragment_order_car_optional_item_layout_0", R.layout.fragment_order_car_optional_item_layout);
      sKeys.put("layout/fragment_order_car_series_item_layout_0", R.layout.fragment_order_car_series_item_layout);
      sKeys.put("layout/fragment_plug_in_dialog_0", R.layout.fragment_plug_in_dialog);
      sKeys.put("layout/fragment_remote_control_0", R.layout.fragment_remote_control);
      sKeys.put("layout/fragment_small_radar_item_layout_0", R.layout.fragment_small_radar_item_layout);
      sKeys.put("layout/fragment_small_service_0", R.layout.fragment_small_service);
      sKeys.put("layout/fragment_unbind_car_fa_dong_0", R.layout.fragment_unbind_car_fa_dong);
      sKeys.put("layout/fragment_unbind_car_he_ge_0", R.layout.fragment_unbind_car_he_ge);
      sKeys.put("layout/fragment_unbind_car_phone_0", R.layout.fragment_unbind_car_phone);
      sKeys.put("layout/fragment_unbind_car_select_0", R.layout.fragment_unbind_car_select);
      sKeys.put("layout/fragment_unbind_car_xing_0", R.layout.fragment_unbind_car_xing);
      sKeys.put("layout/fragment_vehicle_layout_0", R.layout.fragment_vehicle_layout);
      sKeys.put("layout/fragment_yi_item_layout_0", R.layout.fragment_yi_item_layout);
      sKeys.put("layout/item_ble_control_item_0", R.layout.item_ble_control_item);
      sKeys.put("layout/item_info_d180_view_layout_0", R.layout.item_info_d180_view_layout);
      sKeys.put("layout/item_info_normal_view_layout_0", R.layout.item_info_normal_view_layout);
      sKeys.put("layout/item_info_small_radar_view_layout_0", R.layout.item_info_small_radar_view_layout);
      sKeys.put("layout/item_info_yi_view_layout_0", R.layout.item_info_yi_view_layout);
      sKeys.put("layout/item_remote_control_3_0", R.layout.item_remote_control_3);
      sKeys.put("layout/item_remote_control_item_0", R.layout.item_remote_control_item);
      sKeys.put("layout/item_reserve_ac_list_0", R.layout.item_reserve_ac_list);
      sKeys.put("layout/item_small_service_list_0", R.layout.item_small_service_list);
      // Last entry. Like the rest, it pairs a tag with the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to the same internal number, here 77.
      sKeys.put("layout/item_to_car_owner_view_0", R.layout.item_to_car_owner_view);
    }

    /**
     * The private constructor keeps this holder from being created from outside; only its static
     * map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
