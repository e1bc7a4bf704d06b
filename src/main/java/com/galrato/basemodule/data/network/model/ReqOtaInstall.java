/*
 * Holds a vin and a taskId set once by the constructor; no accessors exist.
 */
package com.galrato.basemodule.data.network.model;

public class ReqOtaInstall {
    private String vin;
    private String taskId;

    public ReqOtaInstall(String vin, String taskId) {
        this.vin = vin;
        this.taskId = taskId;
    }
}
