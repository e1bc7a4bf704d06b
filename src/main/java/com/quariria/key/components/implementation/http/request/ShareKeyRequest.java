/*
 * Builds one of two key-sharing calls through static factories: share copies a shared key's fields
 * into an ordered map for operation 15, and revoke sends only the key id and vin for operation 16.
 * The private constructor encrypts the map and fixes the operation, so every instance comes from
 * one of the two factories.
 */
package com.quariria.key.components.implementation.http.request;

import com.quariria.key.business.bean.QuaririaSharedSecureKey;
import com.quariria.key.tools.ByteTools;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shares a key to another mobile (operation 15) or revokes a shared key (operation 16).
 */
public class ShareKeyRequest extends BaseRequest {
    private final String operation;

    private ShareKeyRequest(String operation, Map<String, Object> param) {
        this.operation = operation;
        setParameters(encryptParameter(param));
    }

    public static ShareKeyRequest share(QuaririaSharedSecureKey key) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("vin", key.getVin());
        param.put("recMobileNo", key.getReceiverMobile());
        param.put("style", key.getStyle());
        param.put("startDate", key.getStartTimestamp());
        param.put("endDate", key.getEndTimestamp());
        // A kpre byte array, when present, wins and is sent as hex; otherwise the numeric kpre is
        // written as upper-case hex padded to at least twelve digits, so 255 becomes 0000000000FF.
        param.put("kpre", key.getKpreArray() != null ? ByteTools.hexBytes2String(key.getKpreArray())
                : String.format("%012X", key.getKpre()));
        param.put("parkingLng", key.getLongitude());
        param.put("parkingLat", key.getLatitude());
        param.put("licenseNo", key.getLicenseNumber());
        param.put("name", key.getName());
        param.put("ext", key.getExt());
        return new ShareKeyRequest("15", param);
    }

    public static ShareKeyRequest revoke(String keyId, String vin) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("keyId", keyId);
        param.put("vin", vin);
        return new ShareKeyRequest("16", param);
    }

    @Override
    public String initOperation() {
        return operation;
    }
}
