/*
 * Looks up the bytes for key 1400 and the current GATT version through SpecialCommand and encrypts
 * them with CsrManager.encrypt for the vin set by setVin. The similarly named non-PKI request uses
 * encryptCustom instead. getResendManager creates a manager on first use and resets it on each
 * call to zero resends and a 5000 ms split time. The vin must be set before proto2byte, since it
 * is passed to encrypt.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.BleResendManager;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.IResendProtocol;
import com.quariria.key.ble.bean.recv.BlePKIMultiCalibrationResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.config.vehiclecommand.special.SpecialCommand;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;

/**
 * 多台车授权校准指令
 */
@ProtocolSpec(response = BlePKIMultiCalibrationResponse.class, gattSpecs = {
        @GattVersionSpec(4),
        @GattVersionSpec(value = 6, version = 1)})
public class BlePKIMultiCalibrationRequest implements IBaseProtocol, IResendProtocol {
    // Defaults to empty so getVin never returns null.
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
        if (resendManager == null) {
            resendManager = new BleResendManager() {
                @Override
                public void receiveProto(BleWholeProtocol req, BleWholeProtocol response) {
                }
            };
        }
        // Applied on every call, so these values override any earlier change to the shared
        // manager.
        resendManager.setMaxResendCount(0);
        resendManager.setSpiltTime(5 * 1000L);
        return resendManager;
    }

    @Override
    public byte[] proto2byte() {
        byte[] encryptData = new byte[0];
        int commandKey = 1400;
        byte[] source = ByteTools.hexStringToBytes(
                SpecialCommand.getValue(commandKey, QuaririaSdkConfig.getGattVersion()));

        // No configured bytes means an empty array is returned without calling the crypto manager.
        if (source == null || source.length == 0) {
            return encryptData;
        }
        ApiResult result = CsrManager.getInstance().encrypt(getVin(), source);
        // A failed encryption is not logged and returns the empty array.
        if (result.isSuccess()) {
            encryptData = (byte[]) result.getData();
        }
        return encryptData;
    }


    @Override
    public void byte2proto(byte[] rawData, int byteArrayParsePtr, String vin) {

    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
