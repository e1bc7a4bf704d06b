package com.quariria.key.callback;

import com.quariria.key.exception.QuaririaException;

public interface QuaririaKeyEnabledStateCallback {
    /**
     * @param state 0 when the key is enabled (activated), any other value when it is not
     */
    void onSuccess(int state);

    void onError(QuaririaException e);
}
