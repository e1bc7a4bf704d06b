package com.quariria.key.ble.bean;

import com.quariria.key.components.dependence.ble.common.BleFailure;

/**
 * A structure sent to or received from the vehicle over BLE: proto2byte gives the payload to send,
 * byte2proto reads a received message from the given offset, or fails with BleFailure.
 */
public interface IBaseProtocol {
    byte[] proto2byte();

    void byte2proto(byte[] data, int offset, String bleId) throws BleFailure;
}
