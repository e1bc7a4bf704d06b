package com.galrato.basemodule.data.network.model;

/**
 * Body of the portal login (login, with the access token of the login host) and of the account
 * login (reqLogin, with account, password and verify code), plus the device it comes from.
 */
public class ReqLogin {
    private String account;
    private String password;
    private String verifyCode;
    private String deviceId;
    private String deviceName;
    private String longitude;
    private String latitude;
    private String token;
    private String oneId;

    public ReqLogin() {
    }

    public ReqLogin(String account, String password, String verifyCode, String deviceId, String deviceName,
            String longitude, String latitude) {
        this.account = account;
        this.password = password;
        this.verifyCode = verifyCode;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
