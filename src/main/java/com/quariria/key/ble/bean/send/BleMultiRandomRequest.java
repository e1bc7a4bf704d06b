/*
 * Wraps a payload in a two-byte header and encrypts it with CsrManager.encryptCustom for the vin
 * given at construction. When data is null, proto2byte uses a single 0x00 byte as the payload.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleMultiRandomResponse;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;

/**
 * 请求随机数指令
 */
@ProtocolSpec(response = BleMultiRandomResponse.class)
@Deprecated
public class BleMultiRandomRequest implements IBaseProtocol {
    /**
     * 原始蓝牙报文数据
     */
    private byte[] data;

    private String vin;

    public BleMultiRandomRequest(String vin) {
        this.vin = vin;
    }

    @Override
    public byte[] proto2byte() {
        if (data == null) {
            data = new byte[]{0x00};
        }

        byte[] source = data;
        // Byte 0 is 0x11, byte 1 is the payload length, and the payload follows. With the default
        // payload {0x00} the result is {0x11, 0x01, 0x00}. Only the low eight bits of the length
        // fit in byte 1.
        byte[] sourceExtend = new byte[source.length + 2];
        sourceExtend[0] = 0x11;
        sourceExtend[1] = (byte) source.length;
        System.arraycopy(source, 0, sourceExtend, 2, source.length);

        byte[] encryptData = new byte[0];
        ApiResult result = CsrManager.getInstance().encryptCustom(vin, sourceExtend);
        // On failure the empty array from above is returned.
        if (result.isSuccess()) {
            encryptData = (byte[]) result.getData();
        }
        return encryptData;
    }


    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {
    }
}
