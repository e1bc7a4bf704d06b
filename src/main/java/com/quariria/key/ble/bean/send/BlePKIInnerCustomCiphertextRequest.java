/*
 * Encrypts a payload supplied by the caller with CsrManager.encrypt for the vin given at
 * construction. Unlike the similar requests, it has no resend manager. The constructor stores the
 * payload through ByteTools.cloneBytes, and proto2byte encrypts it.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BlePKIInnerCustomCiphertextResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;

/**
 * 发送内部使用的自定义密文指令
 */
@ProtocolSpec(response = BlePKIInnerCustomCiphertextResponse.class, gattSpecs = {
        @GattVersionSpec(value = 7, version = 1)})
public class BlePKIInnerCustomCiphertextRequest implements IBaseProtocol {

    /**
     * 原始蓝牙报文数据
     */
    private byte[] data;

    /**
     * vin号
     */
    private String vin;


    public BlePKIInnerCustomCiphertextRequest(String vin, byte[] originData) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(originData);
    }



    @Override
    public byte[] proto2byte() {
        // A null payload is replaced by one 0x00 byte, which is then kept in data.
        if (data == null) {
            data = new byte[]{0x00};
        }
        //组包
        byte[] source = data;
        byte[] encryptData = new byte[0];
        // A failed result or a thrown exception is logged and leaves the empty array as the return
        // value.
        try {
            ApiResult result = CsrManager.getInstance().encrypt(vin, source);
            if (result.isSuccess()) {
                encryptData = (byte[]) result.getData();
            } else {
                LogUtils.e(this, "package custom data failed " + result.toString());
            }
        } catch (Exception e) {
            LogUtils.e(this, "package custom data error " + e.toString());
        }

        return encryptData;
    }


    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {
    }
}
