package com.quariria.key.components.implementation.http.response.bean;

import java.util.List;

/**
 * The keys the owner has approved for a vehicle, synchronised to the vehicle over BLE.
 */
public class ApprovedKeyList {
    public List<String> keyIdList;

    public List<String> getKeyIdList() {
        return keyIdList;
    }
}
