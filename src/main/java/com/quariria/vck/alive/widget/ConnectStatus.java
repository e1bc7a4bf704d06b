package com.quariria.vck.alive.widget;

/**
 * The connection state a widget shows: unknown, not connected, connecting,
 * connected, disconnecting.
 */
public enum ConnectStatus {
    UNKNOWN,
    UN_CONNECTED,
    CONNECT_ING,
    CONNECTED,
    DIS_CONNECT_ING
}
