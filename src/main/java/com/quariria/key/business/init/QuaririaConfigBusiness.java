package com.quariria.key.business.init;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.ble.BlePeripheralProperty;

/**
 * Configuration Business
 */
public class QuaririaConfigBusiness {

    /**
     * Configuration BLE name prefix, name type, location type, MTU size and advertising type
     *
     * @param blePeripheralProperty blePeripheralProperty
     * @return initCode
     */
    public synchronized static int setBlePeripheralProperty(@NonNull BlePeripheralProperty blePeripheralProperty) {
        // Zero is the success code. Every early return below carries a nonzero code instead.
        int initCode = 0;

        // Initialization is checked before the argument, so an uninitialized SDK reports 1010 even
        // for an invalid property.
        if (!InitBusiness.isInitialized()) {
            return 1010;
        }

        // TextUtils.isEmpty treats null and "" alike, so both are rejected with 3000.
        if (TextUtils.isEmpty(blePeripheralProperty.getBleNamePrefix())) {
            return 3000;
        }

        if (blePeripheralProperty.getBleMtuSize() <= 0) {
            return 3000;
        }

        // Both checks run before any setter, so a rejected property leaves the whole stored BLE
        // configuration unchanged.
        QuaririaSdkConfig.setBleNamePrefix(blePeripheralProperty.getBleNamePrefix());
        QuaririaSdkConfig.setBleNameType(blePeripheralProperty.getBleNameType());
        QuaririaSdkConfig.setBleLocationType(blePeripheralProperty.getLocationType());
        QuaririaSdkConfig.setBleMtuSize(blePeripheralProperty.getBleMtuSize());
        QuaririaSdkConfig.setBleAdvertisingType(blePeripheralProperty.getBleAdvertisingType());

        return initCode;
    }

    /**
     * Configuration Vehicle activation type
     *
     * @param activationType activationType
     * @return initCode
     */
    public synchronized static int setVehicleActivationType(int activationType) {
        int initCode = 0;

        if (!InitBusiness.isInitialized()) {
            return 1010;
        }

        QuaririaSdkConfig.setActivationType(activationType);

        return initCode;
    }

    /**
     * Configuration personalization type (profile setting on or off)
     *
     * @param profileSetting profileSetting
     * @return initCode
     */
    public synchronized static int enableProfileSetting(boolean profileSetting) {
        int initCode = 0;

        if (!InitBusiness.isInitialized()) {
            return 1010;
        }

        // Enabled is stored as 2 and disabled as 1.
        QuaririaSdkConfig.setPersonalizationType(profileSetting ? 2 : 1);
        return initCode;
    }

    /**
     * Configuration Calibrate RTC
     *
     * @param calibrateType calibrateType
     * @return initCode
     */
    public synchronized static int setRtcCalibrateType(int calibrateType) {
        int initCode = 0;

        if (!InitBusiness.isInitialized()) {
            return 1010;
        }

        QuaririaSdkConfig.setRtcCalibrateType(calibrateType);
        return initCode;
    }

    /**
     * Configuration time when key sharing is offline.
     *
     * @param offlineUsageTime offlineUsageTime
     * @return initCode
     */
    public synchronized static int setShareKeyOfflineUsageTime(int offlineUsageTime) {
        int initCode = 0;

        if (!InitBusiness.isInitialized()) {
            return 1010;
        }

        // Zero is accepted. Only negative times are rejected.
        if (offlineUsageTime < 0) {
            return 3000;
        }

        QuaririaSdkConfig.setOfflineUsageTime(offlineUsageTime);
        return initCode;
    }
}
