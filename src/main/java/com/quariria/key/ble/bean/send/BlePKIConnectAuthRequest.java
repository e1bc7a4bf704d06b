/*
 * Obtains the authentication request bytes from CsrManager.requestAuth once, in the constructor,
 * and stores them in encryptData. proto2byte returns that same array on every call, so each send
 * of one object carries identical bytes. isValidRequest lets callers check that the constructor
 * got a usable result before sending. getResendManager creates a manager on first use and resets
 * it on each call to zero resends and a 10000 ms split time.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIConnectAuthResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;

/**
 * 发送连接鉴权指令
 */
@ProtocolSpec(response = BlePKIConnectAuthResponse.class, gattSpecs = {
        @GattVersionSpec(2)})
public class BlePKIConnectAuthRequest implements IBaseProtocol, IResendProtocol {
    private byte[] realData;
    /**
     * vin号
     */
    private String vin = "";
    /**
     * 构造时生成的鉴权请求数据
     */
    private byte[] encryptData = null;

    /**
     * 重发消息manager
     */
    private BleResendManager resendManager = null;

    // When requestAuth fails, the result is logged and encryptData stays null.
    public BlePKIConnectAuthRequest(String vin) {
        this.vin = vin;
        ApiResult result = CsrManager.getInstance().requestAuth(getVin());
        if (result.isSuccess()) {
            encryptData = (byte[]) result.getData();
            LogUtils.d(BlePKIConnectAuthRequest.class, "requestAuth:" + ByteTools.hexBytes2String(encryptData));
        } else {
            LogUtils.e(this, result.toString());
        }
    }


    private String getVin() {
        return vin;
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
        resendManager.setMaxResendCount(0);
        resendManager.setSpiltTime(10 * 1000L);
        return resendManager;
    }

    // Returns false both when requestAuth failed (null) and when it returned an empty array. In
    // the null case, proto2byte would return null.
    public boolean isValidRequest() {
        return encryptData != null && encryptData.length > 0;
    }

    @Override
    public byte[] proto2byte() {
        // Returns the stored array itself, built once at construction, rather than encrypting
        // again.
        return encryptData;
    }


    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {
    }

    // Setting the vin here does not rebuild encryptData, which was fixed in the constructor.
    public void setVin(String vin) {
        this.vin = vin;
    }

}
