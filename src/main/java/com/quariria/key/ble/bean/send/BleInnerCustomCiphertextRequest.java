/*
 * Builds the payload of the inner custom request for a non-PKI key by passing the stored bytes
 * through CsrManager's custom encryption for the vin, once per proto2byte call; nothing is parsed
 * back into it.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleInnerCustomCiphertextResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;

/**
 * 发送内部使用的自定义密文指令 for a non-PKI key: the inner custom data encrypted with the key's
 * custom cipher (the PKI request's structure type).
 */
@ProtocolSpec(response = BleInnerCustomCiphertextResponse.class, gattSpecs = {
        @GattVersionSpec(value = 7, version = 1)})
public class BleInnerCustomCiphertextRequest implements IBaseProtocol {
    private final String vin;
    private byte[] data;

    public BleInnerCustomCiphertextRequest(String vin, byte[] originData) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(originData);
    }

    @Override
    public byte[] proto2byte() {
        // A null payload is replaced here and the field keeps the replacement, so the encryption
        // always gets at least one zero byte.
        if (data == null) {
            data = new byte[]{0x00};
        }
        ApiResult result = CsrManager.getInstance().encryptCustom(vin, data);
        if (result.isSuccess()) {
            return (byte[]) result.getData();
        }
        // On failure an empty packet body goes out instead of the plain bytes.
        LogUtils.e(this, "package custom data failed " + result);
        return new byte[0];
    }

    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {
    }
}
