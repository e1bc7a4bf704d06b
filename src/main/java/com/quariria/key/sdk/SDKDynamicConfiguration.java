package com.quariria.key.sdk;

import androidx.annotation.Keep;

/**
 * SDK的动态配置
 */

@Keep
public class SDKDynamicConfiguration {

    public static boolean isEnableVehicleStatus() {
        return enableVehicleStatus;
    }

    public static void setEnableVehicleStatus(boolean enableVehicleStatus) {
         SDKDynamicConfiguration.enableVehicleStatus = enableVehicleStatus;
    }

    private static boolean enableVehicleStatus = true;


    public static boolean isEnableReadBleDevice() {
        return enableReadBleDevice;
    }

    /**
     * 设置是否能读写蓝牙的信息，默认是false。
     * Sets whether Bluetooth information can be read and written. The default value is false.
     * @param enableReadBleDevice boolean
     */
    public static void setEnableReadBleDevice(boolean enableReadBleDevice) {
        SDKDynamicConfiguration.enableReadBleDevice = enableReadBleDevice;
    }

    private static boolean enableReadBleDevice = false;
}
