/*
 * Sends the phone's CSR in the activation chain, encrypting it with the vin's key when proto2byte
 * runs, and supplies its own resend policy. The caller sets vin and data first; both start empty,
 * so an unset request encrypts an empty array for an empty vin.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKISendCertResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;

/**
 * 发送证书指令: hands the vehicle this phone's CSR after the activation issue (0xC1), as the
 * next structure type of the activation chain (0xC2), encrypted for the vin's session.
 */
@ProtocolSpec(response = BlePKISendCertResponse.class, gattSpecs = {
        @GattVersionSpec(-62)})
public class BlePKISendCertRequest implements IBaseProtocol, IResendProtocol {
    private String vin = "";
    private byte[] data = new byte[0];
    private BleResendManager resendManager = null;

    @Override
    public BleResendManager getResendManager() {
        // Created once and reused; its receiveProto does nothing with an answer.
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol req, BleWholeProtocol response) {
                }
            };
        }
        // These are set on every call, so no resends and a 5000 ms split time hold each time the
        // manager is fetched, whatever was set on it in between.
        resendManager.setMaxResendCount(0);
        resendManager.setSpiltTime(5 * 1000L);
        return resendManager;
    }

    /**
     * The CSR encrypted with the vin's key; the plain CSR if encryption fails.
     */
    @Override
    public byte[] proto2byte() {
        byte[] encryptData = data;
        ApiResult result = CsrManager.getInstance().encrypt(vin, data);
        if (result.isSuccess()) {
            encryptData = (byte[]) result.getData();
        } else {
            LogUtils.e(this, result.toString());
        }
        return encryptData;
    }

    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setData(byte[] data) {
        // Null becomes an empty array; any other array is kept itself, so later changes to it by
        // the caller show up in what is encrypted.
        this.data = data == null ? new byte[0] : data;
    }
}
