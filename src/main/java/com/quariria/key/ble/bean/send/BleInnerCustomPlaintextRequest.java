/*
 * Carries inner custom bytes to the vehicle as plaintext: proto2byte hands back the stored array
 * as it is, with no encryption and no null check, and byte2proto reads nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleInnerCustomPlaintextResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.tools.ByteTools;

/**
 * 发送模块(明文)：inner custom (debug) data for the vehicle, sent as given
 */
@ProtocolSpec(response = BleInnerCustomPlaintextResponse.class, spec = @GattVersionSpec(0x14))
public class BleInnerCustomPlaintextRequest implements IBaseProtocol {
    private final byte[] data;

    public BleInnerCustomPlaintextRequest(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {
    }

    @Override
    public byte[] proto2byte() {
        // No vin is held, so no session key can be applied here.
        return data;
    }
}
