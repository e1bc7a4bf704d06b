/*
 * Receives the outcome of the BLE connect made for activation and decides how the bind step
 * starts. Connect errors fail the activation. On success, a vehicle whose secure key policy is 2
 * skips the bind write: its link is reset and a fresh BleConnection is started, and the disconnect
 * of that connection, through DisconnectListener, reports overall success. Any other vehicle gets
 * message 2050 posted to the activator's main-thread handler, which then writes the bind-activate
 * data.
 */
package com.quariria.key.business.activator;

import com.quariria.key.business.BleConnection;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.exception.QuaririaException;

final class ActivateCallback implements ConnectionListener {
    /**
     * This field is public so that DisconnectListener can reach the activator it reports success
     * to.
     */
    public final VehicleActivator activator;

    public ActivateCallback(VehicleActivator activator) {
        this.activator = activator;
    }

    @Override
    public void onError(QuaririaException exception) {
        VehicleActivator.failActivation(this.activator, exception);
    }

    @Override
    public void onSuccess() {
        boolean vehicleKeyPolicyByPass = VehicleActivator.getProperty(this.activator) != null
                && VehicleActivator.getProperty(this.activator)
                        .getVehicleSecureKeyPolicy() == 2;
        if (vehicleKeyPolicyByPass) {
            // The VIN is read from the stored property, which the check above has already shown to
            // be non-null.
            final String verAct = VehicleActivator.getProperty(this.activator).getVin();
            LogUtils.i("VehicleActivator", "enter activate success, now disconnect ble");
            ((VehicleConnector) ConnectionManager.getInstance().get(verAct)).resetConnectState(VehicleActivator.getProperty(this.activator).getVin());
            VehicleActivator.setConnection(this.activator, new BleConnection());
            VehicleActivator.getConnection(this.activator).setDisconnectListener(new DisconnectListener(this));
            VehicleActivator.getConnection(this.activator).start();
            return;
        }
        // This is the delay in milliseconds before the bind write: 0 by default, and 1500 when the
        // BLE location type is 3.
        long delayBlePeripheral = 0;
        if (3 == QuaririaSdkConfig.getBleLocationType()) {
            delayBlePeripheral = 1500;
        }
        VehicleActivator.getHandler(this.activator).sendEmptyMessageDelayed(2050, delayBlePeripheral);
    }
}
