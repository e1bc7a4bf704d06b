/*
 * Passes the vehicle status bytes of a pushed vehicle-info message to the connector registered for
 * the vin; other content is ignored.
 */
package com.quariria.key.ble.receive.handler;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleVehicleInfoResponse;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;

/**
 * Hands the vehicle status that a vehicle pushes to that vehicle's connector.
 */
public final class ParkInfoReceiver {
    public void updateVehicleInfo(String vin, BleWholeProtocol protocol) {
        if (!(protocol.getContent() instanceof BleVehicleInfoResponse)) {
            return;
        }
        // The connection kept for the vin is cast to VehicleConnector before the status is
        // delivered.
        byte[] status = ((BleVehicleInfoResponse) protocol.getContent()).getData();
        ((VehicleConnector) ConnectionManager.getInstance().get(vin)).onVehicleStatusReceived(vin, status);
    }
}
