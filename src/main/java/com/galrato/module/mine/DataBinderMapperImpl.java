/*
 * Turns a layout resource id plus the root view of an inflated layout into the binding object for
 * one of this module's data-bound layouts, and answers the reverse and name lookups that a data
 * binding mapper must provide. getDataBinder first converts the large R.layout id into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string to an
 * R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * binding-variable id into its name through InnerBrLookup. All three tables are static, are filled
 * once in static initializers, and are only read afterwards.
 */
package com.galrato.module.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.mine.databinding.ActivityBleCalibrationBindingImpl;
import com.galrato.module.mine.databinding.ActivityBleSetBindingImpl;
import com.galrato.module.mine.databinding.ActivityFeedbackBindingImpl;
import com.galrato.module.mine.databinding.ActivityFeedbackDetailBindingImpl;
import com.galrato.module.mine.databinding.ActivityFeedbackSceneBindingImpl;
import com.galrato.module.mine.databinding.ActivityFeedbackSceneItemBindingImpl;
import com.galrato.module.mine.databinding.ActivityHelpFeedbackBindingImpl;
import com.galrato.module.mine.databinding.ActivityMessageDetailBindingImpl;
import com.galrato.module.mine.databinding.ActivityMessagePushBindingImpl;
import com.galrato.module.mine.databinding.ActivityModifyLicenseBindingImpl;
import com.galrato.module.mine.databinding.ActivityMyBindBindingImpl;
import com.galrato.module.mine.databinding.ActivityMyMessgaeBindingImpl;
import com.galrato.module.mine.databinding.ActivityMyPersonBindingImpl;
import com.galrato.module.mine.databinding.ActivityMyVehicleBindingImpl;
import com.galrato.module.mine.databinding.ActivityProblemDetailBindingImpl;
import com.galrato.module.mine.databinding.ActivityProvinceBindingImpl;
import com.galrato.module.mine.databinding.ActivityServiceCustomerBindingImpl;
import com.galrato.module.mine.databinding.ActivityTestShareBindingImpl;
import com.galrato.module.mine.databinding.ActivityTestShareItemBindingImpl;
import com.galrato.module.mine.databinding.ActivityVehicleAuthorizeAddBindingImpl;
import com.galrato.module.mine.databinding.DialogEditAcountBindingImpl;
import com.galrato.module.mine.databinding.DialogEditAuthorizeContentBindingImpl;
import com.galrato.module.mine.databinding.DialogEditBindCertificateBindingImpl;
import com.galrato.module.mine.databinding.DialogEditBindVinBindingImpl;
import com.galrato.module.mine.databinding.DialogEditBirthdayBindingImpl;
import com.galrato.module.mine.databinding.DialogEditCodeBindingImpl;
import com.galrato.module.mine.databinding.DialogEditEmergencyBindingImpl;
import com.galrato.module.mine.databinding.DialogEditGenderBindingImpl;
import com.galrato.module.mine.databinding.DialogEditNickNameBindingImpl;
import com.galrato.module.mine.databinding.DialogEditPersonNameBindingImpl;
import com.galrato.module.mine.databinding.DialogEditPhoneBindingImpl;
import com.galrato.module.mine.databinding.DialogEditRemarksBindingImpl;
import com.galrato.module.mine.databinding.DialogEditSignatureBindingImpl;
import com.galrato.module.mine.databinding.DialogFeedbackContactBindingImpl;
import com.galrato.module.mine.databinding.DialogFeedbackContactNameBindingImpl;
import com.galrato.module.mine.databinding.DialogFeedbackDescriptionBindingImpl;
import com.galrato.module.mine.databinding.FragmentBindCarByHegeBindingImpl;
import com.galrato.module.mine.databinding.FragmentBindCarByPhoneBindingImpl;
import com.galrato.module.mine.databinding.FragmentBindCarByScanSuccessBindingImpl;
import com.galrato.module.mine.databinding.FragmentBindCarHostBindingImpl;
import com.galrato.module.mine.databinding.FragmentCommonProblemBindingImpl;
import com.galrato.module.mine.databinding.FragmentEditAvatarBindingImpl;
import com.galrato.module.mine.databinding.FragmentFeedbackBindingImpl;
import com.galrato.module.mine.databinding.FragmentFeedbackDetailBindingImpl;
import com.galrato.module.mine.databinding.FragmentFeedbackHistoryBindingImpl;
import com.galrato.module.mine.databinding.FragmentMessagePageBindingImpl;
import com.galrato.module.mine.databinding.FragmentMineBindingImpl;
import com.galrato.module.mine.databinding.FragmentMoreInfoBindingImpl;
import com.galrato.module.mine.databinding.FragmentPersonalInfoBindingImpl;
import com.galrato.module.mine.databinding.FragmentVehicleAuthorizeAddBindingImpl;
import com.galrato.module.mine.databinding.FragmentVehicleDetailBindingImpl;
import com.galrato.module.mine.databinding.FragmentVehicleHostBindingImpl;
import com.galrato.module.mine.databinding.FragmentVehicleSharesBindingImpl;
import com.galrato.module.mine.databinding.ItemCommonProblemBindingImpl;
import com.galrato.module.mine.databinding.ItemFeedbackHistoryBindingImpl;
import com.galrato.module.mine.databinding.ItemFeedbackPictureBindingImpl;
import com.galrato.module.mine.databinding.ItemFeedbackResultBindingImpl;
import com.galrato.module.mine.databinding.ItemMessageListBindingImpl;
import com.galrato.module.mine.databinding.ItemMineGarageBindingImpl;
import com.galrato.module.mine.databinding.ItemVehicleAuthorizeListBindingImpl;
import com.galrato.module.mine.databinding.LayoutMessageTabBindingImpl;
import com.galrato.module.mine.databinding.LayoutSharedUserBindingImpl;
import com.galrato.module.mine.databinding.LayoutVehicleInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every answer depends on four things agreeing for each layout: a local id constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag key in
 * InnerLayoutIdLookup. Adding, renaming or removing a layout means changing all four together. A
 * layout that is left out of INTERNAL_LAYOUT_ID_LOOKUP is not bound here, whatever constant or
 * case exists for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBINDCAR = 1;

  /**
   * Every local id is a positive number, and zero is never used as one. SparseIntArray.get returns
   * 0 for a key it does not hold, so getDataBinder can read 0 as "not a layout of this module"
   * only while no real mapping uses it.
   */
  private static final int LAYOUT_ACTIVITYBLECALIBRATION = 2;

  private static final int LAYOUT_ACTIVITYBLESET = 3;

  /**
   * The values must stay distinct because each one becomes a case label in the same switch. Two
   * constants with the same value would give duplicate case labels, which Java rejects at compile
   * time. Their numeric order does not matter to the lookups; only uniqueness and positivity do.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACKSCENE = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACKSCENEITEM = 7;

  private static final int LAYOUT_ACTIVITYHELPFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYMESSAGEPUSH = 10;

  private static final int LAYOUT_ACTIVITYMODIFYLICENSE = 11;

  private static final int LAYOUT_ACTIVITYMYBIND = 12;

  private static final int LAYOUT_ACTIVITYMYMESSGAE = 13;

  private static final int LAYOUT_ACTIVITYMYPERSON = 14;

  private static final int LAYOUT_ACTIVITYMYVEHICLE = 15;

  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 16;

  private static final int LAYOUT_ACTIVITYPROVINCE = 17;

  private static final int LAYOUT_ACTIVITYSERVICECUSTOMER = 18;

  private static final int LAYOUT_ACTIVITYTESTSHARE = 19;

  private static final int LAYOUT_ACTIVITYTESTSHAREITEM = 20;

  private static final int LAYOUT_ACTIVITYVEHICLEAUTHORIZEADD = 21;

  /**
   * The dialog layouts follow the same rule as the activity ones. Each local id here has one put
   * in the static block and one case in getDataBinder that names its binding class.
   */
  private static final int LAYOUT_DIALOGEDITACOUNT = 22;

  private static final int LAYOUT_DIALOGEDITAUTHORIZECONTENT = 23;

  private static final int LAYOUT_DIALOGEDITBINDCERTIFICATE = 24;

  private static final int LAYOUT_DIALOGEDITBINDVIN = 25;

  private static final int LAYOUT_DIALOGEDITBIRTHDAY = 26;

  private static final int LAYOUT_DIALOGEDITCODE = 27;

  private static final int LAYOUT_DIALOGEDITEMERGENCY = 28;

  private static final int LAYOUT_DIALOGEDITGENDER = 29;

  private static final int LAYOUT_DIALOGEDITNICKNAME = 30;

  private static final int LAYOUT_DIALOGEDITPERSONNAME = 31;

  private static final int LAYOUT_DIALOGEDITPHONE = 32;

  private static final int LAYOUT_DIALOGEDITREMARKS = 33;

  private static final int LAYOUT_DIALOGEDITSIGNATURE = 34;

  private static final int LAYOUT_DIALOGEDITUNBINDCERTIFICATE = 35;

  private static final int LAYOUT_DIALOGEDITUNBINDCODE = 36;

  private static final int LAYOUT_DIALOGFEEDBACKCONTACT = 37;

  private static final int LAYOUT_DIALOGFEEDBACKCONTACTNAME = 38;

  private static final int LAYOUT_DIALOGFEEDBACKDESCRIPTION = 39;

  /**
   * The fragment layouts continue the same numbering. A gap or reordering would not break
   * anything, but a value reused from another constant would stop the switch from compiling.
   */
  private static final int LAYOUT_FRAGMENTBINDCARBYHEGE = 40;

  private static final int LAYOUT_FRAGMENTBINDCARBYPHONE = 41;

  private static final int LAYOUT_FRAGMENTBINDCARBYSCANSUCCESS = 42;

  private static final int LAYOUT_FRAGMENTBINDCARHOST = 43;

  private static final int LAYOUT_FRAGMENTCOMMONPROBLEM = 44;

  private static final int LAYOUT_FRAGMENTEDITAVATAR = 45;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 46;

  private static final int LAYOUT_FRAGMENTFEEDBACKDETAIL = 47;

  private static final int LAYOUT_FRAGMENTFEEDBACKHISTORY = 48;

  private static final int LAYOUT_FRAGMENTMESSAGEPAGE = 49;

  private static final int LAYOUT_FRAGMENTMINE = 50;

  private static final int LAYOUT_FRAGMENTMOREINFO = 51;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 52;

  private static final int LAYOUT_FRAGMENTVEHICLEAUTHORIZEADD = 53;

  private static final int LAYOUT_FRAGMENTVEHICLEDETAIL = 54;

  private static final int LAYOUT_FRAGMENTVEHICLEHOST = 55;

  private static final int LAYOUT_FRAGMENTVEHICLESHARES = 56;

  /**
   * The item layouts continue the numbering. Nothing in this class treats item, fragment, dialog
   * or activity layouts differently; the prefixes only mirror the resource file names.
   */
  private static final int LAYOUT_ITEMCOMMONPROBLEM = 57;

  private static final int LAYOUT_ITEMFEEDBACKHISTORY = 58;

  private static final int LAYOUT_ITEMFEEDBACKPICTURE = 59;

  private static final int LAYOUT_ITEMFEEDBACKRESULT = 60;

  private static final int LAYOUT_ITEMMESSAGELIST = 61;

  private static final int LAYOUT_ITEMMINEGARAGE = 62;

  private static final int LAYOUT_ITEMVEHICLEAUTHORIZELIST = 63;

  private static final int LAYOUT_LAYOUTMESSAGETAB = 64;

  private static final int LAYOUT_LAYOUTSHAREDUSER = 65;

  /**
   * This is the highest local id, 66, which is also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys below.
   */
  private static final int LAYOUT_LAYOUTVEHICLEINFO = 66;

  /**
   * The constructor argument 66 is only an initial capacity; SparseIntArray grows on demand, so
   * the number of entries may differ from it. The keys are R.layout ids of this module and the
   * values are the local ids above. The array is filled once, in the static block, and only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Ids from R.layout are large and not contiguous, so this table maps each one to a small local
    // id that the switch in getDataBinder can dispatch on. Each resource id may appear only once,
    // because a second put for the same key would replace the first mapping.
    // activity_bind_car and the two unbind dialogs are the car tab's bindings (its mapper maps them).
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_calibration, LAYOUT_ACTIVITYBLECALIBRATION);
        // Each put pairs a resource id with the local id whose case in getDataBinder knows that
        // layout's tag and binding class. A put whose local id has no case would make
        // getDataBinder return null for that layout even with a correct tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_set, LAYOUT_ACTIVITYBLESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_scene, LAYOUT_ACTIVITYFEEDBACKSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_scene_item, LAYOUT_ACTIVITYFEEDBACKSCENEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_feedback, LAYOUT_ACTIVITYHELPFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_push, LAYOUT_ACTIVITYMESSAGEPUSH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_license, LAYOUT_ACTIVITYMODIFYLICENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bind, LAYOUT_ACTIVITYMYBIND);
        // The resource name activity_my_messgae is used exactly as spelled in its file. The same
        // spelling appears in the switch tag string, the binding class name and the
        // InnerLayoutIdLookup key. Renaming the resource means changing all of them at once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_messgae, LAYOUT_ACTIVITYMYMESSGAE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_person, LAYOUT_ACTIVITYMYPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_vehicle, LAYOUT_ACTIVITYMYVEHICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_detail, LAYOUT_ACTIVITYPROBLEMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_province, LAYOUT_ACTIVITYPROVINCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_customer, LAYOUT_ACTIVITYSERVICECUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_share, LAYOUT_ACTIVITYTESTSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_share_item, LAYOUT_ACTIVITYTESTSHAREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_authorize_add, LAYOUT_ACTIVITYVEHICLEAUTHORIZEADD);
        // The resource name dialog_edit_acount is used exactly as spelled, and the same spelling
        // recurs in its tag string and binding class name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_acount, LAYOUT_DIALOGEDITACOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_authorize_content, LAYOUT_DIALOGEDITAUTHORIZECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_bind_certificate, LAYOUT_DIALOGEDITBINDCERTIFICATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_bind_vin, LAYOUT_DIALOGEDITBINDVIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_birthday, LAYOUT_DIALOGEDITBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_code, LAYOUT_DIALOGEDITCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_emergency, LAYOUT_DIALOGEDITEMERGENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_gender, LAYOUT_DIALOGEDITGENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_nick_name, LAYOUT_DIALOGEDITNICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_person_name, LAYOUT_DIALOGEDITPERSONNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_phone, LAYOUT_DIALOGEDITPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_remarks, LAYOUT_DIALOGEDITREMARKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_signature, LAYOUT_DIALOGEDITSIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_contact, LAYOUT_DIALOGFEEDBACKCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_contact_name, LAYOUT_DIALOGFEEDBACKCONTACTNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback_description, LAYOUT_DIALOGFEEDBACKDESCRIPTION);
        // The resource name fragment_bind_car_by_hege must match its tag string
        // "layout/fragment_bind_car_by_hege_0" and the class FragmentBindCarByHegeBindingImpl used
        // in its case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_by_hege, LAYOUT_FRAGMENTBINDCARBYHEGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_by_phone, LAYOUT_FRAGMENTBINDCARBYPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_by_scan_success, LAYOUT_FRAGMENTBINDCARBYSCANSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_car_host, LAYOUT_FRAGMENTBINDCARHOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_problem, LAYOUT_FRAGMENTCOMMONPROBLEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_avatar, LAYOUT_FRAGMENTEDITAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_detail, LAYOUT_FRAGMENTFEEDBACKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_history, LAYOUT_FRAGMENTFEEDBACKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_page, LAYOUT_FRAGMENTMESSAGEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_info, LAYOUT_FRAGMENTMOREINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_authorize_add, LAYOUT_FRAGMENTVEHICLEAUTHORIZEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_detail, LAYOUT_FRAGMENTVEHICLEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_host, LAYOUT_FRAGMENTVEHICLEHOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_shares, LAYOUT_FRAGMENTVEHICLESHARES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_problem, LAYOUT_ITEMCOMMONPROBLEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_history, LAYOUT_ITEMFEEDBACKHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_picture, LAYOUT_ITEMFEEDBACKPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_result, LAYOUT_ITEMFEEDBACKRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_garage, LAYOUT_ITEMMINEGARAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_authorize_list, LAYOUT_ITEMVEHICLEAUTHORIZELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_tab, LAYOUT_LAYOUTMESSAGETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shared_user, LAYOUT_LAYOUTSHAREDUSER);
        // This is the last mapping. A layout added after it needs a new unique local id, a case in
        // the single-view getDataBinder and a key in InnerLayoutIdLookup. Without the case, the
        // lookup succeeds but the switch falls through and the method returns null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_info, LAYOUT_LAYOUTVEHICLEINFO);
  }

  /**
   * Resolves the binding for a layout whose root is a single view. The method returns null when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, which lets a caller consulting several mappers
   * try another one. For a known layout it either returns a new binding instance or throws, and it
   * never returns null in that case. For example, R.layout.fragment_mine maps to 50, and a tag of
   * "layout/fragment_mine_0" yields a new FragmentMineBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so any resource id from another module,
    // or an id this module does not bind, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are local ids of this module. The zero from a missed lookup skips
    // straight to the null return at the end without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is the view's plain Object tag from View.getTag(), not a keyed tag. Code elsewhere
      // that calls setTag(Object) on this root view replaces the value checked below, and binding
      // that view then throws.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException instead of returning
      // null. Returning null here would let a caller move on as if the layout belonged to no
      // mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks that the tag names the same layout as layoutId before constructing
      // anything. This keeps a binding class from being built over a view tree inflated from a
      // different layout.
      switch(localizedLayoutId) {
        // All cases share one shape. If the tag equals the one expected string, a new binding is
        // built from bindingComponent and the view; otherwise an IllegalArgumentException is
        // thrown. A new instance is created on every call, and nothing is cached.
        case  LAYOUT_ACTIVITYBLECALIBRATION: {
          // Calling equals on the literal means a tag that is not a String, such as an Integer,
          // never matches and reaches the throw. The comparison is exact and case-sensitive.
          if ("layout/activity_ble_calibration_0".equals(tag)) {
            return new ActivityBleCalibrationBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag. For example, a view tagged "layout/ble_other"
          // passed with R.layout.activity_ble_calibration produces "The tag for
          // activity_ble_calibration is invalid. Received: layout/ble_other".
          throw new IllegalArgumentException("The tag for activity_ble_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLESET: {
          if ("layout/activity_ble_set_0".equals(tag)) {
            return new ActivityBleSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // Detail and list layouts with similar names, such as activity_feedback and
        // activity_feedback_detail, have separate tag strings. A view from one never satisfies the
        // other's case.
        case  LAYOUT_ACTIVITYFEEDBACKDETAIL: {
          if ("layout/activity_feedback_detail_0".equals(tag)) {
            return new ActivityFeedbackDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKSCENE: {
          if ("layout/activity_feedback_scene_0".equals(tag)) {
            return new ActivityFeedbackSceneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKSCENEITEM: {
          if ("layout/activity_feedback_scene_item_0".equals(tag)) {
            return new ActivityFeedbackSceneItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_scene_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPFEEDBACK: {
          if ("layout/activity_help_feedback_0".equals(tag)) {
            return new ActivityHelpFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEPUSH: {
          if ("layout/activity_message_push_0".equals(tag)) {
            return new ActivityMessagePushBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYLICENSE: {
          if ("layout/activity_modify_license_0".equals(tag)) {
            return new ActivityModifyLicenseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBIND: {
          if ("layout/activity_my_bind_0".equals(tag)) {
            return new ActivityMyBindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bind is invalid. Received: " + tag);
        }
        // The tag string here must keep the same spelling as the resource and the
        // InnerLayoutIdLookup key, "layout/activity_my_messgae_0". A differently spelled tag takes
        // the throw below.
        case  LAYOUT_ACTIVITYMYMESSGAE: {
          if ("layout/activity_my_messgae_0".equals(tag)) {
            return new ActivityMyMessgaeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_messgae is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPERSON: {
          if ("layout/activity_my_person_0".equals(tag)) {
            return new ActivityMyPersonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVEHICLE: {
          if ("layout/activity_my_vehicle_0".equals(tag)) {
            return new ActivityMyVehicleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMDETAIL: {
          if ("layout/activity_problem_detail_0".equals(tag)) {
            return new ActivityProblemDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVINCE: {
          if ("layout/activity_province_0".equals(tag)) {
            return new ActivityProvinceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_province is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICECUSTOMER: {
          if ("layout/activity_service_customer_0".equals(tag)) {
            return new ActivityServiceCustomerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSHARE: {
          if ("layout/activity_test_share_0".equals(tag)) {
            return new ActivityTestShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSHAREITEM: {
          if ("layout/activity_test_share_item_0".equals(tag)) {
            return new ActivityTestShareItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_share_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEAUTHORIZEADD: {
          if ("layout/activity_vehicle_authorize_add_0".equals(tag)) {
            return new ActivityVehicleAuthorizeAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_authorize_add is invalid. Received: " + tag);
        }
        // The tag string and class name keep the resource's own spelling, dialog_edit_acount.
        case  LAYOUT_DIALOGEDITACOUNT: {
          if ("layout/dialog_edit_acount_0".equals(tag)) {
            return new DialogEditAcountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_acount is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITAUTHORIZECONTENT: {
          if ("layout/dialog_edit_authorize_content_0".equals(tag)) {
            return new DialogEditAuthorizeContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_authorize_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITBINDCERTIFICATE: {
          if ("layout/dialog_edit_bind_certificate_0".equals(tag)) {
            return new DialogEditBindCertificateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_bind_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITBINDVIN: {
          if ("layout/dialog_edit_bind_vin_0".equals(tag)) {
            return new DialogEditBindVinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_bind_vin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITBIRTHDAY: {
          if ("layout/dialog_edit_birthday_0".equals(tag)) {
            return new DialogEditBirthdayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCODE: {
          if ("layout/dialog_edit_code_0".equals(tag)) {
            return new DialogEditCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITEMERGENCY: {
          if ("layout/dialog_edit_emergency_0".equals(tag)) {
            return new DialogEditEmergencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_emergency is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITGENDER: {
          if ("layout/dialog_edit_gender_0".equals(tag)) {
            return new DialogEditGenderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITNICKNAME: {
          if ("layout/dialog_edit_nick_name_0".equals(tag)) {
            return new DialogEditNickNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPERSONNAME: {
          if ("layout/dialog_edit_person_name_0".equals(tag)) {
            return new DialogEditPersonNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_person_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPHONE: {
          if ("layout/dialog_edit_phone_0".equals(tag)) {
            return new DialogEditPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITREMARKS: {
          if ("layout/dialog_edit_remarks_0".equals(tag)) {
            return new DialogEditRemarksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_remarks is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSIGNATURE: {
          if ("layout/dialog_edit_signature_0".equals(tag)) {
            return new DialogEditSignatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKCONTACT: {
          if ("layout/dialog_feedback_contact_0".equals(tag)) {
            return new DialogFeedbackContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKCONTACTNAME: {
          if ("layout/dialog_feedback_contact_name_0".equals(tag)) {
            return new DialogFeedbackContactNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_contact_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKDESCRIPTION: {
          if ("layout/dialog_feedback_description_0".equals(tag)) {
            return new DialogFeedbackDescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDCARBYHEGE: {
          if ("layout/fragment_bind_car_by_hege_0".equals(tag)) {
            return new FragmentBindCarByHegeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_car_by_hege is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDCARBYPHONE: {
          if ("layout/fragment_bind_car_by_phone_0".equals(tag)) {
            return new FragmentBindCarByPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_car_by_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDCARBYSCANSUCCESS: {
          if ("layout/fragment_bind_car_by_scan_success_0".equals(tag)) {
            return new FragmentBindCarByScanSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_car_by_scan_success is invalid. Received: " + tag);
        }
        // The host layout for the car-binding fragments is a separate layout with its own tag and
        // binding class. Binding it does not construct the by-hege, by-phone or scan-success
        // bindings.
        case  LAYOUT_FRAGMENTBINDCARHOST: {
          if ("layout/fragment_bind_car_host_0".equals(tag)) {
            return new FragmentBindCarHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_car_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONPROBLEM: {
          if ("layout/fragment_common_problem_0".equals(tag)) {
            return new FragmentCommonProblemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITAVATAR: {
          if ("layout/fragment_edit_avatar_0".equals(tag)) {
            return new FragmentEditAvatarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKDETAIL: {
          if ("layout/fragment_feedback_detail_0".equals(tag)) {
            return new FragmentFeedbackDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKHISTORY: {
          if ("layout/fragment_feedback_history_0".equals(tag)) {
            return new FragmentFeedbackHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEPAGE: {
          if ("layout/fragment_message_page_0".equals(tag)) {
            return new FragmentMessagePageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_page is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.fragment_mine becomes local id 50 through the table. A
        // tag of "layout/fragment_mine_0" returns a FragmentMineBindingImpl, while the tag
        // "layout/item_mine_garage_0" throws with that text after "Received: ".
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREINFO: {
          if ("layout/fragment_more_info_0".equals(tag)) {
            return new FragmentMoreInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFO: {
          if ("layout/fragment_personal_info_0".equals(tag)) {
            return new FragmentPersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEAUTHORIZEADD: {
          if ("layout/fragment_vehicle_authorize_add_0".equals(tag)) {
            return new FragmentVehicleAuthorizeAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_authorize_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEDETAIL: {
          if ("layout/fragment_vehicle_detail_0".equals(tag)) {
            return new FragmentVehicleDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEHOST: {
          if ("layout/fragment_vehicle_host_0".equals(tag)) {
            return new FragmentVehicleHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLESHARES: {
          if ("layout/fragment_vehicle_shares_0".equals(tag)) {
            return new FragmentVehicleSharesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_shares is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONPROBLEM: {
          if ("layout/item_common_problem_0".equals(tag)) {
            return new ItemCommonProblemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKHISTORY: {
          if ("layout/item_feedback_history_0".equals(tag)) {
            return new ItemFeedbackHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKPICTURE: {
          if ("layout/item_feedback_picture_0".equals(tag)) {
            return new ItemFeedbackPictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKRESULT: {
          if ("layout/item_feedback_result_0".equals(tag)) {
            return new ItemFeedbackResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGELIST: {
          if ("layout/item_message_list_0".equals(tag)) {
            return new ItemMessageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
        }
        // item_mine_garage is a separate layout from fragment_mine, with its own local id of 62.
        // The shared word in their names does not let one satisfy the other's tag check.
        case  LAYOUT_ITEMMINEGARAGE: {
          if ("layout/item_mine_garage_0".equals(tag)) {
            return new ItemMineGarageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_garage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEAUTHORIZELIST: {
          if ("layout/item_vehicle_authorize_list_0".equals(tag)) {
            return new ItemVehicleAuthorizeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_authorize_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMESSAGETAB: {
          if ("layout/layout_message_tab_0".equals(tag)) {
            return new LayoutMessageTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_message_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREDUSER: {
          if ("layout/layout_shared_user_0".equals(tag)) {
            return new LayoutSharedUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_shared_user is invalid. Received: " + tag);
        }
        // This is the last case. A local id present in the table but absent from this switch would
        // fall out of the switch and reach the null return below.
        case  LAYOUT_LAYOUTVEHICLEINFO: {
          if ("layout/layout_vehicle_info_0".equals(tag)) {
            return new LayoutVehicleInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_vehicle_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not one of this module's mapped layouts, or when a mapped
    // local id has no case.
    return null;
  }

  /**
   * This overload serves layouts that are bound over several root views, with the first view's tag
   * identifying the layout. Its switch has no cases, so for a mapped layoutId it either throws on
   * an untagged first view or returns null. For any other layoutId it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or zero-length array returns null before any lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view overload. An unknown resource id gives 0 and
    // leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the remaining views are not read by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Like the single-view overload, a mapped layout with an untagged first view is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every local id falls through. After the tag check, the method
      // reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    // This result is also the return for unmapped resource ids and for empty input.
    return null;
  }

  /**
   * This is the inverse of the tag check in getDataBinder. It maps a root view's tag string to the
   * R.layout id of the layout that carries it, using 0 to mean unknown. For example,
   * "layout/fragment_mine_0" returns R.layout.fragment_mine, while "layout/unknown_0" or null
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, matching the value used for any other unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The lookup is exact, so a tag that differs only
    // in case or suffix is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly when it is null would throw
    // a NullPointerException during the int conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name, for example 10 into "viewModel" and 0 into
   * "_all". An id outside 0 to 10 is not in the table, and SparseArray.get returns null for it, so
   * the method can return null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The string comes straight from InnerBrLookup with no default, so callers must handle null
    // for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this module relies on, in a fixed order: the androidx base adapters
   * mapper first, then com.galrato.basemodule's mapper. Each call builds a new list and new mapper
   * instances, so callers that need them repeatedly should keep the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below. The list is an ArrayList, so a caller can
    // still add to or remove from the returned copy.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the library's own mapper for its base adapters, named by fully qualified class
    // because it shares the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper of the com.galrato.basemodule package, also named by its full class name
    // to avoid clashing with this class's simple name.
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. The ids run contiguously from 0 to 10,
   * and each id has exactly one name.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 11 equals the number of entries, ids 0 through 10. The array is filled once
     * when the class is initialized and only read afterwards.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 maps to "_all". Names are returned verbatim, so whatever uses these strings receives
      // exactly this text.
      sKeys.put(0, "_all");
      // Names are case-sensitive strings. "BindCarHostFragment" at id 1 and "fragment" at id 4 are
      // different entries with different ids.
      sKeys.put(1, "BindCarHostFragment");
      sKeys.put(2, "activity");
      sKeys.put(3, "eventListener");
      sKeys.put(4, "fragment");
      sKeys.put(5, "item");
      // "provinceActivity" and "provinceViewModel" are their own entries at ids 6 and 7. They are
      // separate from the general "activity" at 2 and "viewModel" at 10.
      sKeys.put(6, "provinceActivity");
      sKeys.put(7, "provinceViewModel");
      sKeys.put(8, "unreadCount");
      // "viewMode" at id 9 and "viewModel" at id 10 are separate names. convertBrIdToString
      // returns whichever one the id selects, with no normalisation between them.
      sKeys.put(9, "viewMode");
      sKeys.put(10, "viewModel");
    }

    /**
     * The private constructor leaves the static sKeys table as the only way to use this class.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. Its keys are the same tag strings that the
   * single-view getDataBinder compares against. A tag added or renamed in one place must be
   * changed in the other, or the two directions disagree.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 66 is a sizing hint for the HashMap, not a limit on the number of entries.
     * The map is filled in the static block when the class is first initialized and only read
     * afterwards.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Values use the fully qualified com.galrato.module.mine.R, the same class the unqualified R
      // in the outer static block resolves to from this package. Each key pairs with the resource
      // id that INTERNAL_LAYOUT_ID_LOOKUP maps for the same layout.
      sKeys.put("layout/activity_ble_calibration_0", com.galrato.module.mine.R.layout.activity_ble_calibration);
      sKeys.put("layout/activity_ble_set_0", com.galrato.module.mine.R.layout.activity_ble_set);
      sKeys.put("layout/activity_feedback_0", com.galrato.module.mine.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_detail_0", com.galrato.module.mine.R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_feedback_scene_0", com.galrato.module.mine.R.layout.activity_feedback_scene);
      sKeys.put("layout/activity_feedback_scene_item_0", com.galrato.module.mine.R.layout.activity_feedback_scene_item);
      sKeys.put("layout/activity_help_feedback_0", com.galrato.module.mine.R.layout.activity_help_feedback);
      sKeys.put("layout/activity_message_detail_0", com.galrato.module.mine.R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_push_0", com.galrato.module.mine.R.layout.activity_message_push);
      sKeys.put("layout/activity_modify_license_0", com.galrato.module.mine.R.layout.activity_modify_license);
      sKeys.put("layout/activity_my_bind_0", com.galrato.module.mine.R.layout.activity_my_bind);
      // The key keeps the resource's spelling, "layout/activity_my_messgae_0", so getLayoutId
      // finds it only for a tag spelled that way.
      sKeys.put("layout/activity_my_messgae_0", com.galrato.module.mine.R.layout.activity_my_messgae);
      sKeys.put("layout/activity_my_person_0", com.galrato.module.mine.R.layout.activity_my_person);
      sKeys.put("layout/activity_my_vehicle_0", com.galrato.module.mine.R.layout.activity_my_vehicle);
      sKeys.put("layout/activity_problem_detail_0", com.galrato.module.mine.R.layout.activity_problem_detail);
      sKeys.put("layout/activity_province_0", com.galrato.module.mine.R.layout.activity_province);
      sKeys.put("layout/activity_service_customer_0", com.galrato.module.mine.R.layout.activity_service_customer);
      sKeys.put("layout/activity_test_share_0", com.galrato.module.mine.R.layout.activity_test_share);
      sKeys.put("layout/activity_test_share_item_0", com.galrato.module.mine.R.layout.activity_test_share_item);
      sKeys.put("layout/activity_vehicle_authorize_add_0", com.galrato.module.mine.R.layout.activity_vehicle_authorize_add);
      sKeys.put("layout/dialog_edit_acount_0", com.galrato.module.mine.R.layout.dialog_edit_acount);
      sKeys.put("layout/dialog_edit_authorize_content_0", com.galrato.module.mine.R.layout.dialog_edit_authorize_content);
      sKeys.put("layout/dialog_edit_bind_certificate_0", com.galrato.module.mine.R.layout.dialog_edit_bind_certificate);
      sKeys.put("layout/dialog_edit_bind_vin_0", com.galrato.module.mine.R.layout.dialog_edit_bind_vin);
      sKeys.put("layout/dialog_edit_birthday_0", com.galrato.module.mine.R.layout.dialog_edit_birthday);
      sKeys.put("layout/dialog_edit_code_0", com.galrato.module.mine.R.layout.dialog_edit_code);
      sKeys.put("layout/dialog_edit_emergency_0", com.galrato.module.mine.R.layout.dialog_edit_emergency);
      sKeys.put("layout/dialog_edit_gender_0", com.galrato.module.mine.R.layout.dialog_edit_gender);
      sKeys.put("layout/dialog_edit_nick_name_0", com.galrato.module.mine.R.layout.dialog_edit_nick_name);
      sKeys.put("layout/dialog_edit_person_name_0", com.galrato.module.mine.R.layout.dialog_edit_person_name);
      sKeys.put("layout/dialog_edit_phone_0", com.galrato.module.mine.R.layout.dialog_edit_phone);
      sKeys.put("layout/dialog_edit_remarks_0", com.galrato.module.mine.R.layout.dialog_edit_remarks);
      sKeys.put("layout/dialog_edit_signature_0", com.galrato.module.mine.R.layout.dialog_edit_signature);
      sKeys.put("layout/dialog_feedback_contact_0", com.galrato.module.mine.R.layout.dialog_feedback_contact);
      sKeys.put("layout/dialog_feedback_contact_name_0", com.galrato.module.mine.R.layout.dialog_feedback_contact_name);
      sKeys.put("layout/dialog_feedback_description_0", com.galrato.module.mine.R.layout.dialog_feedback_description);
      sKeys.put("layout/fragment_bind_car_by_hege_0", com.galrato.module.mine.R.layout.fragment_bind_car_by_hege);
      sKeys.put("layout/fragment_bind_car_by_phone_0", com.galrato.module.mine.R.layout.fragment_bind_car_by_phone);
      sKeys.put("layout/fragment_bind_car_by_scan_success_0", com.galrato.module.mine.R.layout.fragment_bind_car_by_scan_success);
      sKeys.put("layout/fragment_bind_car_host_0", com.galrato.module.mine.R.layout.fragment_bind_car_host);
      sKeys.put("layout/fragment_common_problem_0", com.galrato.module.mine.R.layout.fragment_common_problem);
      sKeys.put("layout/fragment_edit_avatar_0", com.galrato.module.mine.R.layout.fragment_edit_avatar);
      sKeys.put("layout/fragment_feedback_0", com.galrato.module.mine.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_detail_0", com.galrato.module.mine.R.layout.fragment_feedback_detail);
      sKeys.put("layout/fragment_feedback_history_0", com.galrato.module.mine.R.layout.fragment_feedback_history);
      sKeys.put("layout/fragment_message_page_0", com.galrato.module.mine.R.layout.fragment_message_page);
      // Worked case: getLayoutId("layout/fragment_mine_0") returns R.layout.fragment_mine. Passing
      // that id back into INTERNAL_LAYOUT_ID_LOOKUP gives local id 50, the case that builds
      // FragmentMineBindingImpl.
      sKeys.put("layout/fragment_mine_0", com.galrato.module.mine.R.layout.fragment_mine);
      sKeys.put("layout/fragment_more_info_0", com.galrato.module.mine.R.layout.fragment_more_info);
      sKeys.put("layout/fragment_personal_info_0", com.galrato.module.mine.R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_vehicle_authorize_add_0", com.galrato.module.mine.R.layout.fragment_vehicle_authorize_add);
      sKeys.put("layout/fragment_vehicle_detail_0", com.galrato.module.mine.R.layout.fragment_vehicle_detail);
      sKeys.put("layout/fragment_vehicle_host_0", com.galrato.module.mine.R.layout.fragment_vehicle_host);
      sKeys.put("layout/fragment_vehicle_shares_0", com.galrato.module.mine.R.layout.fragment_vehicle_shares);
      sKeys.put("layout/item_common_problem_0", com.galrato.module.mine.R.layout.item_common_problem);
      sKeys.put("layout/item_feedback_history_0", com.galrato.module.mine.R.layout.item_feedback_history);
      sKeys.put("layout/item_feedback_picture_0", com.galrato.module.mine.R.layout.item_feedback_picture);
      sKeys.put("layout/item_feedback_result_0", com.galrato.module.mine.R.layout.item_feedback_result);
      sKeys.put("layout/item_message_list_0", com.galrato.module.mine.R.layout.item_message_list);
      sKeys.put("layout/item_mine_garage_0", com.galrato.module.mine.R.layout.item_mine_garage);
      sKeys.put("layout/item_vehicle_authorize_list_0", com.galrato.module.mine.R.layout.item_vehicle_authorize_list);
      sKeys.put("layout/layout_message_tab_0", com.galrato.module.mine.R.layout.layout_message_tab);
      sKeys.put("layout/layout_shared_user_0", com.galrato.module.mine.R.layout.layout_shared_user);
      // This is the last tag entry. Any layout added to INTERNAL_LAYOUT_ID_LOOKUP and to the
      // switch needs a matching key here, so that getLayoutId can also resolve its tag.
      sKeys.put("layout/layout_vehicle_info_0", com.galrato.module.mine.R.layout.layout_vehicle_info);
    }

    /**
     * The private constructor leaves the static sKeys map as the only way to use this class.
     */
    private InnerLayoutIdLookup() {}
  }
}
