/*
 * Holds navigation path strings in one place, each made of a group segment and a name segment, as
 * in "/vehicle/share_activity". Fields in an interface are implicitly public static final, so each
 * value is a compile-time constant that using code inlines; after changing a string, rebuild every
 * user. Every path must stay unique, because two constants with equal strings could not be told
 * apart.
 */
package app.route;

public interface RoutePaths {
    /**
     * This first block interleaves the vehicle, zxing, setting, map, base and login groups; the
     * order of declarations has no effect on any value.
     */
    String vehicleMineFragment = "/vehicle/mine_fragment";
    String vehicleBindActivity = "/vehicle/bind_activity";
    String vehicleBindSure = "/vehicle/bind_sure";
    String vehicleMessageActivity = "/vehicle/message_activity";
    String vehiclePersonActivity = "/vehicle/person_activity";
    String vehicleServiceSmallFragment = "/vehicle/service_small_fragment";
    String zxingIviActivity = "/zxing/ivi_activity";
    String settingSettingsActivity = "/setting/settings_activity";
    String settingAccountActivity = "/setting/settings_account_activity";
    String settingOperationActivity = "/setting/settings_operation_activity";
    String settingAddressSetActivity = "/setting/address_set_activity";
    String settingPasswordSetActivity = "/setting/password_set_activity";
    /**
     * Shares its name segment with settingAddressSetActivity but has a different group, so the two
     * full paths stay distinct.
     */
    String mapAddressSetActivity = "/map/address_set_activity";
    String mapSearchActivity = "/map/map_search_activity";
    String baseControlPwdActivity = "/base/control_pwd_activity";
    String baseWebActivity = "/base/web_activity";
    String loginAgreementActivity = "/login/agreement_activity";
    String loginPolicyActivity = "/login/policy_activity";
    //---------------我的车相关------------------------
    String vehicleShareActivity = "/vehicle/share_activity";
    /**
     * Under the my-car heading, both entries use the vehicle group.
     */
    String vehicleActivity = "/vehicle/vehicle_activity";
    //---------------主页车辆服务相关------------------
    String serviceChargingCostActivity = "/service/charging_cost_activity";
    String serviceChargingManagerActivity = "/service/charging_manager_activity";
    String serviceItinerarySummaryActivity = "/service/itinerary_summar_activity";
    String serviceItinerarySummaryDetailActivity = "/service/itinerary_summar_detail_activity";
    //---------------登录相关-----------------------
    String loginActivity = "/login/login_activity";
    //---------------主页相关------------------
    String mainActivity = "/main/main_activity";
    /**
     * The main group holds one activity and three fragments; experience_fragment and
     * exp_home_fragment are separate paths.
     */
    String mainHomeFragment = "/main/home_fragment";
    String mainExperienceFragment = "/main/experience_fragment";
    String mainExpHomeFragment = "/main/exp_home_fragment";
    /**
     * The service group starts here under the main heading; where a constant sits in the file
     * never changes the group segment in its string.
     */
    String serviceActivity = "/service/service_activity";
    String serviceDriverActivity = "/service/driver_activity";
    String serviceDriverGroupActivity = "/service/driver_group_activity";
    String serviceDriverAddDriverActivity = "/service/driver_add_driver_activity";
    String serviceRepair = "/service/service_repair";
    String serviceFragment = "/service/service_fragment";
    String serviceAnalysis = "/service/service_analysis";
    String serviceMyTrackActivity = "/service/service_my_track_activity";
    String serviceControlActivity = "/service/service_control_activity";
    String serviceRpaStartActivity = "/service/service_rpa_start_activity";
    String serviceParkingAssistActivity = "/service/service_parking_assist_activity";
    String serviceApaRemoteActivity = "/service/service_apa_remote_activity";
    String serviceChargingHistoryActivity = "/service/service_charging_history_activity";
    String serviceMyFenceActivity = "/service/service_my_fence_activity";
    String serviceFlowServiceActivity = "/service/service_flow_service_activity";
    /**
     * Uses the vehicle group even though it is listed among service paths; the group comes from
     * the string, not from its position.
     */
    String vehicleServiceFeedbackActivity = "/vehicle/service_feedback_activity";
    String serviceVehicleCheckActivity = "/service/vehicle_check_activity";
    /**
     * Control group entries sit in the same block as the service paths.
     */
    String controlReserveAclistActivity = "/control/reserve_aclist_activity";
    String controlBleCalibrateActivity = "/control/ble_calibrate_activity";
    //---------------地图相关-----------------------
    String mapActivity = "/map/map_activity";
    /**
     * The fragment path shares the map group with mapActivity, mapAddressSetActivity and
     * mapSearchActivity.
     */
    String mapFragment = "/map/map_fragment";
}
