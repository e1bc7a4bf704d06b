/*
 * Wraps a random number in a short length-prefixed frame for sending. byte2proto leaves incoming
 * bytes unparsed.
 */
package com.quariria.key.ble.bean.send;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.ble.bean.recv.VerifyRandomResponse;
import com.quariria.key.business.command.annotation.GattVersionSpec;
import com.quariria.key.business.command.annotation.ProtocolSpec;
import com.quariria.key.components.dependence.ble.common.BleFailure;
@ProtocolSpec(response = VerifyRandomResponse.class, spec = @GattVersionSpec(length = 1))
public class VerifyRandomRequest implements IBaseProtocol {
    private byte[] data;

    public VerifyRandomRequest(byte[] data) {
        this.data = data;
    }

    @Override
    public void byte2proto(byte[] data, int length, String bleId) throws BleFailure {

    }

    @Override
    public byte[] proto2byte() {
        byte[] byRandomNumber = this.data;
        // The frame is a constant 0x01, one length byte, then the random bytes. For example, 4
        // bytes r0..r3 become the 6 bytes 01 04 r0 r1 r2 r3. The length is cast to byte, so a
        // 200-byte payload is written as 0xC8 and lengths above 255 wrap. A null array from the
        // constructor fails here with a NullPointerException.
        byte[] data = new byte[byRandomNumber.length + 2];
        data[0] = 0x01;
        data[1] = (byte) byRandomNumber.length;
        System.arraycopy(byRandomNumber, 0, data, 2, byRandomNumber.length);
        return data;
    }
}
