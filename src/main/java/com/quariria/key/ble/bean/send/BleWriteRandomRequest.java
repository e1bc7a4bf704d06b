/*
 * Carries a random-number payload that is sent as plaintext. The getter and setter pass arrays
 * through ByteTools.cloneBytes, while proto2byte returns the stored field directly and byte2proto
 * does nothing.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.BleWriteRandomResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.tools.ByteTools;

/**
 * 发送模块(明文)：写入随机数请求
 */
@ProtocolSpec(response = BleWriteRandomResponse.class, spec = @GattVersionSpec(length = 64))
@SuppressWarnings("FieldCanBeLocal")
public class BleWriteRandomRequest implements IBaseProtocol {
    /**
     * Four zero bytes are sent if setData is never called.
     */
    private byte[] data = new byte[4];

    public byte[] getData() {
        return ByteTools.cloneBytes(data);
    }

    public void setData(byte[] data) {
        this.data = ByteTools.cloneBytes(data);
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {

    }

    @Override
    public byte[] proto2byte() {
        return data;
    }
}
