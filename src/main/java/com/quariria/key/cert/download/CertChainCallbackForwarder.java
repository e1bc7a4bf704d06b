/*
 * Relays the result of the device-CSR certificate download to the QuaririaCallback held by a
 * CertChainListener, so that success and errors reach the original caller unchanged.
 */
package com.quariria.key.cert.download;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.exception.QuaririaException;

final class CertChainCallbackForwarder implements QuaririaCallback {
    private CertChainListener listener;

    public CertChainCallbackForwarder(CertChainListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.callback.onSuccess();
    }

    @Override
    public void onError(QuaririaException e) {
        listener.callback.onError(e);
    }
}
