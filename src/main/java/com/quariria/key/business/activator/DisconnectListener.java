/*
 * Waits for the BleConnection that ActivateCallback starts for policy-2 vehicles to disconnect,
 * then reports overall activation success through the activator's activate callback. Unlike
 * ActivateResultListener, it leaves the stored connection in place.
 */
package com.quariria.key.business.activator;

import com.quariria.key.business.BleConnection;
import com.quariria.key.components.implementation.log.LogUtils;

final class DisconnectListener implements BleConnection.ConnectListener {
    private ActivateCallback parent;
    public DisconnectListener(ActivateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDisconnectSuccess() {
        LogUtils.i("VehicleActivator", "ActivateConnectListener onDisConnectResult onSuccess");
        VehicleActivator.getActivateCallback(this.parent.activator).onSuccess();
    }
}
