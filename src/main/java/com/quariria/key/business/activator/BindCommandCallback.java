/*
 * Receives the vehicle's reply to the bind-activate command, the first BLE step of activation. On
 * success, the reply data goes to authWithCloud for server authentication. On failure, the VIN's
 * connection state is reset and the activation fails with code 1026, the same code the analytics
 * event records.
 */
package com.quariria.key.business.activator;

import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.exception.QuaririaException;

final class BindCommandCallback extends ActivateSession.Callback {
    private VehicleActivator activator;
    private String vin;

    public BindCommandCallback(VehicleActivator activator, String vin) {
        this.activator = activator;
        this.vin = vin;
    }

    @Override
    public void onBindResult(boolean success, String data) {
        AnalyticsClient.getInstance().trackError("001014013", this.vin,
                success ? "1" : "0",
                success ? "" : "1026",
                success ? "激活车辆第一步，绑定车辆第一条指令成功" : "激活车辆第一步，绑定车辆指令，车端执行失败");
        if (success) {
            VehicleActivator.authWithCloud(this.activator, this.vin, data);
            return;
        }
        ((VehicleConnector) ConnectionManager.getInstance().get(this.vin)).resetConnectState(this.vin);
        VehicleActivator.failActivation(this.activator, new QuaririaException(1026));
    }
}
