/*
 * Builds the plain-text activation-bind payload from the vin and the phone. Both setters turn null
 * into an empty string, so proto2byte always has strings to encode. byte2proto reads nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleBaseResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;

import java.nio.charset.StandardCharsets;

/**
 * 发送模块(明文)：激活绑定, asks the vehicle for its activation data for this phone:
 * [vin length][vin][phone] in ASCII.
 */
@ProtocolSpec(response = BleBaseResponse.class, spec = @GattVersionSpec(0x10))
public class BleBindActivateRequest implements IBaseProtocol {
    private String vin = "";
    private String phone = "";

    public void setVin(String vin) {
        this.vin = vin == null ? "" : vin;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {
    }

    @Override
    public byte[] proto2byte() {
        // US-ASCII encoding replaces any character it cannot map with '?', so each character gives
        // exactly one byte.
        byte[] vinBytes = vin.getBytes(StandardCharsets.US_ASCII);
        byte[] phoneBytes = phone.getBytes(StandardCharsets.US_ASCII);
        // One length byte, then the vin, then the phone. For example, a 17-character vin and an
        // 11-digit phone give 1 + 17 + 11 = 29 bytes, with the first byte equal to 17.
        byte[] data = new byte[1 + vinBytes.length + phoneBytes.length];
        data[0] = (byte) vinBytes.length;
        System.arraycopy(vinBytes, 0, data, 1, vinBytes.length);
        // The phone has no length byte of its own; it takes up whatever follows the vin.
        System.arraycopy(phoneBytes, 0, data, 1 + vinBytes.length, phoneBytes.length);
        return data;
    }
}
