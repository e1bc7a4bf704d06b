/*
 * Receives the result of a vehicle status query as lock and power flags, or an error message.
 */
package com.galrato.library.bluetooth;

public interface StatusCallback {
    void onError(String message);

    void onStatusChanged(boolean lock,boolean powerOn);
}
