/*
 * Turns a layout resource id plus a root view into the matching binding object for the 79
 * data-bound layouts of this module, and also maps tag strings and variable indices back to ids
 * and names. A call first runs the resource id through the static SparseIntArray to get a small
 * local index from 1 to 79, then the switch picks the case for that index. In that case the root
 * view's tag must equal one exact "layout/<name>_0" literal before the binding is constructed.
 * getLayoutId works the other way, from such a tag string to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable index into its name through
 * InnerBrLookup. Ids or tags not known here give null or 0, and collectDependencies returns three
 * further mappers that can resolve those.
 */
package com.galrato.module.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrato.module.service.databinding.ActivityAdvertisementBindingImpl;
import com.galrato.module.service.databinding.ActivityAnalysisBindingImpl;
import com.galrato.module.service.databinding.ActivityApaControlBindingImpl;
import com.galrato.module.service.databinding.ActivityChargingCostBindingImpl;
import com.galrato.module.service.databinding.ActivityChargingHistoryBindingImpl;
import com.galrato.module.service.databinding.ActivityChargingManagerBindingImpl;
import com.galrato.module.service.databinding.ActivityDriverAddDriverBindingImpl;
import com.galrato.module.service.databinding.ActivityDriverGroupBindingImpl;
import com.galrato.module.service.databinding.ActivityDriverManagerBindingImpl;
import com.galrato.module.service.databinding.ActivityEcologyActivateBindingImpl;
import com.galrato.module.service.databinding.ActivityFenceListBindingImpl;
import com.galrato.module.service.databinding.ActivityFlowServiceBindingImpl;
import com.galrato.module.service.databinding.ActivityItinerarySummarBindingImpl;
import com.galrato.module.service.databinding.ActivityItinerarySummarDetailBindingImpl;
import com.galrato.module.service.databinding.ActivityMyTrackBindingImpl;
import com.galrato.module.service.databinding.ActivityMyVehicleOtaActivity300NBindingImpl;
import com.galrato.module.service.databinding.ActivityParkingAssistBindingImpl;
import com.galrato.module.service.databinding.ActivityPdfFirstBindingImpl;
import com.galrato.module.service.databinding.ActivityPolicyLinkBindingImpl;
import com.galrato.module.service.databinding.ActivityQlyBindingImpl;
import com.galrato.module.service.databinding.ActivityRepairBindingImpl;
import com.galrato.module.service.databinding.ActivityRpaControlBindingImpl;
import com.galrato.module.service.databinding.ActivityRpaStartBindingImpl;
import com.galrato.module.service.databinding.ActivityServiceBindingImpl;
import com.galrato.module.service.databinding.ActivityVehicleCheckBindingImpl;
import com.galrato.module.service.databinding.ActivityVehicleOtaBindingImpl;
import com.galrato.module.service.databinding.DialogFenceWeekBindingImpl;
import com.galrato.module.service.databinding.DialogOtaDownloadBindingImpl;
import com.galrato.module.service.databinding.DialogTrafficDescriptionBindingImpl;
import com.galrato.module.service.databinding.DialogTrafficLimitBindingImpl;
import com.galrato.module.service.databinding.DialogVehicleSelectBindingImpl;
import com.galrato.module.service.databinding.FragmentAddFenceBindingImpl;
import com.galrato.module.service.databinding.FragmentAddFenceToDoBindingImpl;
import com.galrato.module.service.databinding.FragmentAddSceneBindingImpl;
import com.galrato.module.service.databinding.FragmentAnalysisDayBindingImpl;
import com.galrato.module.service.databinding.FragmentAnalysisMonthBindingImpl;
import com.galrato.module.service.databinding.FragmentApaControlBindingImpl;
import com.galrato.module.service.databinding.FragmentApaMessageBindingImpl;
import com.galrato.module.service.databinding.FragmentApaVehicleRealBindingImpl;
import com.galrato.module.service.databinding.FragmentChargingHistoryListBindingImpl;
import com.galrato.module.service.databinding.FragmentChargingPageBindingImpl;
import com.galrato.module.service.databinding.FragmentCurVersionBindingImpl;
import com.galrato.module.service.databinding.FragmentDriverEditGroupBindingImpl;
import com.galrato.module.service.databinding.FragmentDriverGroupBindingImpl;
import com.galrato.module.service.databinding.FragmentDriverNewGroupBindingImpl;
import com.galrato.module.service.databinding.FragmentEditFenceAddressBindingImpl;
import com.galrato.module.service.databinding.FragmentEditFenceBindingImpl;
import com.galrato.module.service.databinding.FragmentEditFenceConditionBindingImpl;
import com.galrato.module.service.databinding.FragmentEditFencePhoneBindingImpl;
import com.galrato.module.service.databinding.FragmentFenceListBindingImpl;
import com.galrato.module.service.databinding.FragmentItinerarySummarBindingImpl;
import com.galrato.module.service.databinding.FragmentItinerarySummarDetailBindingImpl;
import com.galrato.module.service.databinding.FragmentNewVersionBindingImpl;
import com.galrato.module.service.databinding.FragmentNewVersionFragment300NBindingImpl;
import com.galrato.module.service.databinding.FragmentOtaSetBindingImpl;
import com.galrato.module.service.databinding.FragmentRpaConnectBindingImpl;
import com.galrato.module.service.databinding.FragmentRpaControlBindingImpl;
import com.galrato.module.service.databinding.FragmentRpaControlTestBindingImpl;
import com.galrato.module.service.databinding.FragmentServiceBindingImpl;
import com.galrato.module.service.databinding.FragmentSetFenceAddressBindingImpl;
import com.galrato.module.service.databinding.FragmentSetFencePhoneBindingImpl;
import com.galrato.module.service.databinding.FragmentTrackDetailBindingImpl;
import com.galrato.module.service.databinding.FragmentTrackListBindingImpl;
import com.galrato.module.service.databinding.FragmentTrackMoveBindingImpl;
import com.galrato.module.service.databinding.FragmentTrackPageBindingImpl;
import com.galrato.module.service.databinding.FragmentTrackReportBindingImpl;
import com.galrato.module.service.databinding.FragmentVehicleOtaBindingImpl;
import com.galrato.module.service.databinding.FragmentVehicleOtaFragment300NBindingImpl;
import com.galrato.module.service.databinding.ItemFenceListBindingImpl;
import com.galrato.module.service.databinding.ItemSbmessageListBindingImpl;
import com.galrato.module.service.databinding.ItemServiceAdBindingImpl;
import com.galrato.module.service.databinding.ItemServiceListBindingImpl;
import com.galrato.module.service.databinding.ItemTrackListBindingImpl;
import com.galrato.module.service.databinding.ItemTrackListNotEditBindingImpl;
import com.galrato.module.service.databinding.ItemVehicleCheckErrorListBindingImpl;
import com.galrato.module.service.databinding.ItemVehicleCheckingListBindingImpl;
import com.galrato.module.service.databinding.LayoutAnalysisTabItemBindingImpl;
import com.galrato.module.service.databinding.LayoutFenceMineBindingImpl;
import com.galrato.module.service.databinding.LayoutFenceRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields; all lookups read static tables that are filled once when the class is
 * initialised, so any number of instances share the same data and cost nothing to create. The four
 * overridden methods are independent of each other and need no call order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 79 in the same order as the layout names. 0 is never used as an
   * index because SparseIntArray.get returns 0 for a missing key, and the dispatch methods treat 0
   * as "not a layout of this module". Adding a layout takes four matching edits: a new constant, a
   * put in the static block, a switch case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADVERTISEMENT = 1;

  private static final int LAYOUT_ACTIVITYANALYSIS = 2;

  private static final int LAYOUT_ACTIVITYAPACONTROL = 3;

  private static final int LAYOUT_ACTIVITYCHARGINGCOST = 4;

  private static final int LAYOUT_ACTIVITYCHARGINGHISTORY = 5;

  private static final int LAYOUT_ACTIVITYCHARGINGMANAGER = 6;

  private static final int LAYOUT_ACTIVITYDRIVERADDDRIVER = 7;

  private static final int LAYOUT_ACTIVITYDRIVERGROUP = 8;

  private static final int LAYOUT_ACTIVITYDRIVERMANAGER = 9;

  private static final int LAYOUT_ACTIVITYECOLOGYACTIVATE = 10;

  private static final int LAYOUT_ACTIVITYFENCELIST = 11;

  private static final int LAYOUT_ACTIVITYFLOWSERVICE = 12;

  private static final int LAYOUT_ACTIVITYITINERARYSUMMAR = 13;

  private static final int LAYOUT_ACTIVITYITINERARYSUMMARDETAIL = 14;

  private static final int LAYOUT_ACTIVITYMYTRACK = 15;

  /**
   * The digits and letter in this name come straight from the layout name
   * activity_my_vehicle_ota_activity300_n, with underscores removed and letters upper-cased like
   * every other constant here.
   */
  private static final int LAYOUT_ACTIVITYMYVEHICLEOTAACTIVITY300N = 16;

  private static final int LAYOUT_ACTIVITYPARKINGASSIST = 17;

  private static final int LAYOUT_ACTIVITYPDFFIRST = 18;

  private static final int LAYOUT_ACTIVITYPOLICYLINK = 19;

  private static final int LAYOUT_ACTIVITYQLY = 20;

  private static final int LAYOUT_ACTIVITYREPAIR = 21;

  private static final int LAYOUT_ACTIVITYRPACONTROL = 22;

  private static final int LAYOUT_ACTIVITYRPASTART = 23;

  private static final int LAYOUT_ACTIVITYSERVICE = 24;

  private static final int LAYOUT_ACTIVITYVEHICLECHECK = 25;

  private static final int LAYOUT_ACTIVITYVEHICLEOTA = 26;

  /**
   * Dialog layouts continue the same numbering with no gap, so the index alone does not show what
   * kind of screen a layout belongs to; only the constant name does.
   */
  private static final int LAYOUT_DIALOGFENCEWEEK = 27;

  private static final int LAYOUT_DIALOGOTADOWNLOAD = 28;

  private static final int LAYOUT_DIALOGTRAFFICDESCRIPTION = 29;

  private static final int LAYOUT_DIALOGTRAFFICLIMIT = 30;

  private static final int LAYOUT_DIALOGVEHICLESELECT = 31;

  /**
   * Fragment layouts take indices 32 to 68; the number order follows the layout names
   * alphabetically within each prefix group, not any runtime order.
   */
  private static final int LAYOUT_FRAGMENTADDFENCE = 32;

  private static final int LAYOUT_FRAGMENTADDFENCETODO = 33;

  private static final int LAYOUT_FRAGMENTADDSCENE = 34;

  private static final int LAYOUT_FRAGMENTANALYSISDAY = 35;

  private static final int LAYOUT_FRAGMENTANALYSISMONTH = 36;

  private static final int LAYOUT_FRAGMENTAPACONTROL = 37;

  private static final int LAYOUT_FRAGMENTAPAMESSAGE = 38;

  private static final int LAYOUT_FRAGMENTAPAVEHICLEREAL = 39;

  private static final int LAYOUT_FRAGMENTCHARGINGHISTORYLIST = 40;

  private static final int LAYOUT_FRAGMENTCHARGINGPAGE = 41;

  private static final int LAYOUT_FRAGMENTCURVERSION = 42;

  private static final int LAYOUT_FRAGMENTDRIVEREDITGROUP = 43;

  private static final int LAYOUT_FRAGMENTDRIVERGROUP = 44;

  private static final int LAYOUT_FRAGMENTDRIVERNEWGROUP = 45;

  private static final int LAYOUT_FRAGMENTEDITFENCE = 46;

  private static final int LAYOUT_FRAGMENTEDITFENCEADDRESS = 47;

  private static final int LAYOUT_FRAGMENTEDITFENCECONDITION = 48;

  private static final int LAYOUT_FRAGMENTEDITFENCEPHONE = 49;

  private static final int LAYOUT_FRAGMENTFENCELIST = 50;

  private static final int LAYOUT_FRAGMENTITINERARYSUMMAR = 51;

  private static final int LAYOUT_FRAGMENTITINERARYSUMMARDETAIL = 52;

  private static final int LAYOUT_FRAGMENTNEWVERSION = 53;

  private static final int LAYOUT_FRAGMENTNEWVERSIONFRAGMENT300N = 54;

  private static final int LAYOUT_FRAGMENTOTASET = 55;

  private static final int LAYOUT_FRAGMENTRPACONNECT = 56;

  private static final int LAYOUT_FRAGMENTRPACONTROL = 57;

  private static final int LAYOUT_FRAGMENTRPACONTROLTEST = 58;

  private static final int LAYOUT_FRAGMENTSERVICE = 59;

  private static final int LAYOUT_FRAGMENTSETFENCEADDRESS = 60;

  private static final int LAYOUT_FRAGMENTSETFENCEPHONE = 61;

  private static final int LAYOUT_FRAGMENTTRACKDETAIL = 62;

  private static final int LAYOUT_FRAGMENTTRACKLIST = 63;

  private static final int LAYOUT_FRAGMENTTRACKMOVE = 64;

  private static final int LAYOUT_FRAGMENTTRACKPAGE = 65;

  private static final int LAYOUT_FRAGMENTTRACKREPORT = 66;

  private static final int LAYOUT_FRAGMENTVEHICLEOTA = 67;

  private static final int LAYOUT_FRAGMENTVEHICLEOTAFRAGMENT300N = 68;

  /**
   * Item layouts, used per row, take indices 69 to 76; one of them, LAYOUT_ITEMSERVICEAD, is the
   * only index that the View[] overload of getDataBinder also handles.
   */
  private static final int LAYOUT_ITEMFENCELIST = 69;

  private static final int LAYOUT_ITEMSBMESSAGELIST = 70;

  private static final int LAYOUT_ITEMSERVICEAD = 71;

  private static final int LAYOUT_ITEMSERVICELIST = 72;

  private static final int LAYOUT_ITEMTRACKLIST = 73;

  private static final int LAYOUT_ITEMTRACKLISTNOTEDIT = 74;

  private static final int LAYOUT_ITEMVEHICLECHECKERRORLIST = 75;

  private static final int LAYOUT_ITEMVEHICLECHECKINGLIST = 76;

  private static final int LAYOUT_LAYOUTANALYSISTABITEM = 77;

  private static final int LAYOUT_LAYOUTFENCEMINE = 78;

  /**
   * Highest index, 79, equals the count of entries put into INTERNAL_LAYOUT_ID_LOOKUP and the
   * initial capacity given to both lookup tables.
   */
  private static final int LAYOUT_LAYOUTFENCERECOMMEND = 79;

  /**
   * Keys are R.layout resource ids, values the local indices above. The initial capacity of 79
   * matches the number of puts in the static block, so the array holds every entry without growing
   * during class initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Runs once when the class is initialised, so every put here is in place before either
    // getDataBinder overload can read the table. Each layout id appears once; a repeated key would
    // silently replace the earlier index and hide that layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisement, LAYOUT_ACTIVITYADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analysis, LAYOUT_ACTIVITYANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apa_control, LAYOUT_ACTIVITYAPACONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging_cost, LAYOUT_ACTIVITYCHARGINGCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging_history, LAYOUT_ACTIVITYCHARGINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging_manager, LAYOUT_ACTIVITYCHARGINGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_add_driver, LAYOUT_ACTIVITYDRIVERADDDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_group, LAYOUT_ACTIVITYDRIVERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_manager, LAYOUT_ACTIVITYDRIVERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecology_activate, LAYOUT_ACTIVITYECOLOGYACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fence_list, LAYOUT_ACTIVITYFENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flow_service, LAYOUT_ACTIVITYFLOWSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_summar, LAYOUT_ACTIVITYITINERARYSUMMAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_itinerary_summar_detail, LAYOUT_ACTIVITYITINERARYSUMMARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_track, LAYOUT_ACTIVITYMYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_vehicle_ota_activity300_n, LAYOUT_ACTIVITYMYVEHICLEOTAACTIVITY300N);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_assist, LAYOUT_ACTIVITYPARKINGASSIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_first, LAYOUT_ACTIVITYPDFFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy_link, LAYOUT_ACTIVITYPOLICYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qly, LAYOUT_ACTIVITYQLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair, LAYOUT_ACTIVITYREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpa_control, LAYOUT_ACTIVITYRPACONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpa_start, LAYOUT_ACTIVITYRPASTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_check, LAYOUT_ACTIVITYVEHICLECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_ota, LAYOUT_ACTIVITYVEHICLEOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fence_week, LAYOUT_DIALOGFENCEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ota_download, LAYOUT_DIALOGOTADOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_traffic_description, LAYOUT_DIALOGTRAFFICDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_traffic_limit, LAYOUT_DIALOGTRAFFICLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vehicle_select, LAYOUT_DIALOGVEHICLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_fence, LAYOUT_FRAGMENTADDFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_fence_to_do, LAYOUT_FRAGMENTADDFENCETODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_scene, LAYOUT_FRAGMENTADDSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analysis_day, LAYOUT_FRAGMENTANALYSISDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analysis_month, LAYOUT_FRAGMENTANALYSISMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apa_control, LAYOUT_FRAGMENTAPACONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apa_message, LAYOUT_FRAGMENTAPAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apa_vehicle_real, LAYOUT_FRAGMENTAPAVEHICLEREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_history_list, LAYOUT_FRAGMENTCHARGINGHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_page, LAYOUT_FRAGMENTCHARGINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cur_version, LAYOUT_FRAGMENTCURVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_edit_group, LAYOUT_FRAGMENTDRIVEREDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_group, LAYOUT_FRAGMENTDRIVERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_new_group, LAYOUT_FRAGMENTDRIVERNEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_fence, LAYOUT_FRAGMENTEDITFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_fence_address, LAYOUT_FRAGMENTEDITFENCEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_fence_condition, LAYOUT_FRAGMENTEDITFENCECONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_fence_phone, LAYOUT_FRAGMENTEDITFENCEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fence_list, LAYOUT_FRAGMENTFENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_itinerary_summar, LAYOUT_FRAGMENTITINERARYSUMMAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_itinerary_summar_detail, LAYOUT_FRAGMENTITINERARYSUMMARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_version, LAYOUT_FRAGMENTNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_version_fragment300_n, LAYOUT_FRAGMENTNEWVERSIONFRAGMENT300N);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_set, LAYOUT_FRAGMENTOTASET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpa_connect, LAYOUT_FRAGMENTRPACONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpa_control, LAYOUT_FRAGMENTRPACONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rpa_control_test, LAYOUT_FRAGMENTRPACONTROLTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_fence_address, LAYOUT_FRAGMENTSETFENCEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_fence_phone, LAYOUT_FRAGMENTSETFENCEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_detail, LAYOUT_FRAGMENTTRACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_list, LAYOUT_FRAGMENTTRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_move, LAYOUT_FRAGMENTTRACKMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_page, LAYOUT_FRAGMENTTRACKPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_report, LAYOUT_FRAGMENTTRACKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_ota, LAYOUT_FRAGMENTVEHICLEOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_ota_fragment300_n, LAYOUT_FRAGMENTVEHICLEOTAFRAGMENT300N);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fence_list, LAYOUT_ITEMFENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbmessage_list, LAYOUT_ITEMSBMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_ad, LAYOUT_ITEMSERVICEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_list, LAYOUT_ITEMSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_list, LAYOUT_ITEMTRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_list_not_edit, LAYOUT_ITEMTRACKLISTNOTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_check_error_list, LAYOUT_ITEMVEHICLECHECKERRORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_checking_list, LAYOUT_ITEMVEHICLECHECKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_analysis_tab_item, LAYOUT_LAYOUTANALYSISTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fence_mine, LAYOUT_LAYOUTFENCEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fence_recommend, LAYOUT_LAYOUTFENCERECOMMEND);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId = R.layout.activity_analysis maps
   * to 2, the view's tag must be "layout/activity_analysis_0", and an ActivityAnalysisBindingImpl
   * is returned; the same id with any other non-null tag throws IllegalArgumentException, and an
   * id of another module returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 when layoutId is not one of this module's
    // layouts, which is how foreign ids are told apart from known ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the tag checks sit inside this guard, a view with no tag is rejected only when its
    // layout id belongs here; for other ids the method falls straight to the null return without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. Every case compares with the String literal on the
      // left, so a tag that is not a String simply fails equals and reaches the throw instead of
      // causing a ClassCastException.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before any case runs, so a null
      // tag never reaches the IllegalArgumentException branches below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws, so no case falls through into the
      // next, and with indices 1 to 79 all covered, a positive index always leaves the method
      // inside this switch.
      switch(localizedLayoutId) {
        // Pattern shared by every case: the tag must match the single "layout/<name>_0" literal
        // for that layout exactly, character for character, and a match constructs the binding
        // with the caller's component and view.
        case  LAYOUT_ACTIVITYADVERTISEMENT: {
          if ("layout/activity_advertisement_0".equals(tag)) {
            return new ActivityAdvertisementBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls the tag's toString, so a wrong tag can be read straight
          // from the exception.
          throw new IllegalArgumentException("The tag for activity_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANALYSIS: {
          if ("layout/activity_analysis_0".equals(tag)) {
            return new ActivityAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPACONTROL: {
          if ("layout/activity_apa_control_0".equals(tag)) {
            return new ActivityApaControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apa_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGINGCOST: {
          if ("layout/activity_charging_cost_0".equals(tag)) {
            return new ActivityChargingCostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charging_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGINGHISTORY: {
          if ("layout/activity_charging_history_0".equals(tag)) {
            return new ActivityChargingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charging_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGINGMANAGER: {
          if ("layout/activity_charging_manager_0".equals(tag)) {
            return new ActivityChargingManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charging_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERADDDRIVER: {
          if ("layout/activity_driver_add_driver_0".equals(tag)) {
            return new ActivityDriverAddDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_add_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERGROUP: {
          if ("layout/activity_driver_group_0".equals(tag)) {
            return new ActivityDriverGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERMANAGER: {
          if ("layout/activity_driver_manager_0".equals(tag)) {
            return new ActivityDriverManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECOLOGYACTIVATE: {
          if ("layout/activity_ecology_activate_0".equals(tag)) {
            return new ActivityEcologyActivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecology_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFENCELIST: {
          if ("layout/activity_fence_list_0".equals(tag)) {
            return new ActivityFenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fence_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOWSERVICE: {
          if ("layout/activity_flow_service_0".equals(tag)) {
            return new ActivityFlowServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flow_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITINERARYSUMMAR: {
          if ("layout/activity_itinerary_summar_0".equals(tag)) {
            return new ActivityItinerarySummarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_summar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITINERARYSUMMARDETAIL: {
          if ("layout/activity_itinerary_summar_detail_0".equals(tag)) {
            return new ActivityItinerarySummarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_summar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTRACK: {
          if ("layout/activity_my_track_0".equals(tag)) {
            return new ActivityMyTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_track is invalid. Received: " + tag);
        }
        // Tag literal must keep the "activity300_n" spelling of the layout name; a tag written any
        // other way fails equals and ends in the throw below.
        case  LAYOUT_ACTIVITYMYVEHICLEOTAACTIVITY300N: {
          if ("layout/activity_my_vehicle_ota_activity300_n_0".equals(tag)) {
            return new ActivityMyVehicleOtaActivity300NBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vehicle_ota_activity300_n is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGASSIST: {
          if ("layout/activity_parking_assist_0".equals(tag)) {
            return new ActivityParkingAssistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_assist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFFIRST: {
          if ("layout/activity_pdf_first_0".equals(tag)) {
            return new ActivityPdfFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICYLINK: {
          if ("layout/activity_policy_link_0".equals(tag)) {
            return new ActivityPolicyLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQLY: {
          if ("layout/activity_qly_0".equals(tag)) {
            return new ActivityQlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPAIR: {
          if ("layout/activity_repair_0".equals(tag)) {
            return new ActivityRepairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_repair is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRPACONTROL: {
          if ("layout/activity_rpa_control_0".equals(tag)) {
            return new ActivityRpaControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rpa_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRPASTART: {
          if ("layout/activity_rpa_start_0".equals(tag)) {
            return new ActivityRpaStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rpa_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLECHECK: {
          if ("layout/activity_vehicle_check_0".equals(tag)) {
            return new ActivityVehicleCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEOTA: {
          if ("layout/activity_vehicle_ota_0".equals(tag)) {
            return new ActivityVehicleOtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_ota is invalid. Received: " + tag);
        }
        // Dialog cases follow the same rule as activity cases: one accepted tag per layout,
        // nothing else.
        case  LAYOUT_DIALOGFENCEWEEK: {
          if ("layout/dialog_fence_week_0".equals(tag)) {
            return new DialogFenceWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fence_week is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTADOWNLOAD: {
          if ("layout/dialog_ota_download_0".equals(tag)) {
            return new DialogOtaDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ota_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRAFFICDESCRIPTION: {
          if ("layout/dialog_traffic_description_0".equals(tag)) {
            return new DialogTrafficDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_traffic_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRAFFICLIMIT: {
          if ("layout/dialog_traffic_limit_0".equals(tag)) {
            return new DialogTrafficLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_traffic_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVEHICLESELECT: {
          if ("layout/dialog_vehicle_select_0".equals(tag)) {
            return new DialogVehicleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vehicle_select is invalid. Received: " + tag);
        }
        // Fragment cases run from here to index 68 and differ only in the layout name inside the
        // literal and the binding class built.
        case  LAYOUT_FRAGMENTADDFENCE: {
          if ("layout/fragment_add_fence_0".equals(tag)) {
            return new FragmentAddFenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDFENCETODO: {
          if ("layout/fragment_add_fence_to_do_0".equals(tag)) {
            return new FragmentAddFenceToDoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_fence_to_do is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSCENE: {
          if ("layout/fragment_add_scene_0".equals(tag)) {
            return new FragmentAddSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSISDAY: {
          if ("layout/fragment_analysis_day_0".equals(tag)) {
            return new FragmentAnalysisDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analysis_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSISMONTH: {
          if ("layout/fragment_analysis_month_0".equals(tag)) {
            return new FragmentAnalysisMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analysis_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPACONTROL: {
          if ("layout/fragment_apa_control_0".equals(tag)) {
            return new FragmentApaControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apa_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPAMESSAGE: {
          if ("layout/fragment_apa_message_0".equals(tag)) {
            return new FragmentApaMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apa_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPAVEHICLEREAL: {
          if ("layout/fragment_apa_vehicle_real_0".equals(tag)) {
            return new FragmentApaVehicleRealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apa_vehicle_real is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGHISTORYLIST: {
          if ("layout/fragment_charging_history_list_0".equals(tag)) {
            return new FragmentChargingHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGPAGE: {
          if ("layout/fragment_charging_page_0".equals(tag)) {
            return new FragmentChargingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURVERSION: {
          if ("layout/fragment_cur_version_0".equals(tag)) {
            return new FragmentCurVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cur_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVEREDITGROUP: {
          if ("layout/fragment_driver_edit_group_0".equals(tag)) {
            return new FragmentDriverEditGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_edit_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERGROUP: {
          if ("layout/fragment_driver_group_0".equals(tag)) {
            return new FragmentDriverGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERNEWGROUP: {
          if ("layout/fragment_driver_new_group_0".equals(tag)) {
            return new FragmentDriverNewGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_new_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITFENCE: {
          if ("layout/fragment_edit_fence_0".equals(tag)) {
            return new FragmentEditFenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITFENCEADDRESS: {
          if ("layout/fragment_edit_fence_address_0".equals(tag)) {
            return new FragmentEditFenceAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_fence_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITFENCECONDITION: {
          if ("layout/fragment_edit_fence_condition_0".equals(tag)) {
            return new FragmentEditFenceConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_fence_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITFENCEPHONE: {
          if ("layout/fragment_edit_fence_phone_0".equals(tag)) {
            return new FragmentEditFencePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_fence_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENCELIST: {
          if ("layout/fragment_fence_list_0".equals(tag)) {
            return new FragmentFenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fence_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITINERARYSUMMAR: {
          if ("layout/fragment_itinerary_summar_0".equals(tag)) {
            return new FragmentItinerarySummarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itinerary_summar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITINERARYSUMMARDETAIL: {
          if ("layout/fragment_itinerary_summar_detail_0".equals(tag)) {
            return new FragmentItinerarySummarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_itinerary_summar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWVERSION: {
          if ("layout/fragment_new_version_0".equals(tag)) {
            return new FragmentNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWVERSIONFRAGMENT300N: {
          if ("layout/fragment_new_version_fragment300_n_0".equals(tag)) {
            return new FragmentNewVersionFragment300NBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_version_fragment300_n is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTASET: {
          if ("layout/fragment_ota_set_0".equals(tag)) {
            return new FragmentOtaSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ota_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRPACONNECT: {
          if ("layout/fragment_rpa_connect_0".equals(tag)) {
            return new FragmentRpaConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rpa_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRPACONTROL: {
          if ("layout/fragment_rpa_control_0".equals(tag)) {
            return new FragmentRpaControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rpa_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRPACONTROLTEST: {
          if ("layout/fragment_rpa_control_test_0".equals(tag)) {
            return new FragmentRpaControlTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rpa_control_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETFENCEADDRESS: {
          if ("layout/fragment_set_fence_address_0".equals(tag)) {
            return new FragmentSetFenceAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_fence_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETFENCEPHONE: {
          if ("layout/fragment_set_fence_phone_0".equals(tag)) {
            return new FragmentSetFencePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_fence_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKDETAIL: {
          if ("layout/fragment_track_detail_0".equals(tag)) {
            return new FragmentTrackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKLIST: {
          if ("layout/fragment_track_list_0".equals(tag)) {
            return new FragmentTrackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKMOVE: {
          if ("layout/fragment_track_move_0".equals(tag)) {
            return new FragmentTrackMoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_move is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKPAGE: {
          if ("layout/fragment_track_page_0".equals(tag)) {
            return new FragmentTrackPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKREPORT: {
          if ("layout/fragment_track_report_0".equals(tag)) {
            return new FragmentTrackReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEOTA: {
          if ("layout/fragment_vehicle_ota_0".equals(tag)) {
            return new FragmentVehicleOtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_ota is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEOTAFRAGMENT300N: {
          if ("layout/fragment_vehicle_ota_fragment300_n_0".equals(tag)) {
            return new FragmentVehicleOtaFragment300NBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_ota_fragment300_n is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFENCELIST: {
          if ("layout/item_fence_list_0".equals(tag)) {
            return new ItemFenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fence_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBMESSAGELIST: {
          if ("layout/item_sbmessage_list_0".equals(tag)) {
            return new ItemSbmessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbmessage_list is invalid. Received: " + tag);
        }
        // Only case in this method whose binding constructor takes an array of views rather than a
        // single view.
        case  LAYOUT_ITEMSERVICEAD: {
          if ("layout/item_service_ad_0".equals(tag)) {
            // Wraps the one root view in a one-element array so the array constructor can be used;
            // the View[] overload below passes its whole array to the same constructor.
            return new ItemServiceAdBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_service_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICELIST: {
          if ("layout/item_service_list_0".equals(tag)) {
            return new ItemServiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKLIST: {
          if ("layout/item_track_list_0".equals(tag)) {
            return new ItemTrackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKLISTNOTEDIT: {
          if ("layout/item_track_list_not_edit_0".equals(tag)) {
            return new ItemTrackListNotEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_list_not_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLECHECKERRORLIST: {
          if ("layout/item_vehicle_check_error_list_0".equals(tag)) {
            return new ItemVehicleCheckErrorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_check_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLECHECKINGLIST: {
          if ("layout/item_vehicle_checking_list_0".equals(tag)) {
            return new ItemVehicleCheckingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_checking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANALYSISTABITEM: {
          if ("layout/layout_analysis_tab_item_0".equals(tag)) {
            return new LayoutAnalysisTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_analysis_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFENCEMINE: {
          if ("layout/layout_fence_mine_0".equals(tag)) {
            return new LayoutFenceMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fence_mine is invalid. Received: " + tag);
        }
        // Last case, index 79; after it the switch has no default, so a positive index outside 1
        // to 79 would fall out to the null return.
        case  LAYOUT_LAYOUTFENCERECOMMEND: {
          if ("layout/layout_fence_recommend_0".equals(tag)) {
            return new LayoutFenceRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fence_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is for a layout id not registered in this module;
    // a null result here lets the surrounding data binding lookup ask other mappers such as those
    // from collectDependencies.
    return null;
  }

  /**
   * Variant for layouts whose binding is built from several root views; it dispatches on the same
   * local index table but has a case for item_service_ad alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before anything else, which also makes the views[0]
    // access below safe.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the id belongs to some other
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides validity; tags on the other array entries are not read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Missing tag on the first view throws the same RuntimeException text as the single-view
        // path, and only for ids of this module.
        throw new RuntimeException("view must have a tag");
      }
      // Any other layout of this module falls out of the switch and returns null; for example
      // R.layout.fragment_service maps to 59, which has no case here, so the result is null rather
      // than an exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSERVICEAD: {
          if ("layout/item_service_ad_0".equals(tag)) {
            // Hands over the caller's array itself, so the binding receives all root views, not
            // just the first.
            return new ItemServiceAdBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_service_ad is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for every known layout except item_service_ad.
    return null;
  }

  /**
   * Converts a root-view tag into its layout resource id. Example: "layout/fragment_service_0"
   * gives R.layout.fragment_service, while "layout/fragment_service_1" or a tag from another
   * module is absent from the map and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 up front; no null key is ever stored in sKeys, so a null tag could
    // not match anything anyway.
    if (tag == null) {
      return 0;
    }
    // The value is read as Integer so that a miss shows up as null instead of being unboxed
    // directly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only happens after the null test, so an unknown tag yields 0 rather than a
    // NullPointerException; 0 is the same "not found" value the index table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable index to its name, for example 8 gives "viewModel" and 4 gives
   * "eventListener".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index not in the table, such as 9 or a negative value,
    // and that null is returned to the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with three newly created mappers on every call; the caller gets its own
   * list and may change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below, so the list never grows while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Listed first, followed by the base module's mapper and the map module's mapper; the list
    // keeps this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrato.basemodule.DataBinderMapperImpl());
    result.add(new com.galrato.module.map.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table read by convertBrIdToString; it is public and static, so other code can
   * read sKeys directly without an instance.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine entries, indices 0 to 8 with no gaps; each name must sit at the
     * same index the binding classes use for that variable, or lookups by index return the wrong
     * name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Index 0 holds "_all", so a lookup of 0 returns that string rather than null.
      sKeys.put(0, "_all");
      // Names are mixed case as written; the lookup returns them exactly as stored, with no case
      // change.
      sKeys.put(1, "ChargingManagerActivity");
      sKeys.put(2, "ItinerarySummarActivity");
      sKeys.put(3, "activity");
      sKeys.put(4, "eventListener");
      sKeys.put(5, "fragment");
      sKeys.put(6, "item");
      sKeys.put(7, "toast");
      sKeys.put(8, "viewModel");
    }

    /**
     * Private constructor keeps the holder from being instantiated; only its static table is meant
     * to be used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is exactly the literal that the matching
   * case compares against, and each value is that layout's resource id. Because of that pairing,
   * getLayoutId(tag) followed by getDataBinder with the returned id and a view carrying the same
   * tag finds its case and passes the tag test.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 79 entries, one per layout in the index table, keyed by the full tag string including
     * the "layout/" prefix and "_0" suffix.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Fully qualified R refers to the same class as the unqualified R used in the static block
      // above, since both live in this package, so keys here and in INTERNAL_LAYOUT_ID_LOOKUP
      // resolve to the same ids.
      sKeys.put("layout/activity_advertisement_0", com.galrato.module.service.R.layout.activity_advertisement);
      sKeys.put("layout/activity_analysis_0", com.galrato.module.service.R.layout.activity_analysis);
      sKeys.put("layout/activity_apa_control_0", com.galrato.module.service.R.layout.activity_apa_control);
      sKeys.put("layout/activity_charging_cost_0", com.galrato.module.service.R.layout.activity_charging_cost);
      sKeys.put("layout/activity_charging_history_0", com.galrato.module.service.R.layout.activity_charging_history);
      sKeys.put("layout/activity_charging_manager_0", com.galrato.module.service.R.layout.activity_charging_manager);
      sKeys.put("layout/activity_driver_add_driver_0", com.galrato.module.service.R.layout.activity_driver_add_driver);
      sKeys.put("layout/activity_driver_group_0", com.galrato.module.service.R.layout.activity_driver_group);
      sKeys.put("layout/activity_driver_manager_0", com.galrato.module.service.R.layout.activity_driver_manager);
      sKeys.put("layout/activity_ecology_activate_0", com.galrato.module.service.R.layout.activity_ecology_activate);
      sKeys.put("layout/activity_fence_list_0", com.galrato.module.service.R.layout.activity_fence_list);
      sKeys.put("layout/activity_flow_service_0", com.galrato.module.service.R.layout.activity_flow_service);
      sKeys.put("layout/activity_itinerary_summar_0", com.galrato.module.service.R.layout.activity_itinerary_summar);
      sKeys.put("layout/activity_itinerary_summar_detail_0", com.galrato.module.service.R.layout.activity_itinerary_summar_detail);
      sKeys.put("layout/activity_my_track_0", com.galrato.module.service.R.layout.activity_my_track);
      sKeys.put("layout/activity_my_vehicle_ota_activity300_n_0", com.galrato.module.service.R.layout.activity_my_vehicle_ota_activity300_n);
      sKeys.put("layout/activity_parking_assist_0", com.galrato.module.service.R.layout.activity_parking_assist);
      sKeys.put("layout/activity_pdf_first_0", com.galrato.module.service.R.layout.activity_pdf_first);
      sKeys.put("layout/activity_policy_link_0", com.galrato.module.service.R.layout.activity_policy_link);
      sKeys.put("layout/activity_qly_0", com.galrato.module.service.R.layout.activity_qly);
      sKeys.put("layout/activity_repair_0", com.galrato.module.service.R.layout.activity_repair);
      sKeys.put("layout/activity_rpa_control_0", com.galrato.module.service.R.layout.activity_rpa_control);
      sKeys.put("layout/activity_rpa_start_0", com.galrato.module.service.R.layout.activity_rpa_start);
      sKeys.put("layout/activity_service_0", com.galrato.module.service.R.layout.activity_service);
      sKeys.put("layout/activity_vehicle_check_0", com.galrato.module.service.R.layout.activity_vehicle_check);
      sKeys.put("layout/activity_vehicle_ota_0", com.galrato.module.service.R.layout.activity_vehicle_ota);
      sKeys.put("layout/dialog_fence_week_0", com.galrato.module.service.R.layout.dialog_fence_week);
      sKeys.put("layout/dialog_ota_download_0", com.galrato.module.service.R.layout.dialog_ota_download);
      sKeys.put("layout/dialog_traffic_description_0", com.galrato.module.service.R.layout.dialog_traffic_description);
      sKeys.put("layout/dialog_traffic_limit_0", com.galrato.module.service.R.layout.dialog_traffic_limit);
      sKeys.put("layout/dialog_vehicle_select_0", com.galrato.module.service.R.layout.dialog_vehicle_select);
      sKeys.put("layout/fragment_add_fence_0", com.galrato.module.service.R.layout.fragment_add_fence);
      sKeys.put("layout/fragment_add_fence_to_do_0", com.galrato.module.service.R.layout.fragment_add_fence_to_do);
      sKeys.put("layout/fragment_add_scene_0", com.galrato.module.service.R.layout.fragment_add_scene);
      sKeys.put("layout/fragment_analysis_day_0", com.galrato.module.service.R.layout.fragment_analysis_day);
      sKeys.put("layout/fragment_analysis_month_0", com.galrato.module.service.R.layout.fragment_analysis_month);
      sKeys.put("layout/fragment_apa_control_0", com.galrato.module.service.R.layout.fragment_apa_control);
      sKeys.put("layout/fragment_apa_message_0", com.galrato.module.service.R.layout.fragment_apa_message);
      sKeys.put("layout/fragment_apa_vehicle_real_0", com.galrato.module.service.R.layout.fragment_apa_vehicle_real);
      sKeys.put("layout/fragment_charging_history_list_0", com.galrato.module.service.R.layout.fragment_charging_history_list);
      sKeys.put("layout/fragment_charging_page_0", com.galrato.module.service.R.layout.fragment_charging_page);
      sKeys.put("layout/fragment_cur_version_0", com.galrato.module.service.R.layout.fragment_cur_version);
      sKeys.put("layout/fragment_driver_edit_group_0", com.galrato.module.service.R.layout.fragment_driver_edit_group);
      sKeys.put("layout/fragment_driver_group_0", com.galrato.module.service.R.layout.fragment_driver_group);
      sKeys.put("layout/fragment_driver_new_group_0", com.galrato.module.service.R.layout.fragment_driver_new_group);
      sKeys.put("layout/fragment_edit_fence_0", com.galrato.module.service.R.layout.fragment_edit_fence);
      sKeys.put("layout/fragment_edit_fence_address_0", com.galrato.module.service.R.layout.fragment_edit_fence_address);
      sKeys.put("layout/fragment_edit_fence_condition_0", com.galrato.module.service.R.layout.fragment_edit_fence_condition);
      sKeys.put("layout/fragment_edit_fence_phone_0", com.galrato.module.service.R.layout.fragment_edit_fence_phone);
      sKeys.put("layout/fragment_fence_list_0", com.galrato.module.service.R.layout.fragment_fence_list);
      sKeys.put("layout/fragment_itinerary_summar_0", com.galrato.module.service.R.layout.fragment_itinerary_summar);
      sKeys.put("layout/fragment_itinerary_summar_detail_0", com.galrato.module.service.R.layout.fragment_itinerary_summar_detail);
      sKeys.put("layout/fragment_new_version_0", com.galrato.module.service.R.layout.fragment_new_version);
      sKeys.put("layout/fragment_new_version_fragment300_n_0", com.galrato.module.service.R.layout.fragment_new_version_fragment300_n);
      sKeys.put("layout/fragment_ota_set_0", com.galrato.module.service.R.layout.fragment_ota_set);
      sKeys.put("layout/fragment_rpa_connect_0", com.galrato.module.service.R.layout.fragment_rpa_connect);
      sKeys.put("layout/fragment_rpa_control_0", com.galrato.module.service.R.layout.fragment_rpa_control);
      sKeys.put("layout/fragment_rpa_control_test_0", com.galrato.module.service.R.layout.fragment_rpa_control_test);
      sKeys.put("layout/fragment_service_0", com.galrato.module.service.R.layout.fragment_service);
      sKeys.put("layout/fragment_set_fence_address_0", com.galrato.module.service.R.layout.fragment_set_fence_address);
      sKeys.put("layout/fragment_set_fence_phone_0", com.galrato.module.service.R.layout.fragment_set_fence_phone);
      sKeys.put("layout/fragment_track_detail_0", com.galrato.module.service.R.layout.fragment_track_detail);
      sKeys.put("layout/fragment_track_list_0", com.galrato.module.service.R.layout.fragment_track_list);
      sKeys.put("layout/fragment_track_move_0", com.galrato.module.service.R.layout.fragment_track_move);
      sKeys.put("layout/fragment_track_page_0", com.galrato.module.service.R.layout.fragment_track_page);
      sKeys.put("layout/fragment_track_report_0", com.galrato.module.service.R.layout.fragment_track_report);
      sKeys.put("layout/fragment_vehicle_ota_0", com.galrato.module.service.R.layout.fragment_vehicle_ota);
      sKeys.put("layout/fragment_vehicle_ota_fragment300_n_0", com.galrato.module.service.R.layout.fragment_vehicle_ota_fragment300_n);
      sKeys.put("layout/item_fence_list_0", com.galrato.module.service.R.layout.item_fence_list);
      sKeys.put("layout/item_sbmessage_list_0", com.galrato.module.service.R.layout.item_sbmessage_list);
      // The item_service_ad tag is listed like any other, so getLayoutId resolves it even though
      // only its binding can also be built through the View[] overload.
      sKeys.put("layout/item_service_ad_0", com.galrato.module.service.R.layout.item_service_ad);
      sKeys.put("layout/item_service_list_0", com.galrato.module.service.R.layout.item_service_list);
      sKeys.put("layout/item_track_list_0", com.galrato.module.service.R.layout.item_track_list);
      sKeys.put("layout/item_track_list_not_edit_0", com.galrato.module.service.R.layout.item_track_list_not_edit);
      sKeys.put("layout/item_vehicle_check_error_list_0", com.galrato.module.service.R.layout.item_vehicle_check_error_list);
      sKeys.put("layout/item_vehicle_checking_list_0", com.galrato.module.service.R.layout.item_vehicle_checking_list);
      sKeys.put("layout/layout_analysis_tab_item_0", com.galrato.module.service.R.layout.layout_analysis_tab_item);
      sKeys.put("layout/layout_fence_mine_0", com.galrato.module.service.R.layout.layout_fence_mine);
      // Last entry; a layout added to the index table but left out here would still bind from a
      // view, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/layout_fence_recommend_0", com.galrato.module.service.R.layout.layout_fence_recommend);
    }

    /**
     * Private constructor for the same reason as in InnerBrLookup: the class only carries its
     * static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
