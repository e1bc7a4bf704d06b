/*
 * Names one reservation task to delete by VIN and task id, both Strings set in the constructor and
 * replaceable through setters.
 */
package com.galrato.basemodule.data.network.model;

/**
 * 删除预约用车请求对象
 */
public class ReqDeleteAcTask {
    private String vin;
    private String taskId;

    public ReqDeleteAcTask(String vin, String taskId) {
        this.vin = vin;
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getVin() {
        return vin;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
