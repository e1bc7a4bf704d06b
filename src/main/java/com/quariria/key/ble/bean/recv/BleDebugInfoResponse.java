package com.quariria.key.ble.bean.recv;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;

import java.util.Arrays;

/**
 * Structure type 0x31: debug information pushed by the vehicle, unasked; the data is the whole payload.
 */
@ProtocolSpec(spec = @GattVersionSpec(0x31))
public class BleDebugInfoResponse implements IBaseProtocol {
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
