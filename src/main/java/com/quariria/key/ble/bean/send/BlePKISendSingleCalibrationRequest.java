package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BlePKISendSingleCalibrationResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.crypto.result.ApiResult;
import com.quariria.key.tools.ByteTools;

/**
 * 发送模块(PKI)：单模块蓝牙校准, the cached calibration data of the vin, encrypted for a PKI key
 * (same structure type as the plain request, as the other PKI/plain pairs).
 */
@ProtocolSpec(response = BlePKISendSingleCalibrationResponse.class, spec = @GattVersionSpec(0x15))
public class BlePKISendSingleCalibrationRequest implements IBaseProtocol {
    private String vin;
    private byte[] calibrateData = new byte[0];

    public void setParam(String vin, byte[] calibrateData) {
        this.vin = vin;
        this.calibrateData = calibrateData == null ? new byte[0] : ByteTools.cloneBytes(calibrateData);
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {
    }

    @Override
    public byte[] proto2byte() {
        // A failed encryption sends nothing rather than the plain data.
        ApiResult result = CsrManager.getInstance().encrypt(vin, calibrateData);
        if (result.isSuccess()) {
            return (byte[]) result.getData();
        }
        LogUtils.e(this, "package calibration data failed " + result);
        return new byte[0];
    }
}
