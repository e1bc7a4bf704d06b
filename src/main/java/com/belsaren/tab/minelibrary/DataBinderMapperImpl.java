/*
 * Resolves data binding objects for this module's layouts. A layout resource id is first turned
 * into a dense local index, 1 to 81, through a sparse table. A switch on that index then checks
 * the root view's tag and constructs the matching binding class. Tags of the form layout/<name>_0
 * map back to resource ids through a string table, and numeric binding-variable ids map to names
 * through a second table. The mappers listed as dependencies cover layouts and variable ids that
 * belong elsewhere. All tables are static and are filled once in static initialisers; this class
 * only reads them afterwards.
 */
package com.belsaren.tab.minelibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.minelibrary.databinding.ActivityAccountSafeBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityAddBusinessOppViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityAddWorkThreadViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityAddressAdminBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityAddressMainBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityAllBusinessLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityAllWorkThreadBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityBusRelationViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityBusinessDetailLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityBusinessOppViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityBusinessRecordViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityCancleAccountBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityCancleAccountByPhoneBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityCancleAccountFailBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityCancleAccountSuccessBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityChangePassSuccessBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityCouponApplicableStoreLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityCreateTestDriveSheetBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityEditBusOneRecordLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityEditBusinessInfoLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityEditBusinessRecordLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityEditThreadOneRecordLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityEditThreadRecordViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityEditWorkThreadBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityFeedBackBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityHistoryCouponViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityMineCouponViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityMoreCouponViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityMyAttentionBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityMyCommentsAndRepliesBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityMyInfoBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityMyMessageBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityNewAddressBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivitySettingBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityShippingAddressBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivitySignInListBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivitySignInRewardBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivitySignetureBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityTestDriveSheetListBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityThreadRecordViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityThreadRelationViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityThreadTestDriveListLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityThreadViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityUserIndustryViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityUserInterestViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityUserselfDetailViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkBusManeuverLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkBusOrderFormLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkManeuverLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkOperatLogLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkOrderFormLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkSearchViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkTestDrivelLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkThreadDetailBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkThreadSearchViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkbenchViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.AdapterUserIndustryViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.AdapterUserInterestViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.AttentionListFragmentBindingImpl;
import com.belsaren.tab.minelibrary.databinding.DialogMineEditBirthdayBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FnasListFragmentBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentAllBusTypeLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentAllThreadTypeLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentHistoryCouponLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentMineCouponViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentMineMainViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentMoreCouponViewLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentWorkBusInforLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentWorkBusOneRecordLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentWorkThreadInforLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.FragmentWorkThreadOneRecordLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineAttentionLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineBottomLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineFansLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineMainGarageBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineMessageAttentionLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineMycarLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineSettingLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineShippingaddressLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.ItemMineTopLayoutBindingImpl;
import com.belsaren.tab.minelibrary.databinding.LayoutMineBindVehicleEntriesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables, so every instance reads the same data and carries nothing of
 * its own. Each lookup method returns 0 or null for ids and tags that are not in its table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Value 27 is at most 50, so the first switch of getDataBinder handles it and builds
   * ActivityMineCouponViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_MINE_COUPON_VIEW_LAYOUT = 27;

  /**
   * Value 79 is above 50, so the first switch has no case for it and control falls through to the
   * second block, which builds ItemMineShippingaddressLayoutBindingImpl.
   */
  private static final int LAYOUT_ITEM_MINE_SHIPPINGADDRESS_LAYOUT = 79;

  /**
   * Value 28 is handled in the first switch, which accepts only the tag
   * layout/activity_more_coupon_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_MORE_COUPON_VIEW_LAYOUT = 28;

  /**
   * Value 80 passes the above-50 test and is resolved by the second switch, which expects the tag
   * layout/item_mine_top_layout_0.
   */
  private static final int LAYOUT_ITEM_MINE_TOP_LAYOUT = 80;

  /**
   * Value 29 lies in the first switch's range; a root tagged anything other than
   * layout/activity_my_attention_0 throws IllegalArgumentException there.
   */
  private static final int LAYOUT_ACTIVITY_MY_ATTENTION = 29;

  /**
   * Value 81 is the highest index and equals the table's initial capacity; the second switch
   * serves it.
   */
  private static final int LAYOUT_LAYOUT_MINE_BIND_VEHICLE_ENTRIES = 81;

  /**
   * Value 30 is resolved by the first switch into ActivityMyCommentsAndRepliesBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_MY_COMMENTS_AND_REPLIES = 30;

  /**
   * Value 31 is paired with R.layout.activity_my_info in the static block and is handled by the
   * first switch.
   */
  private static final int LAYOUT_ACTIVITY_MY_INFO = 31;

  /**
   * Value 32 has its case in the first switch, which checks for the tag
   * layout/activity_my_message_0.
   */
  private static final int LAYOUT_ACTIVITY_MY_MESSAGE = 32;

  /**
   * Value 33 is in the 1 to 50 range, so ActivityNewAddressBindingImpl is created before the
   * second block is ever reached.
   */
  private static final int LAYOUT_ACTIVITY_NEW_ADDRESS = 33;

  /**
   * Value 34 is the index that R.layout.activity_setting maps to; the first switch resolves it.
   */
  private static final int LAYOUT_ACTIVITY_SETTING = 34;

  /**
   * Value 35 is handled by the first switch with the tag layout/activity_shipping_address_0.
   */
  private static final int LAYOUT_ACTIVITY_SHIPPING_ADDRESS = 35;

  /**
   * Value 36 falls in the first switch; a tag mismatch on this layout ends in
   * IllegalArgumentException naming activity_sign_in_list.
   */
  private static final int LAYOUT_ACTIVITY_SIGN_IN_LIST = 36;

  /**
   * Value 37 has its case in the first switch and is built as ActivitySignInRewardBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_SIGN_IN_REWARD = 37;

  /**
   * Value 38 belongs to the first switch, which compares the root tag against
   * layout/activity_signeture_0.
   */
  private static final int LAYOUT_ACTIVITY_SIGNETURE = 38;

  /**
   * Value 39 is handled by the first switch into ActivityTestDriveSheetListBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_TEST_DRIVE_SHEET_LIST = 39;

  /**
   * Value 40 is in the first range; its tag must be layout/activity_thread_record_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_THREAD_RECORD_VIEW_LAYOUT = 40;

  /**
   * Value 41 is resolved by the first switch into ActivityThreadRelationViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_THREAD_RELATION_VIEW_LAYOUT = 41;

  /**
   * Value 42 belongs to the first switch and needs the tag
   * layout/activity_thread_test_drive_list_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_THREAD_TEST_DRIVE_LIST_LAYOUT = 42;

  /**
   * Value 43 is handled in the first switch, producing ActivityThreadViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_THREAD_VIEW_LAYOUT = 43;

  /**
   * Value 44 lies in 1 to 50, so the first switch checks for
   * layout/activity_user_industry_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_USER_INDUSTRY_VIEW_LAYOUT = 44;

  /**
   * Value 45 is handled by the first switch, producing ActivityUserInterestViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_USER_INTEREST_VIEW_LAYOUT = 45;

  /**
   * Value 46 is a first-switch case; its expected tag is
   * layout/activity_userself_detail_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_USERSELF_DETAIL_VIEW_LAYOUT = 46;

  /**
   * Value 47 is resolved by the first switch into ActivityWorkBusManeuverLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_WORK_BUS_MANEUVER_LAYOUT = 47;

  /**
   * Value 48 is handled by the first switch with the tag
   * layout/activity_work_bus_order_form_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_WORK_BUS_ORDER_FORM_LAYOUT = 48;

  /**
   * Value 49 is a first-switch case that yields ActivityWorkManeuverLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_WORK_MANEUVER_LAYOUT = 49;

  /**
   * Value 50 is the upper edge of the first switch; because the second block tests for greater
   * than 50, this layout is never seen there.
   */
  private static final int LAYOUT_ACTIVITY_WORK_OPERAT_LOG_LAYOUT = 50;

  /**
   * Value 51 is the lowest index that reaches the second block, since 51 is greater than 50 and
   * the first switch has no case for it.
   */
  private static final int LAYOUT_ACTIVITY_WORK_ORDER_FORM_LAYOUT = 51;

  /**
   * Value 52 falls through the first switch and is resolved by the second one into
   * ActivityWorkSearchViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_WORK_SEARCH_VIEW_LAYOUT = 52;

  /**
   * Value 1 is the lowest index; it belongs to the first layout in alphabetical order, and 0 is
   * left free to mean that a layout is not found.
   */
  private static final int LAYOUT_ACTIVITY_ACCOUNT_SAFE = 1;

  /**
   * Value 53 is in the second range; its tag must be layout/activity_work_test_drivel_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_WORK_TEST_DRIVEL_LAYOUT = 53;

  /**
   * Value 2 is handled by the first switch, producing ActivityAddBusinessOppViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_ADD_BUSINESS_OPP_VIEW_LAYOUT = 2;

  /**
   * Value 54 is resolved only after the first switch finds no case, by the second switch into
   * ActivityWorkThreadDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_WORK_THREAD_DETAIL = 54;

  /**
   * Value 3 is a first-switch case expecting the tag
   * layout/activity_add_work_thread_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_ADD_WORK_THREAD_VIEW_LAYOUT = 3;

  /**
   * Value 55 is handled in the second block with the tag
   * layout/activity_work_thread_search_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_WORK_THREAD_SEARCH_VIEW_LAYOUT = 55;

  /**
   * Value 4 is resolved by the first switch into ActivityAddressAdminBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_ADDRESS_ADMIN = 4;

  /**
   * Value 56 is above 50, so the second switch creates ActivityWorkbenchViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_WORKBENCH_VIEW_LAYOUT = 56;

  /**
   * Value 5 is a first-switch case; its expected tag is layout/activity_address_main_0.
   */
  private static final int LAYOUT_ACTIVITY_ADDRESS_MAIN = 5;

  /**
   * Value 57 belongs to the second switch, which builds AdapterUserIndustryViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ADAPTER_USER_INDUSTRY_VIEW_LAYOUT = 57;

  /**
   * Value 6 is handled by the first switch with the tag layout/activity_all_business_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_ALL_BUSINESS_LAYOUT = 6;

  /**
   * Value 58 is resolved in the second block into AdapterUserInterestViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ADAPTER_USER_INTEREST_VIEW_LAYOUT = 58;

  /**
   * Value 7 belongs to the first switch, producing ActivityAllWorkThreadBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_ALL_WORK_THREAD = 7;

  /**
   * Value 59 is above 50; the second switch expects the tag layout/attention_list_fragment_0.
   */
  private static final int LAYOUT_ATTENTION_LIST_FRAGMENT = 59;

  /**
   * Value 8 is handled in the first switch, producing ActivityBusRelationViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_BUS_RELATION_VIEW_LAYOUT = 8;

  /**
   * Value 60 is resolved by the second switch into DialogMineEditBirthdayBindingImpl.
   */
  private static final int LAYOUT_DIALOG_MINE_EDIT_BIRTHDAY = 60;

  /**
   * Value 9 is a first-switch case with the tag layout/activity_business_detail_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_BUSINESS_DETAIL_LAYOUT = 9;

  /**
   * Value 61 falls to the second switch, which accepts only the tag layout/fnas_list_fragment_0.
   */
  private static final int LAYOUT_FNAS_LIST_FRAGMENT = 61;

  /**
   * Value 10 is handled by the first switch into ActivityBusinessOppViewLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_BUSINESS_OPP_VIEW_LAYOUT = 10;

  /**
   * Value 62 is resolved in the second block, producing FragmentAllBusTypeLayoutBindingImpl.
   */
  private static final int LAYOUT_FRAGMENT_ALL_BUS_TYPE_LAYOUT = 62;

  /**
   * Value 11 belongs to the first switch and needs the tag
   * layout/activity_business_record_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_BUSINESS_RECORD_VIEW_LAYOUT = 11;

  /**
   * Value 63 is handled by the second switch, producing FragmentAllThreadTypeLayoutBindingImpl.
   */
  private static final int LAYOUT_FRAGMENT_ALL_THREAD_TYPE_LAYOUT = 63;

  /**
   * Value 12 is a first-switch case producing ActivityCancleAccountBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_CANCLE_ACCOUNT = 12;

  /**
   * Value 64 is in the second range; its tag must be layout/fragment_history_coupon_layout_0.
   */
  private static final int LAYOUT_FRAGMENT_HISTORY_COUPON_LAYOUT = 64;

  /**
   * Value 13 is handled by the first switch with the tag
   * layout/activity_cancle_account_by_phone_0.
   */
  private static final int LAYOUT_ACTIVITY_CANCLE_ACCOUNT_BY_PHONE = 13;

  /**
   * Value 65 is resolved by the second switch into FragmentMineCouponViewLayoutBindingImpl.
   */
  private static final int LAYOUT_FRAGMENT_MINE_COUPON_VIEW_LAYOUT = 65;

  /**
   * Value 14 is in the first switch, producing ActivityCancleAccountFailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_CANCLE_ACCOUNT_FAIL = 14;

  /**
   * Value 66 is handled in the second block with the tag layout/fragment_mine_main_view_layout_0.
   */
  private static final int LAYOUT_FRAGMENT_MINE_MAIN_VIEW_LAYOUT = 66;

  /**
   * Value 15 is a first-switch case producing ActivityCancleAccountSuccessBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_CANCLE_ACCOUNT_SUCCESS = 15;

  /**
   * Value 67 is resolved by the second switch into FragmentMoreCouponViewLayoutBindingImpl.
   */
  private static final int LAYOUT_FRAGMENT_MORE_COUPON_VIEW_LAYOUT = 67;

  /**
   * Value 16 is handled by the first switch with the tag layout/activity_change_pass_success_0.
   */
  private static final int LAYOUT_ACTIVITY_CHANGE_PASS_SUCCESS = 16;

  /**
   * Value 68 belongs to the second switch, which builds FragmentWorkBusInforLayoutBindingImpl.
   */
  private static final int LAYOUT_FRAGMENT_WORK_BUS_INFOR_LAYOUT = 68;

  /**
   * Value 17 is a first-switch case expecting the tag
   * layout/activity_coupon_applicable_store_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_COUPON_APPLICABLE_STORE_LAYOUT = 17;

  /**
   * Value 69 is handled in the second block, producing FragmentWorkBusOneRecordLayoutBindingImpl.
   */
  private static final int LAYOUT_FRAGMENT_WORK_BUS_ONE_RECORD_LAYOUT = 69;

  /**
   * Value 18 is resolved by the first switch into ActivityCreateTestDriveSheetBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_CREATE_TEST_DRIVE_SHEET = 18;

  /**
   * Value 70 falls to the second switch; its tag must be
   * layout/fragment_work_thread_infor_layout_0.
   */
  private static final int LAYOUT_FRAGMENT_WORK_THREAD_INFOR_LAYOUT = 70;

  /**
   * Value 19 is handled by the first switch, producing ActivityEditBusOneRecordLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_EDIT_BUS_ONE_RECORD_LAYOUT = 19;

  /**
   * Value 71 is resolved in the second block into FragmentWorkThreadOneRecordLayoutBindingImpl.
   */
  private static final int LAYOUT_FRAGMENT_WORK_THREAD_ONE_RECORD_LAYOUT = 71;

  /**
   * Value 20 is a first-switch case with the tag layout/activity_edit_business_info_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_EDIT_BUSINESS_INFO_LAYOUT = 20;

  /**
   * Value 72 is the first of the item layouts; the second switch builds
   * ItemMineAttentionLayoutBindingImpl for it.
   */
  private static final int LAYOUT_ITEM_MINE_ATTENTION_LAYOUT = 72;

  /**
   * Value 21 is handled by the first switch, producing
   * ActivityEditBusinessRecordLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_EDIT_BUSINESS_RECORD_LAYOUT = 21;

  /**
   * Value 73 is in the second range, with the tag layout/item_mine_bottom_layout_0.
   */
  private static final int LAYOUT_ITEM_MINE_BOTTOM_LAYOUT = 73;

  /**
   * Value 22 is resolved by the first switch into ActivityEditThreadOneRecordLayoutBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_EDIT_THREAD_ONE_RECORD_LAYOUT = 22;

  /**
   * Value 74 is handled by the second switch, producing ItemMineFansLayoutBindingImpl.
   */
  private static final int LAYOUT_ITEM_MINE_FANS_LAYOUT = 74;

  /**
   * Value 23 is a first-switch case expecting the tag
   * layout/activity_edit_thread_record_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_EDIT_THREAD_RECORD_VIEW_LAYOUT = 23;

  /**
   * Value 75 is resolved in the second block into ItemMineMainGarageBindingImpl.
   */
  private static final int LAYOUT_ITEM_MINE_MAIN_GARAGE = 75;

  /**
   * Value 24 is handled by the first switch, producing ActivityEditWorkThreadBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_EDIT_WORK_THREAD = 24;

  /**
   * Value 76 belongs to the second switch, with the tag
   * layout/item_mine_message_attention_layout_0.
   */
  private static final int LAYOUT_ITEM_MINE_MESSAGE_ATTENTION_LAYOUT = 76;

  /**
   * Value 25 is a first-switch case producing ActivityFeedBackBindingImpl.
   */
  private static final int LAYOUT_ACTIVITY_FEED_BACK = 25;

  /**
   * Value 77 is handled by the second switch, producing ItemMineMycarLayoutBindingImpl.
   */
  private static final int LAYOUT_ITEM_MINE_MYCAR_LAYOUT = 77;

  /**
   * Value 26 is resolved by the first switch with the tag
   * layout/activity_history_coupon_view_layout_0.
   */
  private static final int LAYOUT_ACTIVITY_HISTORY_COUPON_VIEW_LAYOUT = 26;

  /**
   * Value 78 is above 50, so the second switch builds ItemMineSettingLayoutBindingImpl.
   */
  private static final int LAYOUT_ITEM_MINE_SETTING_LAYOUT = 78;

  /**
   * The initial capacity of 81 equals the number of entries put in the static block, so every
   * layout fits without regrowing. A key that was never put reads back as 0, and getDataBinder
   * treats 0 as a layout that does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // The puts follow the alphabetical order of layout names, and the local indices 1 to 81 rise
    // in that same order, while the constant declarations above are interleaved.
    // SparseIntArray.put replaces the value for a key already present, so each resource id keeps
    // only one index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_account_safe, LAYOUT_ACTIVITY_ACCOUNT_SAFE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_add_business_opp_view_layout, LAYOUT_ACTIVITY_ADD_BUSINESS_OPP_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_add_work_thread_view_layout, LAYOUT_ACTIVITY_ADD_WORK_THREAD_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_address_admin, LAYOUT_ACTIVITY_ADDRESS_ADMIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_address_main, LAYOUT_ACTIVITY_ADDRESS_MAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_all_business_layout, LAYOUT_ACTIVITY_ALL_BUSINESS_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_all_work_thread, LAYOUT_ACTIVITY_ALL_WORK_THREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_bus_relation_view_layout, LAYOUT_ACTIVITY_BUS_RELATION_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_business_detail_layout, LAYOUT_ACTIVITY_BUSINESS_DETAIL_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_business_opp_view_layout, LAYOUT_ACTIVITY_BUSINESS_OPP_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_business_record_view_layout, LAYOUT_ACTIVITY_BUSINESS_RECORD_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_cancle_account, LAYOUT_ACTIVITY_CANCLE_ACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_cancle_account_by_phone, LAYOUT_ACTIVITY_CANCLE_ACCOUNT_BY_PHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_cancle_account_fail, LAYOUT_ACTIVITY_CANCLE_ACCOUNT_FAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_cancle_account_success, LAYOUT_ACTIVITY_CANCLE_ACCOUNT_SUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_change_pass_success, LAYOUT_ACTIVITY_CHANGE_PASS_SUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_coupon_applicable_store_layout, LAYOUT_ACTIVITY_COUPON_APPLICABLE_STORE_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_create_test_drive_sheet, LAYOUT_ACTIVITY_CREATE_TEST_DRIVE_SHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_edit_bus_one_record_layout, LAYOUT_ACTIVITY_EDIT_BUS_ONE_RECORD_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_edit_business_info_layout, LAYOUT_ACTIVITY_EDIT_BUSINESS_INFO_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_edit_business_record_layout, LAYOUT_ACTIVITY_EDIT_BUSINESS_RECORD_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_edit_thread_one_record_layout, LAYOUT_ACTIVITY_EDIT_THREAD_ONE_RECORD_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_edit_thread_record_view_layout, LAYOUT_ACTIVITY_EDIT_THREAD_RECORD_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_edit_work_thread, LAYOUT_ACTIVITY_EDIT_WORK_THREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_feed_back, LAYOUT_ACTIVITY_FEED_BACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_history_coupon_view_layout, LAYOUT_ACTIVITY_HISTORY_COUPON_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_mine_coupon_view_layout, LAYOUT_ACTIVITY_MINE_COUPON_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_more_coupon_view_layout, LAYOUT_ACTIVITY_MORE_COUPON_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_my_attention, LAYOUT_ACTIVITY_MY_ATTENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_my_comments_and_replies, LAYOUT_ACTIVITY_MY_COMMENTS_AND_REPLIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_my_info, LAYOUT_ACTIVITY_MY_INFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_my_message, LAYOUT_ACTIVITY_MY_MESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_new_address, LAYOUT_ACTIVITY_NEW_ADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_shipping_address, LAYOUT_ACTIVITY_SHIPPING_ADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_sign_in_list, LAYOUT_ACTIVITY_SIGN_IN_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_sign_in_reward, LAYOUT_ACTIVITY_SIGN_IN_REWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_signeture, LAYOUT_ACTIVITY_SIGNETURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_test_drive_sheet_list, LAYOUT_ACTIVITY_TEST_DRIVE_SHEET_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_thread_record_view_layout, LAYOUT_ACTIVITY_THREAD_RECORD_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_thread_relation_view_layout, LAYOUT_ACTIVITY_THREAD_RELATION_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_thread_test_drive_list_layout, LAYOUT_ACTIVITY_THREAD_TEST_DRIVE_LIST_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_thread_view_layout, LAYOUT_ACTIVITY_THREAD_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_user_industry_view_layout, LAYOUT_ACTIVITY_USER_INDUSTRY_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_user_interest_view_layout, LAYOUT_ACTIVITY_USER_INTEREST_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_userself_detail_view_layout, LAYOUT_ACTIVITY_USERSELF_DETAIL_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_bus_maneuver_layout, LAYOUT_ACTIVITY_WORK_BUS_MANEUVER_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_bus_order_form_layout, LAYOUT_ACTIVITY_WORK_BUS_ORDER_FORM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_maneuver_layout, LAYOUT_ACTIVITY_WORK_MANEUVER_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_operat_log_layout, LAYOUT_ACTIVITY_WORK_OPERAT_LOG_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_order_form_layout, LAYOUT_ACTIVITY_WORK_ORDER_FORM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_search_view_layout, LAYOUT_ACTIVITY_WORK_SEARCH_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_test_drivel_layout, LAYOUT_ACTIVITY_WORK_TEST_DRIVEL_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_thread_detail, LAYOUT_ACTIVITY_WORK_THREAD_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_work_thread_search_view_layout, LAYOUT_ACTIVITY_WORK_THREAD_SEARCH_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.activity_workbench_view_layout, LAYOUT_ACTIVITY_WORKBENCH_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.adapter_user_industry_view_layout, LAYOUT_ADAPTER_USER_INDUSTRY_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.adapter_user_interest_view_layout, LAYOUT_ADAPTER_USER_INTEREST_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.attention_list_fragment, LAYOUT_ATTENTION_LIST_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.dialog_mine_edit_birthday, LAYOUT_DIALOG_MINE_EDIT_BIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fnas_list_fragment, LAYOUT_FNAS_LIST_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_all_bus_type_layout, LAYOUT_FRAGMENT_ALL_BUS_TYPE_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_all_thread_type_layout, LAYOUT_FRAGMENT_ALL_THREAD_TYPE_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_history_coupon_layout, LAYOUT_FRAGMENT_HISTORY_COUPON_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_mine_coupon_view_layout, LAYOUT_FRAGMENT_MINE_COUPON_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_mine_main_view_layout, LAYOUT_FRAGMENT_MINE_MAIN_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_more_coupon_view_layout, LAYOUT_FRAGMENT_MORE_COUPON_VIEW_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_work_bus_infor_layout, LAYOUT_FRAGMENT_WORK_BUS_INFOR_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_work_bus_one_record_layout, LAYOUT_FRAGMENT_WORK_BUS_ONE_RECORD_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_work_thread_infor_layout, LAYOUT_FRAGMENT_WORK_THREAD_INFOR_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.fragment_work_thread_one_record_layout, LAYOUT_FRAGMENT_WORK_THREAD_ONE_RECORD_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_attention_layout, LAYOUT_ITEM_MINE_ATTENTION_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_bottom_layout, LAYOUT_ITEM_MINE_BOTTOM_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_fans_layout, LAYOUT_ITEM_MINE_FANS_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_main_garage, LAYOUT_ITEM_MINE_MAIN_GARAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_message_attention_layout, LAYOUT_ITEM_MINE_MESSAGE_ATTENTION_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_mycar_layout, LAYOUT_ITEM_MINE_MYCAR_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_setting_layout, LAYOUT_ITEM_MINE_SETTING_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_shippingaddress_layout, LAYOUT_ITEM_MINE_SHIPPINGADDRESS_LAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.item_mine_top_layout, LAYOUT_ITEM_MINE_TOP_LAYOUT);
        // This is the last of the 81 entries; its index, 81, is the largest and is resolved by the
        // second block of getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belsaren.tab.minelibrary.R.layout.layout_mine_bind_vehicle_entries, LAYOUT_LAYOUT_MINE_BIND_VEHICLE_ENTRIES);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below. A new list and new mapper objects are built
    // on each call, so callers may keep or modify the result without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data binding library's base-adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper is from another module and supplies bindings for layouts that are not in this
    // class's tables.
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    // This is another module mapper; its layouts and variable ids are likewise outside this
    // class's tables.
    result.add(new com.galrato.module.mine.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module yields 0,
    // fails both range tests and ends in the null return, which leaves it to other mappers. For
    // example, R.layout.activity_setting yields 34.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Indices run from 1 to 81, but this block's switch has cases only for 1 to 50. For 51 to 81
    // no case matches, so the switch ends without returning and control moves on to the second
    // block below.
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked before the switch, so any layout of this module with an
      // untagged root fails here with a RuntimeException, even when its index is later handled by
      // the second block.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, index 5 selects the activity_address_main case: the tag
      // layout/activity_address_main_0 returns a new binding, and any other non-null tag throws
      // IllegalArgumentException quoting that tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_ACCOUNT_SAFE: {
          // The constant string is the receiver of equals, so the test works whatever the tag
          // object's type is; a tag that is not a String never matches and ends in the exception
          // below.
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(bindingComponent, view);
          }
          // A mismatch throws instead of returning null, so the caller gets an error naming the
          // tag it received rather than a missing binding. Each case below repeats this
          // check-then-throw pattern for its own layout.
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADD_BUSINESS_OPP_VIEW_LAYOUT: {
          if ("layout/activity_add_business_opp_view_layout_0".equals(tag)) {
            return new ActivityAddBusinessOppViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_business_opp_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADD_WORK_THREAD_VIEW_LAYOUT: {
          if ("layout/activity_add_work_thread_view_layout_0".equals(tag)) {
            return new ActivityAddWorkThreadViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_work_thread_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADDRESS_ADMIN: {
          if ("layout/activity_address_admin_0".equals(tag)) {
            return new ActivityAddressAdminBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADDRESS_MAIN: {
          if ("layout/activity_address_main_0".equals(tag)) {
            return new ActivityAddressMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ALL_BUSINESS_LAYOUT: {
          if ("layout/activity_all_business_layout_0".equals(tag)) {
            return new ActivityAllBusinessLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_business_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ALL_WORK_THREAD: {
          if ("layout/activity_all_work_thread_0".equals(tag)) {
            return new ActivityAllWorkThreadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_work_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BUS_RELATION_VIEW_LAYOUT: {
          if ("layout/activity_bus_relation_view_layout_0".equals(tag)) {
            return new ActivityBusRelationViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_relation_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BUSINESS_DETAIL_LAYOUT: {
          if ("layout/activity_business_detail_layout_0".equals(tag)) {
            return new ActivityBusinessDetailLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BUSINESS_OPP_VIEW_LAYOUT: {
          if ("layout/activity_business_opp_view_layout_0".equals(tag)) {
            return new ActivityBusinessOppViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_opp_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BUSINESS_RECORD_VIEW_LAYOUT: {
          if ("layout/activity_business_record_view_layout_0".equals(tag)) {
            return new ActivityBusinessRecordViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_record_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CANCLE_ACCOUNT: {
          if ("layout/activity_cancle_account_0".equals(tag)) {
            return new ActivityCancleAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancle_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CANCLE_ACCOUNT_BY_PHONE: {
          if ("layout/activity_cancle_account_by_phone_0".equals(tag)) {
            return new ActivityCancleAccountByPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancle_account_by_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CANCLE_ACCOUNT_FAIL: {
          if ("layout/activity_cancle_account_fail_0".equals(tag)) {
            return new ActivityCancleAccountFailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancle_account_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CANCLE_ACCOUNT_SUCCESS: {
          if ("layout/activity_cancle_account_success_0".equals(tag)) {
            return new ActivityCancleAccountSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancle_account_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CHANGE_PASS_SUCCESS: {
          if ("layout/activity_change_pass_success_0".equals(tag)) {
            return new ActivityChangePassSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pass_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COUPON_APPLICABLE_STORE_LAYOUT: {
          if ("layout/activity_coupon_applicable_store_layout_0".equals(tag)) {
            return new ActivityCouponApplicableStoreLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_applicable_store_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CREATE_TEST_DRIVE_SHEET: {
          if ("layout/activity_create_test_drive_sheet_0".equals(tag)) {
            return new ActivityCreateTestDriveSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_test_drive_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EDIT_BUS_ONE_RECORD_LAYOUT: {
          if ("layout/activity_edit_bus_one_record_layout_0".equals(tag)) {
            return new ActivityEditBusOneRecordLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_bus_one_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EDIT_BUSINESS_INFO_LAYOUT: {
          if ("layout/activity_edit_business_info_layout_0".equals(tag)) {
            return new ActivityEditBusinessInfoLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_business_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EDIT_BUSINESS_RECORD_LAYOUT: {
          if ("layout/activity_edit_business_record_layout_0".equals(tag)) {
            return new ActivityEditBusinessRecordLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_business_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EDIT_THREAD_ONE_RECORD_LAYOUT: {
          if ("layout/activity_edit_thread_one_record_layout_0".equals(tag)) {
            return new ActivityEditThreadOneRecordLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_thread_one_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EDIT_THREAD_RECORD_VIEW_LAYOUT: {
          if ("layout/activity_edit_thread_record_view_layout_0".equals(tag)) {
            return new ActivityEditThreadRecordViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_thread_record_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EDIT_WORK_THREAD: {
          if ("layout/activity_edit_work_thread_0".equals(tag)) {
            return new ActivityEditWorkThreadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_work_thread is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FEED_BACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_HISTORY_COUPON_VIEW_LAYOUT: {
          if ("layout/activity_history_coupon_view_layout_0".equals(tag)) {
            return new ActivityHistoryCouponViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_coupon_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MINE_COUPON_VIEW_LAYOUT: {
          if ("layout/activity_mine_coupon_view_layout_0".equals(tag)) {
            return new ActivityMineCouponViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_coupon_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MORE_COUPON_VIEW_LAYOUT: {
          if ("layout/activity_more_coupon_view_layout_0".equals(tag)) {
            return new ActivityMoreCouponViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_coupon_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_ATTENTION: {
          if ("layout/activity_my_attention_0".equals(tag)) {
            return new ActivityMyAttentionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_COMMENTS_AND_REPLIES: {
          if ("layout/activity_my_comments_and_replies_0".equals(tag)) {
            return new ActivityMyCommentsAndRepliesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_comments_and_replies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_INFO: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_MESSAGE: {
          if ("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_NEW_ADDRESS: {
          if ("layout/activity_new_address_0".equals(tag)) {
            return new ActivityNewAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SHIPPING_ADDRESS: {
          if ("layout/activity_shipping_address_0".equals(tag)) {
            return new ActivityShippingAddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SIGN_IN_LIST: {
          if ("layout/activity_sign_in_list_0".equals(tag)) {
            return new ActivitySignInListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SIGN_IN_REWARD: {
          if ("layout/activity_sign_in_reward_0".equals(tag)) {
            return new ActivitySignInRewardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SIGNETURE: {
          if ("layout/activity_signeture_0".equals(tag)) {
            return new ActivitySignetureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signeture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TEST_DRIVE_SHEET_LIST: {
          if ("layout/activity_test_drive_sheet_list_0".equals(tag)) {
            return new ActivityTestDriveSheetListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_drive_sheet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_THREAD_RECORD_VIEW_LAYOUT: {
          if ("layout/activity_thread_record_view_layout_0".equals(tag)) {
            return new ActivityThreadRecordViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_thread_record_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_THREAD_RELATION_VIEW_LAYOUT: {
          if ("layout/activity_thread_relation_view_layout_0".equals(tag)) {
            return new ActivityThreadRelationViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_thread_relation_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_THREAD_TEST_DRIVE_LIST_LAYOUT: {
          if ("layout/activity_thread_test_drive_list_layout_0".equals(tag)) {
            return new ActivityThreadTestDriveListLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_thread_test_drive_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_THREAD_VIEW_LAYOUT: {
          if ("layout/activity_thread_view_layout_0".equals(tag)) {
            return new ActivityThreadViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_thread_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_USER_INDUSTRY_VIEW_LAYOUT: {
          if ("layout/activity_user_industry_view_layout_0".equals(tag)) {
            return new ActivityUserIndustryViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_industry_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_USER_INTEREST_VIEW_LAYOUT: {
          if ("layout/activity_user_interest_view_layout_0".equals(tag)) {
            return new ActivityUserInterestViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_interest_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_USERSELF_DETAIL_VIEW_LAYOUT: {
          if ("layout/activity_userself_detail_view_layout_0".equals(tag)) {
            return new ActivityUserselfDetailViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_userself_detail_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK_BUS_MANEUVER_LAYOUT: {
          if ("layout/activity_work_bus_maneuver_layout_0".equals(tag)) {
            return new ActivityWorkBusManeuverLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_bus_maneuver_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK_BUS_ORDER_FORM_LAYOUT: {
          if ("layout/activity_work_bus_order_form_layout_0".equals(tag)) {
            return new ActivityWorkBusOrderFormLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_bus_order_form_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK_MANEUVER_LAYOUT: {
          if ("layout/activity_work_maneuver_layout_0".equals(tag)) {
            return new ActivityWorkManeuverLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_maneuver_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK_OPERAT_LOG_LAYOUT: {
          if ("layout/activity_work_operat_log_layout_0".equals(tag)) {
            return new ActivityWorkOperatLogLayoutBindingImpl(bindingComponent, view);
          }
          // Index 50 is the last case of this switch. Every case up to here either returns or
          // throws, so only indices 51 to 81 get past this switch.
          throw new IllegalArgumentException("The tag for activity_work_operat_log_layout is invalid. Received: " + tag);
        }
      }
    }
    // Indices 51 to 81 arrive here after the first switch found no case; 0 fails this test, and 1
    // to 50 never get this far. For example, index 72 (item_mine_attention_layout) passes both
    // tests and is handled below.
    if(localizedLayoutId > 50) {
      // The tag is read a second time. On this path it was already null-checked in the first
      // block, so the null check below does not throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers indices 51 to 81, the rest of the table; each case returns a binding or throws,
      // just as in the first switch.
      switch(localizedLayoutId) {
        // Index 51 is the lowest one that reaches this switch.
        case  LAYOUT_ACTIVITY_WORK_ORDER_FORM_LAYOUT: {
          if ("layout/activity_work_order_form_layout_0".equals(tag)) {
            return new ActivityWorkOrderFormLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_order_form_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK_SEARCH_VIEW_LAYOUT: {
          if ("layout/activity_work_search_view_layout_0".equals(tag)) {
            return new ActivityWorkSearchViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_search_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK_TEST_DRIVEL_LAYOUT: {
          if ("layout/activity_work_test_drivel_layout_0".equals(tag)) {
            return new ActivityWorkTestDrivelLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_test_drivel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK_THREAD_DETAIL: {
          if ("layout/activity_work_thread_detail_0".equals(tag)) {
            return new ActivityWorkThreadDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_thread_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORK_THREAD_SEARCH_VIEW_LAYOUT: {
          if ("layout/activity_work_thread_search_view_layout_0".equals(tag)) {
            return new ActivityWorkThreadSearchViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_thread_search_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WORKBENCH_VIEW_LAYOUT: {
          if ("layout/activity_workbench_view_layout_0".equals(tag)) {
            return new ActivityWorkbenchViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_workbench_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTER_USER_INDUSTRY_VIEW_LAYOUT: {
          if ("layout/adapter_user_industry_view_layout_0".equals(tag)) {
            return new AdapterUserIndustryViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user_industry_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTER_USER_INTEREST_VIEW_LAYOUT: {
          if ("layout/adapter_user_interest_view_layout_0".equals(tag)) {
            return new AdapterUserInterestViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user_interest_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENTION_LIST_FRAGMENT: {
          if ("layout/attention_list_fragment_0".equals(tag)) {
            return new AttentionListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for attention_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_MINE_EDIT_BIRTHDAY: {
          if ("layout/dialog_mine_edit_birthday_0".equals(tag)) {
            return new DialogMineEditBirthdayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mine_edit_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_FNAS_LIST_FRAGMENT: {
          if ("layout/fnas_list_fragment_0".equals(tag)) {
            return new FnasListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fnas_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ALL_BUS_TYPE_LAYOUT: {
          if ("layout/fragment_all_bus_type_layout_0".equals(tag)) {
            return new FragmentAllBusTypeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_bus_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ALL_THREAD_TYPE_LAYOUT: {
          if ("layout/fragment_all_thread_type_layout_0".equals(tag)) {
            return new FragmentAllThreadTypeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_thread_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_HISTORY_COUPON_LAYOUT: {
          if ("layout/fragment_history_coupon_layout_0".equals(tag)) {
            return new FragmentHistoryCouponLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MINE_COUPON_VIEW_LAYOUT: {
          if ("layout/fragment_mine_coupon_view_layout_0".equals(tag)) {
            return new FragmentMineCouponViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_coupon_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MINE_MAIN_VIEW_LAYOUT: {
          if ("layout/fragment_mine_main_view_layout_0".equals(tag)) {
            return new FragmentMineMainViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_main_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MORE_COUPON_VIEW_LAYOUT: {
          if ("layout/fragment_more_coupon_view_layout_0".equals(tag)) {
            return new FragmentMoreCouponViewLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_coupon_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WORK_BUS_INFOR_LAYOUT: {
          if ("layout/fragment_work_bus_infor_layout_0".equals(tag)) {
            return new FragmentWorkBusInforLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_bus_infor_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WORK_BUS_ONE_RECORD_LAYOUT: {
          if ("layout/fragment_work_bus_one_record_layout_0".equals(tag)) {
            return new FragmentWorkBusOneRecordLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_bus_one_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WORK_THREAD_INFOR_LAYOUT: {
          if ("layout/fragment_work_thread_infor_layout_0".equals(tag)) {
            return new FragmentWorkThreadInforLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_thread_infor_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WORK_THREAD_ONE_RECORD_LAYOUT: {
          if ("layout/fragment_work_thread_one_record_layout_0".equals(tag)) {
            return new FragmentWorkThreadOneRecordLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_thread_one_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_ATTENTION_LAYOUT: {
          if ("layout/item_mine_attention_layout_0".equals(tag)) {
            return new ItemMineAttentionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_attention_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_BOTTOM_LAYOUT: {
          if ("layout/item_mine_bottom_layout_0".equals(tag)) {
            return new ItemMineBottomLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_FANS_LAYOUT: {
          if ("layout/item_mine_fans_layout_0".equals(tag)) {
            return new ItemMineFansLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_fans_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_MAIN_GARAGE: {
          if ("layout/item_mine_main_garage_0".equals(tag)) {
            return new ItemMineMainGarageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_main_garage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_MESSAGE_ATTENTION_LAYOUT: {
          if ("layout/item_mine_message_attention_layout_0".equals(tag)) {
            return new ItemMineMessageAttentionLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_message_attention_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_MYCAR_LAYOUT: {
          if ("layout/item_mine_mycar_layout_0".equals(tag)) {
            return new ItemMineMycarLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_mycar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_SETTING_LAYOUT: {
          if ("layout/item_mine_setting_layout_0".equals(tag)) {
            return new ItemMineSettingLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_SHIPPINGADDRESS_LAYOUT: {
          if ("layout/item_mine_shippingaddress_layout_0".equals(tag)) {
            return new ItemMineShippingaddressLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_shippingaddress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MINE_TOP_LAYOUT: {
          if ("layout/item_mine_top_layout_0".equals(tag)) {
            return new ItemMineTopLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_top_layout is invalid. Received: " + tag);
        }
        // Index 81 is the final case. A matching tag returns here, and any other tag throws, so
        // the null return below is only reached for index 0.
        case  LAYOUT_LAYOUT_MINE_BIND_VEHICLE_ENTRIES: {
          if ("layout/layout_mine_bind_vehicle_entries_0".equals(tag)) {
            return new LayoutMineBindVehicleEntriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_bind_vehicle_entries is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP (index 0). Null
    // tells the caller that this mapper has no binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same index lookup as the single-view method; 0 means the layout is not from this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a known layout, an untagged first view throws a
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a case on the multi-view path, so every call that does not throw returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, which matches the not-found value of the
    // layout table.
    if (tag == null) {
      return 0;
    }
    // For example, layout/activity_setting_0 yields R.layout.activity_setting; a tag that is not
    // in the map yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null becomes 0 before unboxing, since unboxing null would throw a NullPointerException; 0 is
    // the not-found value, matching the 0 that INTERNAL_LAYOUT_ID_LOOKUP returns.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so an id outside 0 to 11 yields
    // null, which is returned unchanged. For example, 10 yields viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding-variable names keyed by numeric id. The ids 0 to 11 are dense, and the capacity of 12
   * matches the entry count.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is the _all entry. After it the names run in ASCII order, which is why
      // BindCarHostFragment, starting with an upper-case letter, comes before activity.
      sKeys.put(0, "_all");
      sKeys.put(1, "BindCarHostFragment");
      sKeys.put(2, "activity");
      sKeys.put(3, "eventListener");
      sKeys.put(4, "fragment");
      sKeys.put(5, "item");
      sKeys.put(6, "provinceActivity");
      sKeys.put(7, "provinceViewModel");
      sKeys.put(8, "unreadCount");
      sKeys.put(9, "viewMode");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "viewWork");
    }

    /**
     * The private constructor prevents instances, so the table is reached only through the static
     * field.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse of the tag check in getDataBinder: each key is the same tag string that a switch case
   * compares against, and the value is that layout's resource id. A layout must appear in this
   * map, in INTERNAL_LAYOUT_ID_LOOKUP and in a switch case for lookups by tag and by id to agree.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 81 rounds up to 128 buckets with a threshold of 96 at the default
     * 0.75 load factor, so the 81 entries never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key is layout/, then the layout name, then _0. A tag read from a root view and passed
      // to getLayoutId therefore yields the id whose getDataBinder case accepts that same tag.
      sKeys.put("layout/activity_account_safe_0", com.belsaren.tab.minelibrary.R.layout.activity_account_safe);
      sKeys.put("layout/activity_add_business_opp_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_add_business_opp_view_layout);
      sKeys.put("layout/activity_add_work_thread_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_add_work_thread_view_layout);
      sKeys.put("layout/activity_address_admin_0", com.belsaren.tab.minelibrary.R.layout.activity_address_admin);
      sKeys.put("layout/activity_address_main_0", com.belsaren.tab.minelibrary.R.layout.activity_address_main);
      sKeys.put("layout/activity_all_business_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_all_business_layout);
      sKeys.put("layout/activity_all_work_thread_0", com.belsaren.tab.minelibrary.R.layout.activity_all_work_thread);
      sKeys.put("layout/activity_bus_relation_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_bus_relation_view_layout);
      sKeys.put("layout/activity_business_detail_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_business_detail_layout);
      sKeys.put("layout/activity_business_opp_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_business_opp_view_layout);
      sKeys.put("layout/activity_business_record_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_business_record_view_layout);
      sKeys.put("layout/activity_cancle_account_0", com.belsaren.tab.minelibrary.R.layout.activity_cancle_account);
      sKeys.put("layout/activity_cancle_account_by_phone_0", com.belsaren.tab.minelibrary.R.layout.activity_cancle_account_by_phone);
      sKeys.put("layout/activity_cancle_account_fail_0", com.belsaren.tab.minelibrary.R.layout.activity_cancle_account_fail);
      sKeys.put("layout/activity_cancle_account_success_0", com.belsaren.tab.minelibrary.R.layout.activity_cancle_account_success);
      sKeys.put("layout/activity_change_pass_success_0", com.belsaren.tab.minelibrary.R.layout.activity_change_pass_success);
      sKeys.put("layout/activity_coupon_applicable_store_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_coupon_applicable_store_layout);
      sKeys.put("layout/activity_create_test_drive_sheet_0", com.belsaren.tab.minelibrary.R.layout.activity_create_test_drive_sheet);
      sKeys.put("layout/activity_edit_bus_one_record_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_edit_bus_one_record_layout);
      sKeys.put("layout/activity_edit_business_info_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_edit_business_info_layout);
      sKeys.put("layout/activity_edit_business_record_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_edit_business_record_layout);
      sKeys.put("layout/activity_edit_thread_one_record_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_edit_thread_one_record_layout);
      sKeys.put("layout/activity_edit_thread_record_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_edit_thread_record_view_layout);
      sKeys.put("layout/activity_edit_work_thread_0", com.belsaren.tab.minelibrary.R.layout.activity_edit_work_thread);
      sKeys.put("layout/activity_feed_back_0", com.belsaren.tab.minelibrary.R.layout.activity_feed_back);
      sKeys.put("layout/activity_history_coupon_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_history_coupon_view_layout);
      sKeys.put("layout/activity_mine_coupon_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_mine_coupon_view_layout);
      sKeys.put("layout/activity_more_coupon_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_more_coupon_view_layout);
      sKeys.put("layout/activity_my_attention_0", com.belsaren.tab.minelibrary.R.layout.activity_my_attention);
      sKeys.put("layout/activity_my_comments_and_replies_0", com.belsaren.tab.minelibrary.R.layout.activity_my_comments_and_replies);
      sKeys.put("layout/activity_my_info_0", com.belsaren.tab.minelibrary.R.layout.activity_my_info);
      sKeys.put("layout/activity_my_message_0", com.belsaren.tab.minelibrary.R.layout.activity_my_message);
      sKeys.put("layout/activity_new_address_0", com.belsaren.tab.minelibrary.R.layout.activity_new_address);
      sKeys.put("layout/activity_setting_0", com.belsaren.tab.minelibrary.R.layout.activity_setting);
      sKeys.put("layout/activity_shipping_address_0", com.belsaren.tab.minelibrary.R.layout.activity_shipping_address);
      sKeys.put("layout/activity_sign_in_list_0", com.belsaren.tab.minelibrary.R.layout.activity_sign_in_list);
      sKeys.put("layout/activity_sign_in_reward_0", com.belsaren.tab.minelibrary.R.layout.activity_sign_in_reward);
      sKeys.put("layout/activity_signeture_0", com.belsaren.tab.minelibrary.R.layout.activity_signeture);
      sKeys.put("layout/activity_test_drive_sheet_list_0", com.belsaren.tab.minelibrary.R.layout.activity_test_drive_sheet_list);
      sKeys.put("layout/activity_thread_record_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_thread_record_view_layout);
      sKeys.put("layout/activity_thread_relation_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_thread_relation_view_layout);
      sKeys.put("layout/activity_thread_test_drive_list_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_thread_test_drive_list_layout);
      sKeys.put("layout/activity_thread_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_thread_view_layout);
      sKeys.put("layout/activity_user_industry_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_user_industry_view_layout);
      sKeys.put("layout/activity_user_interest_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_user_interest_view_layout);
      sKeys.put("layout/activity_userself_detail_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_userself_detail_view_layout);
      sKeys.put("layout/activity_work_bus_maneuver_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_work_bus_maneuver_layout);
      sKeys.put("layout/activity_work_bus_order_form_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_work_bus_order_form_layout);
      sKeys.put("layout/activity_work_maneuver_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_work_maneuver_layout);
      sKeys.put("layout/activity_work_operat_log_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_work_operat_log_layout);
      sKeys.put("layout/activity_work_order_form_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_work_order_form_layout);
      sKeys.put("layout/activity_work_search_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_work_search_view_layout);
      sKeys.put("layout/activity_work_test_drivel_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_work_test_drivel_layout);
      sKeys.put("layout/activity_work_thread_detail_0", com.belsaren.tab.minelibrary.R.layout.activity_work_thread_detail);
      sKeys.put("layout/activity_work_thread_search_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_work_thread_search_view_layout);
      sKeys.put("layout/activity_workbench_view_layout_0", com.belsaren.tab.minelibrary.R.layout.activity_workbench_view_layout);
      sKeys.put("layout/adapter_user_industry_view_layout_0", com.belsaren.tab.minelibrary.R.layout.adapter_user_industry_view_layout);
      sKeys.put("layout/adapter_user_interest_view_layout_0", com.belsaren.tab.minelibrary.R.layout.adapter_user_interest_view_layout);
      sKeys.put("layout/attention_list_fragment_0", com.belsaren.tab.minelibrary.R.layout.attention_list_fragment);
      sKeys.put("layout/dialog_mine_edit_birthday_0", com.belsaren.tab.minelibrary.R.layout.dialog_mine_edit_birthday);
      sKeys.put("layout/fnas_list_fragment_0", com.belsaren.tab.minelibrary.R.layout.fnas_list_fragment);
      sKeys.put("layout/fragment_all_bus_type_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_all_bus_type_layout);
      sKeys.put("layout/fragment_all_thread_type_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_all_thread_type_layout);
      sKeys.put("layout/fragment_history_coupon_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_history_coupon_layout);
      sKeys.put("layout/fragment_mine_coupon_view_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_mine_coupon_view_layout);
      sKeys.put("layout/fragment_mine_main_view_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_mine_main_view_layout);
      sKeys.put("layout/fragment_more_coupon_view_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_more_coupon_view_layout);
      sKeys.put("layout/fragment_work_bus_infor_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_work_bus_infor_layout);
      sKeys.put("layout/fragment_work_bus_one_record_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_work_bus_one_record_layout);
      sKeys.put("layout/fragment_work_thread_infor_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_work_thread_infor_layout);
      sKeys.put("layout/fragment_work_thread_one_record_layout_0", com.belsaren.tab.minelibrary.R.layout.fragment_work_thread_one_record_layout);
      sKeys.put("layout/item_mine_attention_layout_0", com.belsaren.tab.minelibrary.R.layout.item_mine_attention_layout);
      sKeys.put("layout/item_mine_bottom_layout_0", com.belsaren.tab.minelibrary.R.layout.item_mine_bottom_layout);
      sKeys.put("layout/item_mine_fans_layout_0", com.belsaren.tab.minelibrary.R.layout.item_mine_fans_layout);
      sKeys.put("layout/item_mine_main_garage_0", com.belsaren.tab.minelibrary.R.layout.item_mine_main_garage);
      sKeys.put("layout/item_mine_message_attention_layout_0", com.belsaren.tab.minelibrary.R.layout.item_mine_message_attention_layout);
      sKeys.put("layout/item_mine_mycar_layout_0", com.belsaren.tab.minelibrary.R.layout.item_mine_mycar_layout);
      sKeys.put("layout/item_mine_setting_layout_0", com.belsaren.tab.minelibrary.R.layout.item_mine_setting_layout);
      sKeys.put("layout/item_mine_shippingaddress_layout_0", com.belsaren.tab.minelibrary.R.layout.item_mine_shippingaddress_layout);
      sKeys.put("layout/item_mine_top_layout_0", com.belsaren.tab.minelibrary.R.layout.item_mine_top_layout);
      // This is the last of the 81 entries, one for each key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_mine_bind_vehicle_entries_0", com.belsaren.tab.minelibrary.R.layout.layout_mine_bind_vehicle_entries);
    }

    /**
     * The private constructor prevents instances, so the map is used only through its static
     * field.
     */
    private InnerLayoutIdLookup() {}
  }
}
