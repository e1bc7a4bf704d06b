/*
 * Serves two stages of one activation. As an ActivateSession.Callback, it receives the result of
 * the final exchange started by startActivation. Success resets the VIN's connection state and
 * starts a new BleConnection with this object as its disconnect listener. As that listener, its
 * disconnect handler reports overall success through the activator's activate callback and then
 * clears the stored connection. A failed result resets the connection and fails the activation
 * with the given exception.
 */
package com.quariria.key.business.activator;

import com.quariria.key.business.BleConnection;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;

final class ActivateResultListener extends ActivateSession.Callback implements BleConnection.ConnectListener {
    private VehicleActivator activator;
    private String vin;

    public ActivateResultListener(VehicleActivator activator, String vin) {
        this.activator = activator;
        this.vin = vin;
    }

    @Override
    public void onConnectResult(boolean success, QuaririaException exception) {
        // When success is false, the exception must be non-null, because its code and message are
        // read here.
        AnalyticsClient.getInstance().trackError("001014003",
                this.vin,
                success ? "1" : "0",
                success ? "" : String.valueOf(exception.getErrorCode()),
                success ? "下载真实钥匙成功，车辆激活成功了～" : exception.getErrorMsg());
        if (success) {
            LogUtils.d("VehicleActivator", "车辆激活成功了~");
            ((VehicleConnector) ConnectionManager.getInstance().get(this.vin)).resetConnectState(this.vin);
            VehicleActivator.setConnection(this.activator, new BleConnection());
            VehicleActivator.getConnection(this.activator).setDisconnectListener(this);
            VehicleActivator.getConnection(this.activator).start();
            return;
        }
        ((VehicleConnector) ConnectionManager.getInstance().get(this.vin)).resetConnectState(this.vin);
        VehicleActivator.failActivation(this.activator, exception);
    }

    @Override
    public void onDisconnectSuccess() {
        LogUtils.i("VehicleActivator", "ActivateConnectListener onDisConnectResult onSuccess");
        VehicleActivator.getActivateCallback(this.activator).onSuccess();
        // The connection is cleared only after the success report, so it is still stored while the
        // caller's onSuccess runs.
        VehicleActivator.setConnection(this.activator, null);
    }
}
