/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth:library is not served), written from this
 * app's calls: the answer to an MTU request, a code (0: success) and the MTU granted.
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleMtuResponse {
    void onResponse(int code, Integer mtu);
}
