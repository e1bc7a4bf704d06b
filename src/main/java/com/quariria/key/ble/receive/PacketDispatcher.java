package com.quariria.key.ble.receive;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.components.dependence.ble.common.BleFailure;
import com.quariria.key.components.implementation.log.LogUtils;

/**
 * Hands a parsed answer to the listener of the request it answers, once; an answer in an
 * unsupported protocol version reaches the listener as a failure.
 */
final class PacketDispatcher {
    private static final PacketDispatcher INSTANCE = new PacketDispatcher();
    static final int RESULT_SUPPORTED = 0x1e;

    static PacketDispatcher getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    void dispatch(BleWholeProtocol protocol, PacketContext context) {
        context.sender.removeContext(context.messageId);
        if (context.listener == null) {
            return;
        }
        if (context.getResult() == RESULT_SUPPORTED) {
            context.listener.onReceive(protocol.getContent(), protocol);
        } else {
            context.listener.onFail(new BleFailure("unsupported protocol version", context.getResult()));
        }
    }

    void discard(BleWholeProtocol protocol) {
        LogUtils.w("PacketDispatcher", "discarded " + protocol);
    }
}
