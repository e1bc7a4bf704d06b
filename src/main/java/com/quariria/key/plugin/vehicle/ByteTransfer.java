package com.quariria.key.plugin.vehicle;

/** Byte helpers for the status transfer. */
final class ByteTransfer {

    private ByteTransfer() {
    }

    /** The byte read as an unsigned value. */
    static int byteToInt(byte b) {
        return b & 0xFF;
    }
}
