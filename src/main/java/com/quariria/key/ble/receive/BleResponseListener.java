package com.quariria.key.ble.receive;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.components.dependence.ble.common.BleFailure;

/**
 * The vehicle's answer to a request: the parsed structure with the whole message, or the failure.
 */
public interface BleResponseListener<T> {
    void onReceive(T response, BleWholeProtocol protocol);

    void onFail(BleFailure failure);
}
