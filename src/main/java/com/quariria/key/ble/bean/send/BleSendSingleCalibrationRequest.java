/*
 * Holds a vin and calibration bytes for the plaintext single-module calibration request and sends
 * the bytes unencrypted; the vin is only stored for getVin.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleSendSingleCalibrationResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.tools.ByteTools;

/**
 * 发送模块(明文)：单模块蓝牙校准, the vehicle's calibration data as cached for the vin.
 */
@ProtocolSpec(response = BleSendSingleCalibrationResponse.class, spec = @GattVersionSpec(0x15))
public class BleSendSingleCalibrationRequest implements IBaseProtocol {
    private String vin;
    private byte[] calibrateData = new byte[0];

    public void setParam(String vin, byte[] calibrateData) {
        this.vin = vin;
        // Null is stored as an empty array, so proto2byte never returns null.
        this.calibrateData = calibrateData == null ? new byte[0] : ByteTools.cloneBytes(calibrateData);
    }

    public String getVin() {
        return vin;
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {
    }

    @Override
    public byte[] proto2byte() {
        // Unlike the PKI variant, there is no encryption here and no failure case.
        return calibrateData;
    }
}
