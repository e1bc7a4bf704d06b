package com.quariria.key.compat.stone.business.connection.listener;

import com.quariria.key.compat.stone.business.connect.callback.VehicleBleCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;
import com.quariria.key.components.implementation.log.LogUtils;

/**
 * Passes a BLE connector's events on to the vehicle's VehicleBleCallback. One made without a
 * callback (no one listening yet) only logs the events.
 */
public class StoneNotifier {
    private static final String TAG = "StoneNotifier";

    private final VehicleBleCallback callback;
    private String vehicleId = "";

    public StoneNotifier() {
        this(null);
    }

    public StoneNotifier(VehicleBleCallback callback) {
        this.callback = callback;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId == null ? "" : vehicleId;
    }

    /**
     * The link is ready (notify and MTU done): the device is handed to the vehicle's callback.
     */
    public void setConnectInfo(BleDevice device, String vehicleId) {
        setVehicleId(vehicleId);
        LogUtils.d(TAG, "connect success " + vehicleId);
        if (callback != null) {
            callback.onConnectSuccess(device, vehicleId);
        }
    }

    public void onError(int errorCode) {
        LogUtils.d(TAG, "connect fail " + vehicleId + ", code " + errorCode);
        if (callback != null) {
            callback.onConnectFail(errorCode);
        }
    }

    public void requestPairing(String vehicleId, String pairingCode) {
        setVehicleId(vehicleId);
        if (callback != null) {
            callback.onPairCode(vehicleId, pairingCode);
        }
    }

    public void onDisconnected(String vehicleId, int status) {
        LogUtils.d(TAG, "disconnected " + vehicleId + ", status " + status);
        if (callback != null) {
            callback.onGattDisconnect(vehicleId, status);
        }
    }
}
