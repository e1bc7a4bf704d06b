package com.quariria.key.ble.bean;

/**
 * A request that is sent again when the vehicle does not answer in time.
 */
public interface IResendProtocol {
    BleResendManager getResendManager();
}
