/*
 * Holds the body for the start/stop charging command (0x10 in NettyMessageFactory), with keepTime
 * in minutes and keepWarm as an on/off/0xFE flag.
 */
package com.galrato.library.netty.message;

public class PlugInMessage {

    /**
     * customerId is a String here, so Gson writes it as a JSON string, whereas the other message
     * classes write it as a number.
     */
    private String customerId;
    private String token;
    private String vin;
    /**
     * 保温时长，单位分钟
     */
    private int keepTime;
    /**
     * 启动保温,0x00-关,0x01-开,0xFE（无效,属性改变时）
     */
    private int keepWarm;

    public String getCustomerId() {
        return customerId;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public int getKeepWarm() {
        return keepWarm;
    }

    public String getToken() {
        return token;
    }

    public String getVin() {
        return vin;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public void setKeepWarm(int keepWarm) {
        this.keepWarm = keepWarm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
