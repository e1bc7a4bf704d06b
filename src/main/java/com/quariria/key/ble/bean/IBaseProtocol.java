package com.quariria.key.ble.bean;

/**
 * A structure sent to or received from the vehicle over BLE: proto2byte gives the payload to send,
 * byte2proto reads a received message from the given offset.
 */
public interface IBaseProtocol {
    byte[] proto2byte();

    void byte2proto(byte[] data, int offset, String bleId);
}
