package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BlePKISendClearCertResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;

/**
 * 发送清除证书指令: asks the vehicle to clear the certificate it holds for this phone, carrying
 * the phone's device CSR (type 6) as the payload. Structure type 0xC3, chosen here.
 */
@ProtocolSpec(response = BlePKISendClearCertResponse.class, spec = @GattVersionSpec(-61))
public class BlePKISendClearCertRequest implements IBaseProtocol {
    private String vin = "";
    private byte[] data = new byte[0];

    public void setVin(String vin) {
        this.vin = vin == null ? "" : vin;
    }

    public String getVin() {
        return vin;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    @Override
    public byte[] proto2byte() {
        return data;
    }

    @Override
    public void byte2proto(byte[] data, int offset, String bleId) {
    }
}
