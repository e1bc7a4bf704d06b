package com.quariria.key.business.activator;

import com.quariria.key.exception.QuaririaException;

/**
 * Result of a connect started for an activation (VehicleConnector.connectWithListener).
 */
public interface ConnectResultListener {
    void onSuccess();

    void onError(QuaririaException e);
}
