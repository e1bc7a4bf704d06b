/*
 * Holds pass data, vin, key id, user id and earlier device keys, exposed only through getters.
 */
package com.quariria.key.nfc.interanl.dk.bean;

import java.util.ArrayList;

public class PassDataBean {
    private String passStr;
    private String vin;
    private String keyId;
    private String userId;
    private ArrayList<DeviceKeyBean> previousKeyList = new ArrayList<>();

    public PassDataBean() {
    }

    public String getKeyId() {
        return keyId;
    }

    public String getPassStr() {
        return passStr;
    }

    /**
     * Builds a new list on each call by copying keyId from every DeviceKeyBean in order. A null
     * previousKeyList yields an empty list, and null keyIds are copied as null. Changing the
     * returned list leaves previousKeyList untouched.
     */
    public ArrayList<String> getPreviousKeyIdList() {
        ArrayList<String> previousKeyIdList = new ArrayList<>();
        if (previousKeyList == null) {
            return previousKeyIdList;
        }

        for (DeviceKeyBean deviceKeyBean : previousKeyList) {
            previousKeyIdList.add(deviceKeyBean.keyId);
        }
        return previousKeyIdList;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 获取vin.
     */
    public String getVin() {
        return vin;
    }
}
