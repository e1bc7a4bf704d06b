package com.quariria.key.ble.receive;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;
import com.quariria.key.components.dependence.ble.core.device.BleDevice;

/**
 * The writer of one vehicle (ServerFactory keeps one per vin): sends a request to the connected
 * vehicle and hands its answer to the listener.
 */
public class BleAuthWriter extends BleDataSender {
    private String vin;

    public void bind(String vin) {
        this.vin = vin;
    }

    public void write(BleDevice device, IBaseProtocol request, BleWriteCallback writeCallback,
                      BleResponseListener listener) {
        send(device, request, writeCallback, listener);
    }

    public void writeRequest(BleDevice device, IBaseProtocol request, BleWriteCallback writeCallback,
                             BleResponseListener listener) {
        send(device, request, writeCallback, listener);
    }

    public void sendRequest(BleDevice device, IBaseProtocol request, BleWriteCallback writeCallback,
                            BleResponseListener listener) {
        send(device, request, writeCallback, listener);
    }
}
