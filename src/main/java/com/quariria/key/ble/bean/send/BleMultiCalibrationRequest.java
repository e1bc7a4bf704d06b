/*
 * Builds the encrypted request bytes for the vehicle set by setVin. proto2byte looks up a hex
 * string through SpecialCommand for key 1400 and the current GATT version, converts it to bytes,
 * and passes them with the vin to CsrManager.encryptCustom. byte2proto does nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleMultiCalibrationResponse;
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
@ProtocolSpec(response = BleMultiCalibrationResponse.class, gattSpecs = {
        @GattVersionSpec(4),
        @GattVersionSpec(value = 6, version = 1)})
public class BleMultiCalibrationRequest implements IBaseProtocol {
    // Starts as empty rather than null, so getVin returns a string even if setVin was never called
    // before proto2byte.
    private String vin = "";

    private String getVin() {
        return vin;
    }

    @Override
    public byte[] proto2byte() {
        byte[] encryptData = new byte[0];
        int commandKey = 1400;
        byte[] source = ByteTools.hexStringToBytes(
                SpecialCommand.getValue(commandKey, QuaririaSdkConfig.getGattVersion()));

        // When no value is configured for this key and GATT version, there is nothing to encrypt:
        // an empty array is returned and the crypto manager is not called.
        if (source == null || source.length == 0) {
            return encryptData;
        }
        ApiResult result = CsrManager.getInstance().encryptCustom(getVin(), source);
        // A failed encryption leaves encryptData as the empty array, so callers get zero bytes and
        // not null.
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
