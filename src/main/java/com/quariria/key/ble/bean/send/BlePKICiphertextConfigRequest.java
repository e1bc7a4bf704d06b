/*
 * Encrypts a payload supplied by the caller with CsrManager.encrypt for the given vin and uses the
 * ciphertext as the request bytes. The constructor stores the vin and the payload as returned by
 * ByteTools.cloneBytes, and proto2byte encrypts that stored payload. getResendManager creates a
 * manager on first use and resets it on each call to zero resends and a 5000 ms split time.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKICiphertextConfigResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;

/**
 * 发送密文配置指令
 */
@ProtocolSpec(response = BlePKICiphertextConfigResponse.class, gattSpecs = {
        @GattVersionSpec(value = 7, version = 1)})
public class BlePKICiphertextConfigRequest implements IBaseProtocol, IResendProtocol {

    /**
     * 原始蓝牙报文数据
     */
    private byte[] data;

    /**
     * vin号
     */
    private String vin;

    /**
     * 重发消息manager
     */
    private BleResendManager resendManager = null;

    public BlePKICiphertextConfigRequest(String vin, byte[] originData) {
        this.vin = vin;
        this.data = ByteTools.cloneBytes(originData);
    }

    @Override
    public BleResendManager getResendManager() {
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol req, BleWholeProtocol response) {
                }
            };
        }
        // These settings are applied on every call, not only when the manager is first created.
        resendManager.setMaxResendCount(0);
        resendManager.setSpiltTime(5 * 1000L);
        return resendManager;
    }

    @Override
    public byte[] proto2byte() {
        // A null payload becomes a single 0x00 byte. The replacement is stored in data, so later
        // calls reuse it.
        if (data == null) {
            data = new byte[]{0x00};
        }
        //组包
        byte[] source = data;
        byte[] encryptData = new byte[0];
        // Both a failed result and an exception thrown by the crypto manager are logged and leave
        // encryptData as the empty array.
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
