/*
 * Receives the vehicle's verdict on the cloud-signed auth data, the second bind step. On success,
 * the reply data moves on to sendBindVerify, which starts the final activation exchange. On
 * failure, the VIN's connection state is reset and the activation fails with code 1026.
 */
package com.quariria.key.business.activator;

import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.exception.QuaririaException;

final class VerifyCallback extends ActivateSession.Callback {
    private VehicleActivator activator;
    private String vin;

    public VerifyCallback(VehicleActivator activator, String vin) {
        this.activator = activator;
        this.vin = vin;
    }

    @Override
    public void onVerifyResult(boolean success, String data) {
        // The base handler runs before the analytics event and the branch below.
        super.onVerifyResult(success, data);
        AnalyticsClient.getInstance().trackError("001014015", this.vin,
                success ? "1" : "0",
                success ? "" : "1026",
                success ? "激活车辆第二步，车辆验证认证数据成功" : "激活车辆第二步，车辆验证认证数据失败，车辆激活失败");
        if (success) {
            VehicleActivator.sendBindVerify(this.activator, this.vin, data);
            return;
        }
        ((VehicleConnector) ConnectionManager.getInstance().get(this.vin)).resetConnectState(this.vin);
        VehicleActivator.failActivation(this.activator, new QuaririaException(1026));
    }
}
