/*
 * Holds configuration strings (package name, app name, channel ID, car mode, spID and aid) through
 * plain getters and setters with no defaults, so each stays null until set.
 */
package com.quariria.key.nfc.interanl.wallet.oppo.business.property;

public class OppoProperty {
    
    private String packageName;
    private String appName;
    private String channelID;
    private String carMode;
    private String spID;
    /**
     * Stored as a plain string, with no format or length check when set.
     */
    private String aid;

    private static final String ACTION_TYPE_MASTER = "1";
    private static final String ACTION_TYPE_SHARED = "2";

    public String getAid() {
        return aid;
    }

    public String getAppName() {
        return appName;
    }

    public String getCarMode() {
        return carMode;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSpID() {
        return spID;
    }



    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCarMode(String carMode) {
        this.carMode = carMode;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    /**
     * Setters here return void, unlike HuaWeiProperty's chained setters, so each value needs its
     * own statement.
     */
    public void setSpID(String spID) {
        this.spID = spID;
    }

}
