/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): CarLink's service callbacks.
 */
package com.coloros.ocs.carlink;

public interface ICallback {
    void onError(int code, String message);

    void onServiceConnected();

    void onServiceDisconnected();

    void onSdkInitComplete();
}
