/*
 * Outcome of an asynchronous SDK operation: success with no value, or an error.
 */
package com.quariria.key.callback;

import com.quariria.key.exception.QuaririaException;

public interface QuaririaCallback {
    void onSuccess();

    void onError(QuaririaException e);
}
