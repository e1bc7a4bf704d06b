/*
 * Runs the key-status request for one VIN on the thread started by queryKeyStatus. It hands itself
 * to KeyStatusListener, which fills response and notifies lock.
 */
package com.quariria.key.business.key;

import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.KeyStateRequest;
import com.quariria.key.components.implementation.http.response.bean.KeyStatusResponse;

final class KeyStatusTask implements Runnable {
    /**
     * Shared with the waiting caller; KeyStatusListener reads it and lock directly.
     */
    public final KeyStatusResponse response;
    private String vin;
    public final Object lock;


    public KeyStatusTask(String vin, KeyStatusResponse response, Object lock) {
        this.vin = vin;
        this.response = response;
        this.lock = lock;
    }

    @Override
    public void run() {
        KeyStateRequest keyStateRequest = new KeyStateRequest(vin);
        // Only issues the request; completion is signalled later from the listener callback, not
        // when run returns.
        RequestCenter.requestKeyStatus(keyStateRequest, new KeyStatusListener(this));
    }

}
