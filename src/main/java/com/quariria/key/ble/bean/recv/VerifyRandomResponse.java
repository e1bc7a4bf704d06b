package com.quariria.key.ble.bean.recv;

import com.quariria.key.ble.bean.IBaseProtocol;

import java.util.Arrays;

/**
 * The vehicle's verdict on the phone's answer to its random: one result byte, 0 when verified.
 */
public class VerifyRandomResponse implements IBaseProtocol {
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
