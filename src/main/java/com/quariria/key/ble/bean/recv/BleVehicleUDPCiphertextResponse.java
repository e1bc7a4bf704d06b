package com.quariria.key.ble.bean.recv;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;

import java.util.Arrays;

/**
 * Structure type 0x34: encrypted UDP data pushed by the vehicle, unasked; the data is the whole payload.
 */
@ProtocolSpec(spec = @GattVersionSpec(0x34))
public class BleVehicleUDPCiphertextResponse implements IBaseProtocol {
    private byte[] data = new byte[0];

    @Override
    public byte[] proto2byte() {
        return data;
    }

    @Override
    public void byte2proto(byte[] data, int offset, String bleId) {
        this.data = Arrays.copyOfRange(data, offset, data.length);
    }

    public byte[] getData() {
        return data;
    }
}
