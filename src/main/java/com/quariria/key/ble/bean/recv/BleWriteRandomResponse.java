package com.quariria.key.ble.bean.recv;

import com.quariria.key.ble.bean.IBaseProtocol;

import java.util.Arrays;

/**
 * The vehicle's answer to the phone's random: the vehicle's own random bytes.
 */
public class BleWriteRandomResponse implements IBaseProtocol {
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
