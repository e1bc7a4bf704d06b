/*
 * Produces an authentication request for the vehicle set by setVin. The whole byte array comes
 * ready-made from CsrManager.prepareAuth, so nothing is assembled locally. getResendManager
 * creates a BleResendManager on first use; its receiveProto does nothing, and on every call it is
 * reset to zero resends and a split time of 10000 ms.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIActivateAuthResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;

/**
 * 发送激活鉴权指令
 * 蓝牙激活鉴权
 */
@ProtocolSpec(response = BlePKIActivateAuthResponse.class, gattSpecs = {
        @GattVersionSpec(-64)})
public class BlePKIActivateAuthRequest implements IBaseProtocol, IResendProtocol {
    /**
     * vin号
     */
    private String vin = "";
    /**
     * 重发消息manager
     */
    private BleResendManager resendManager = null;

    private String getVin() {
        return vin;
    }

    @Override
    public BleResendManager getResendManager() {
        // Created once per request object and then reused. The two settings below run on every
        // call, so any values changed elsewhere are put back here.
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol req, BleWholeProtocol response) {
                }
            };
        }
        resendManager.setMaxResendCount(0);
        resendManager.setSpiltTime(10 * 1000L);
        return resendManager;
    }

    @Override
    public byte[] proto2byte() {
        byte[] encryptData = new byte[0];
        // On failure the result is logged and an empty array is returned instead of null.
        ApiResult result = CsrManager.getInstance().prepareAuth(getVin());
        if (result.isSuccess()) {
            encryptData = (byte[]) result.getData();
        } else {
            LogUtils.e(this, result.toString());
        }
        return encryptData;
    }


    // Does nothing; this request keeps no state taken from received bytes.
    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {

    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
