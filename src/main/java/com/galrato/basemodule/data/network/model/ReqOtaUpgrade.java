/*
 * Bundles a vin, an upgrade status number, a push id and a task id; the constructor fills all four
 * and the accessors read or replace each one.
 */
package com.galrato.basemodule.data.network.model;

public class ReqOtaUpgrade {
    private String vin;
    private Integer upgradeStatus;
    private String pushId;
    private String taskId;

    /**
     * Parameters run vin, upgradeStatus, pushId, taskId; pushId and taskId are both Strings, so
     * swapping them compiles without complaint.
     */
    public ReqOtaUpgrade(String vin, Integer upgradeStatus, String pushId, String taskId) {
        this.vin = vin;
        this.upgradeStatus = upgradeStatus;
        this.pushId = pushId;
        this.taskId = taskId;
    }

    public String getPushId() {
        return pushId;
    }

    public String getTaskId() {
        return taskId;
    }

    public Integer getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getVin() {
        return vin;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUpgradeStatus(Integer upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
