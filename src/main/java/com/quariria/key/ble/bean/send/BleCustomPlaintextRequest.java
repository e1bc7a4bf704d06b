/*
 * Sends the caller's custom bytes unchanged as the plain-text payload, stored through
 * ByteTools.cloneBytes at construction. byte2proto reads nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleCustomPlaintextResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.tools.ByteTools;

/**
 * 发送模块(明文)：custom data for the vehicle, sent as given
 */
@ProtocolSpec(response = BleCustomPlaintextResponse.class, spec = @GattVersionSpec(0x13))
public class BleCustomPlaintextRequest implements IBaseProtocol {
    private final byte[] data;

    public BleCustomPlaintextRequest(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {
    }

    @Override
    public byte[] proto2byte() {
        // Each call returns the same array, so any change to it also changes later payloads.
        return data;
    }
}
