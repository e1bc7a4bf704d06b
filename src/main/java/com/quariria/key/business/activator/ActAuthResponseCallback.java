/*
 * Passes the HTTP listener's two outcomes to ActivateSession, together with the step callback
 * fixed at construction. The session decides what they mean: empty clear data becomes 3003, and a
 * failure becomes a QuaririaException.
 */
package com.quariria.key.business.activator;

import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;

/**
 * The server's answer to the act-auth request, handed to the activation step's callback.
 */
final class ActAuthResponseCallback implements DisposeDataListener<Object> {
    private final ActivateSession session;
    private final ActivateSession.Callback callback;

    ActAuthResponseCallback(ActivateSession session, ActivateSession.Callback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // The raw response object goes through unchecked; ActivateSession tests its type.
        session.onActAuthAnswer(callback, responseObj);
    }

    @Override
    public void onFailure(OkHttpException e) {
        session.onActAuthFailed(callback, e);
    }
}
