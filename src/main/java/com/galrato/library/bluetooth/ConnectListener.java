/*
 * Callbacks for key connection events: a state code with optional string details, raw received
 * bytes, disconnection, and lists of warning codes.
 */
package com.galrato.library.bluetooth;

import java.util.List;

public interface ConnectListener {
    void onStateChanged(@NotifyType int type, String... params);

    void onDataReceived(byte[] data);

    void onDisconnected();

    void onWarnings(List<Integer> warnings);
}
