/*
 * Continues activation after vehicle info has been fetched for a vehicle that had no BLE id. A
 * fetch error fails the activation. On success, it repeats the final part of connectForActivate:
 * it connects the VIN's VehicleConnector using the activator's stored property and
 * ActivateCallback listener, and logs the return value of the connect call.
 */
package com.quariria.key.business.activator;

import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

final class ConnectCallback implements QuaririaCallback {
    private VehicleActivator activator;

    public ConnectCallback(VehicleActivator activator) {
        this.activator = activator;
    }

    @Override
    public void onError(QuaririaException exception) {
        VehicleActivator.failActivation(this.activator, exception);
    }

    @Override
    public void onSuccess() {
        LogUtils.d("VehicleActivator", "connectForActivate(): " + VehicleActivator.getProperty(this.activator)
                .getDescription());
        final String verAct = VehicleActivator.getProperty(this.activator).getVin();
        // The connector is looked up by VIN in the shared ConnectionManager, and the result is
        // cast and used without a null check.
        VehicleConnector connector = (VehicleConnector) ConnectionManager.getInstance().get(verAct);
        LogUtils.d("VehicleActivator",
                String.valueOf(connector.connectWithListener(
                        VehicleActivator.getProperty(this.activator), VehicleActivator.getConnectListener(this.activator))));
    }
}
