package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleInformationResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;

/**
 * 发送模块(明文)：信息交换请求. No payload; the time out (ms) is how long the writer waits for
 * the vehicle's answer.
 */
@ProtocolSpec(response = BleInformationResponse.class, spec = @GattVersionSpec(0x12))
public class BleInformationRequest implements IBaseProtocol {
    private int timeOut;

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {
    }

    @Override
    public byte[] proto2byte() {
        return new byte[0];
    }
}
