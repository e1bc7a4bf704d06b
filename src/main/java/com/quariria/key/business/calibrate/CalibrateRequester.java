/*
 * Builds a tag-length-value payload from hex calibration data and an ASCII virtual code. It sends
 * the payload as ciphered custom data for the property's vin with a new CustomDataSender and maps
 * the listener's success or failure onto the QuaririaCallback. request is a plain alias.
 */
package com.quariria.key.business.calibrate;

import com.quariria.key.business.bean.QuaririaVehicleCustomData;
import com.quariria.key.business.bean.QuaririaVehicleCustomDataResponse;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.command.CustomDataSender;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.listener.VehicleCustomDataListener;
import com.quariria.key.tools.ByteTools;

import java.nio.charset.StandardCharsets;

/**
 * Hands the login information of a multi-module calibration to the connected vehicle as
 * encrypted custom data: tag 0x01 with the calibration data (hex), then tag 0x02 with the virtual
 * code, each as tag, length, value.
 */
public class CalibrateRequester {

    public void requestCalibrate(String calibrateData, QuaririaVehicleProperty property, String virtualCode,
                                 final QuaririaCallback callback) {
        byte[] calibration = ByteTools.hexStringToBytes(calibrateData);
        // A null code becomes an empty value, so tag 0x02 is still written, with length 0.
        byte[] code = virtualCode == null ? new byte[0] : virtualCode.getBytes(StandardCharsets.US_ASCII);
        // If hex parsing returns null, the calibration is treated as empty rather than failing.
        calibration = calibration == null ? new byte[0] : calibration;
        // The 4 is two tag bytes plus two length bytes. For example, 3 calibration bytes and code
        // "AB" give 9 bytes: 01 03 c1 c2 c3 02 02 41 42.
        byte[] payload = new byte[4 + calibration.length + code.length];
        payload[0] = 0x01;
        // Each length is one byte, so the cast keeps only the low 8 bits. A 256-byte value is
        // written with length 0.
        payload[1] = (byte) calibration.length;
        System.arraycopy(calibration, 0, payload, 2, calibration.length);
        payload[2 + calibration.length] = 0x02;
        payload[3 + calibration.length] = (byte) code.length;
        System.arraycopy(code, 0, payload, 4 + calibration.length, code.length);

        QuaririaVehicleCustomData customData = new QuaririaVehicleCustomData();
        // property is dereferenced directly, so it must not be null.
        customData.setVin(property.getVin());
        customData.setCipher(true);
        customData.setCustomData(payload);
        new CustomDataSender().sendCustomData(customData, new VehicleCustomDataListener() {
            @Override
            public void onSuccess(QuaririaVehicleCustomDataResponse response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(QuaririaVehicleCustomDataResponse response, QuaririaException reason) {
                callback.onError(reason);
            }
        });
    }

    /**
     * Forwards to requestCalibrate unchanged.
     */
    public void request(String calibrateData, QuaririaVehicleProperty property, String virtualCode,
                        QuaririaCallback callback) {
        requestCalibrate(calibrateData, property, virtualCode, callback);
    }
}
