/*
 * Holds a byte payload that goes out unchanged: proto2byte returns the stored array through
 * packageData, byte2proto ignores incoming bytes, and toString shows the payload as hex.
 */
package com.quariria.key.ble.bean.send;

import androidx.annotation.NonNull;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.tools.ByteTools;

/**
 * 通过UDP通道发送的明文数据，原样发出
 */

@ProtocolSpec(spec = @GattVersionSpec(
        version = 0x01,
        length = 8
) )
public class BleUDPPlaintextRequest implements IBaseProtocol {
    /**
     * Starts as an empty array, so proto2byte returns zero bytes rather than null until setData is
     * called.
     */
    private byte[] data = new byte[0];

    private byte[] packageData() {
        return getData();
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        // Stores the caller's array reference itself, so later writes to that array change what
        // proto2byte sends.
        this.data = data;
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) {

    }

    @Override
    public byte[] proto2byte() {
        return packageData();
    }

    @NonNull
    @Override
    public String toString() {
        return "BleUDPPlaintextRequest:  data = " + ByteTools.hexBytes2String(getData());
    }
}
