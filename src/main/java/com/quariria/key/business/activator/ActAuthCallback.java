/*
 * Handles the cloud's answer to the activation-auth request, which comes between the vehicle's
 * bind reply and the verify command. On success, the server's data is wrapped as a signature in a
 * bind-verify request and written over BLE to the same VIN, and the replies are routed to a
 * VerifyCallback for this activator. On failure, the VIN's connection state is reset and the
 * activation fails with the server's exception.
 */
package com.quariria.key.business.activator;

import android.text.TextUtils;

import com.quariria.key.ble.BleBizConnector;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.bean.send.BleBindVerifyRequest;
import com.quariria.key.ble.receive.BleAuthWriter;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.connect.ConnectionManager;
import com.quariria.key.components.dependence.analytics.client.AnalyticsClient;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.registry.ServerFactory;

final class ActAuthCallback extends ActivateSession.Callback {
    private VehicleActivator activator;
    private String vin;

    public ActAuthCallback(VehicleActivator activator, String vin) {
        this.activator = activator;
        this.vin = vin;
    }

    @Override
    public void onActAuthResult(boolean success, String data, QuaririaException exception) {
        // When success is false, the exception must be non-null, because its error code and
        // message are read for the event.
        AnalyticsClient.getInstance().trackError("001014014", this.vin,
                success ? "1" : "0",
                success ? "" : String.valueOf(exception.getErrorCode()),
                success ? "激活车辆第一步，服务端验证绑定车辆数据成功" : exception.getErrorMsg());
        if (success) {
            LogUtils.d("VehicleActivator", "获取激活认证数据成功_" + data);
            VerifyCallback callback = new VerifyCallback(this.activator, this.vin);
            BleBindVerifyRequest request = new BleBindVerifyRequest();
            request.setSignature(data);
            request.setVin(this.vin);
            BleAuthWriter writer = (BleAuthWriter) ServerFactory.getInstance().get(this.vin);
            BaseFactory factory = BleManager.getConnectorFactory();
            // The device is null when the VIN is empty. Otherwise it comes from the BLE connector
            // registered for the VIN, and that lookup result is cast and used without a null
            // check.
            writer.write(TextUtils.isEmpty(this.vin) ? null : ((BleBizConnector) factory.get(this.vin)).getBleDevice(),
                    request, new VerifySuccessCallback(callback), new VerifyFailCallback(callback));
            return;
        }
        ((VehicleConnector) ConnectionManager.getInstance().get(this.vin)).resetConnectState(this.vin);
        VehicleActivator.failActivation(this.activator, exception);
    }
}
