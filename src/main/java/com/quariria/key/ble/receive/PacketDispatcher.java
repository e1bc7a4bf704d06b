package com.quariria.key.ble.receive;

import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.components.implementation.log.LogUtils;

/**
 * Hands a parsed answer to the listener of the request it answers, once.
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
        // An unsupported protocol version is logged, and the answer is handed on either way.
        if (context.getResult() != RESULT_SUPPORTED) {
            LogUtils.w("PacketDispatcher", "protocol result " + context.getResult() + " for " + context.describe());
        }
        context.listener.onReceive(protocol.getContent(), protocol);
    }

    void discard(BleWholeProtocol protocol) {
        LogUtils.w("PacketDispatcher", "discarded " + protocol);
    }
}
