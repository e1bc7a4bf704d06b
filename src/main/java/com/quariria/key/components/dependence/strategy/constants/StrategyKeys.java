/*
 * Storage keys under which StrategyConfig saves and reads each strategy value through SPHelper;
 * loadFromPrefs and onSave must use the same key for a field, or values already stored under the
 * old key are no longer read.
 */
package com.quariria.key.components.dependence.strategy.constants;

public final class StrategyKeys {
    /**
     * Stores StrategyConfig's upload strategy URL.
     */
    public static String configurationUrlKey = "key_configuration_url";
    public static String baseCollectUrlKey = "key_base_collect_url";
    public static String baseCollectSwitchKey = "key_base_collect_switch";
    public static String vehicleStatusCollectUrlKey = "key_vehicle_status_collect_url";
    public static String baseLogCollectSwitchKey = "key_base_log_collect_switch";
    public static String vehicleStatusCollectSwitchKey = "key_vehicle_status_collect_switch";
    public static String vehicleLogLevelKey = "key_vehicle_log_level";
    public static String vehicleStatusCollectStepKey = "key_vehicle_status_collect_step";
    public static String vehicleLogSwitchKey = "key_vehicle_log_switch";

}
