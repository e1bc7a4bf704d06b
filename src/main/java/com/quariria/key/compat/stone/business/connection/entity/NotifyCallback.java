package com.quariria.key.compat.stone.business.connection.entity;

import com.quariria.key.exception.QuaririaException;

/**
 * The outcome of switching on the vehicle's notifications; the error is null on success.
 */
public interface NotifyCallback {
    void onNotifyResult(boolean success, QuaririaException e);
}
