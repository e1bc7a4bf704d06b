package com.quariria.key.ble.receive;

import java.util.ArrayList;
import java.util.List;

/**
 * The packets of one message being received, in arrival order, with the message's grouping id
 * and the total length that its first packet declared.
 */
final class PacketBuffer {
    String bleId;
    short messageId;
    short expectedLength;
    final List<byte[]> packets = new ArrayList<>();

    @Override
    public String toString() {
        return "PacketBuffer{bleId=" + bleId + ", messageId=" + messageId + ", expectedLength="
                + expectedLength + ", packets=" + packets.size() + "}";
    }
}
