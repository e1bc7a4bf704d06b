package com.quariria.key.runtime;

import com.quariria.key.listener.VehicleConnectListener;

/**
 * Holds the client's connection listener. Until one is set, events go to an empty listener.
 */
public final class ConnectGlobalDelegate {
    private static final ConnectGlobalDelegate INSTANCE = new ConnectGlobalDelegate();
    private static final VehicleConnectListener NONE = new VehicleConnectListener() {
    };
    private volatile VehicleConnectListener listener;

    public static ConnectGlobalDelegate getInstance() {
        return INSTANCE;
    }

    public void setVehicleConnectListener(VehicleConnectListener listener) {
        this.listener = listener;
    }

    public VehicleConnectListener getVehicleConnectListener() {
        VehicleConnectListener l = listener;
        return l == null ? NONE : l;
    }
}
