/*
 * Holds five Strings set once by the constructor, vin, taskId, operationType, subscribeUpgradeTime
 * and clientTime, with no accessors.
 */
package com.galrato.basemodule.data.network.model;

public class ReqScheduleOta {
    private String vin;
    private String taskId;
    private String operationType;
    private String subscribeUpgradeTime;
    private String clientTime;

    /**
     * All five parameters are Strings, so the compiler cannot catch two swapped arguments.
     */
    public ReqScheduleOta(String vin, String taskId, String operationType,
                          String subscribeUpgradeTime, String clientTime) {
        this.vin = vin;
        this.taskId = taskId;
        this.operationType = operationType;
        this.subscribeUpgradeTime = subscribeUpgradeTime;
        this.clientTime = clientTime;
    }
}
