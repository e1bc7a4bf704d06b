package com.quariria.key.ble.bean.recv;

import com.quariria.key.ble.bean.IBaseProtocol;

import java.util.Arrays;

/**
 * The vehicle's answer to a request: a signed result byte first (0 success), then the answer's data.
 */
public class BleBaseResponse implements IBaseProtocol {
    private byte result;
    private byte[] data = new byte[0];

    @Override
    public byte[] proto2byte() {
        return data;
    }

    @Override
    public void byte2proto(byte[] data, int offset, String bleId) {
        if (data.length > offset) {
            result = data[offset];
            this.data = Arrays.copyOfRange(data, offset + 1, data.length);
        }
    }

    public int getResult() {
        return result;
    }

    public boolean isSuccess() {
        return result == 0;
    }

    public byte[] getData() {
        return data;
    }
}
