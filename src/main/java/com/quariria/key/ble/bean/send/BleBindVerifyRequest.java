/*
 * Sends the signed activation data, given as a hex string, as the payload bytes. setSignature
 * turns null into an empty string. The vin is stored only for getVin and is not sent. byte2proto
 * reads nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleBaseResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.tools.ByteTools;

/**
 * 发送模块(明文)：激活验证, hands the vehicle the server's signed activation data (hex).
 */
@ProtocolSpec(response = BleBaseResponse.class, spec = @GattVersionSpec(0x11))
public class BleBindVerifyRequest implements IBaseProtocol {
    private String vin;
    private String signature = "";

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }

    public void setSignature(String signature) {
        this.signature = signature == null ? "" : signature;
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {
    }

    @Override
    public byte[] proto2byte() {
        // The bytes come from ByteTools.hexStringToBytes and are sent unchanged.
        return ByteTools.hexStringToBytes(signature);
    }
}
