/*
 * Holds only the VIN, set by the constructor; there is no getter or setter.
 */
package com.galrato.basemodule.data.network.model;

/**
 * 获取预约任务列表
 */
public class ReqGetAcTaskList {
    private String vin;

    public ReqGetAcTaskList(String vin) {
        this.vin = vin;
    }
}
