package com.quariria.key.ble.receive;

import com.quariria.key.ble.bean.IBaseProtocol;
import com.quariria.key.components.dependence.ble.core.callback.BleWriteCallback;

/**
 * A request waiting for the vehicle's answer: the request, the class its answer is read into, its
 * listeners, and the protocol result set when the answer arrives (0x1E supported, 0x28 not).
 */
final class PacketContext {
    final short messageId;
    final IBaseProtocol protocol;
    final Class<? extends IBaseProtocol> responseClass;
    final BleWriteCallback writeCallback;
    final BleResponseListener listener;
    final BleDataSender sender;
    private int result;

    PacketContext(BleDataSender sender, short messageId, IBaseProtocol protocol,
                  Class<? extends IBaseProtocol> responseClass, BleWriteCallback writeCallback,
                  BleResponseListener listener) {
        this.sender = sender;
        this.messageId = messageId;
        this.protocol = protocol;
        this.responseClass = responseClass;
        this.writeCallback = writeCallback;
        this.listener = listener;
    }

    void setResult(int result) {
        this.result = result;
    }

    int getResult() {
        return result;
    }

    String describe() {
        return "messageId=" + messageId + ", request=" + protocol + ", response=" + responseClass.getSimpleName();
    }
}
