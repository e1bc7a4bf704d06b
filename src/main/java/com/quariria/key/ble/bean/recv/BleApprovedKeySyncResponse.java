package com.quariria.key.ble.bean.recv;

/**
 * The vehicle's answer to the approved-key list sync: the command word it answers, then the result byte and data.
 */
public class BleApprovedKeySyncResponse extends BleBaseResponse {
    private byte action;

    @Override
    public void byte2proto(byte[] data, int offset, String bleId) {
        if (data.length > offset) {
            action = data[offset];
            super.byte2proto(data, offset + 1, bleId);
        }
    }

    public byte getAction() {
        return action;
    }
}
