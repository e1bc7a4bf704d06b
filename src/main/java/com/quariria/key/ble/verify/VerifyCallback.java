package com.quariria.key.ble.verify;

import com.quariria.key.exception.QuaririaException;

/**
 * The end of a verification step with the vehicle: success, or the error that stopped it.
 */
public interface VerifyCallback {
    void onResult(boolean success, QuaririaException error);
}
