package com.quariria.key.ble.receive.handler;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleVehicleUDPCiphertextResponse;
import com.quariria.key.runtime.ConnectGlobalDelegate;
import com.quariria.key.tools.MainHandler;

/**
 * Hands the data that a vehicle's peripheral pushes (UDP frames) to the app's connect listener,
 * on the main thread.
 */
public final class ReceiverRegistry {
    public void dispatchUdp(final String vin, BleWholeProtocol protocol) {
        if (!(protocol.getContent() instanceof BleVehicleUDPCiphertextResponse)) {
            return;
        }
        final byte[] data = ((BleVehicleUDPCiphertextResponse) protocol.getContent()).getData();
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ConnectGlobalDelegate.getInstance().getVehicleConnectListener()
                        .onReceiveDataFromPeripheral(vin, data);
            }
        });
    }
}
