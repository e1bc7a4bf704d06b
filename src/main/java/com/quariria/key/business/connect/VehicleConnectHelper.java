/*
 * Routes a failed vehicle connection to the right listener and chooses between automatic
 * reconnection and a manual-disconnect notice. handleConnectFailure first refreshes BLE state
 * through ConnectionManager, so scanning and keep-alive stop when no vehicle is left connected or
 * connecting. During activation, a listener set on the vehicle's connector receives the error
 * alone. Otherwise the global listener is told, and the keep-alive service is notified of either a
 * reconnect attempt or a manual disconnect.
 */
package com.quariria.key.business.connect;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.key.alive.AutoReconnectPolicy;
import com.quariria.key.business.AliveServiceNotifier;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.business.activator.VehicleActivator;
import com.quariria.key.business.activator.VehicleActivatorFactory;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.runtime.ConnectGlobalDelegate;
import com.quariria.key.util.AresLog;
import com.quariria.key.util.DLog;

public class VehicleConnectHelper {
    public static void handleConnectFailure(@NonNull QuaririaVehicleProperty vehicleProperty, @NonNull QuaririaException e) {
        String vin = vehicleProperty.getVin();
        // An empty vin is replaced by a fixed label, which is then used for logging and for every
        // pool lookup below.
        if (TextUtils.isEmpty(vin)) {
            vin = "unknown vin";
        }
        AresLog.logConnectFail(vin, e);
        ConnectionManager.getInstance().refreshBleConnection();
        if (((VehicleConnector) ConnectionManager.getInstance().get(vin)).getConnectListener() != null
                && ((VehicleActivator) VehicleActivatorFactory.getInstance().get(vin)).isActivating()) {
            ((VehicleConnector) ConnectionManager.getInstance().get(vin)).getConnectListener().onError(e);
            return;
        }
        DLog.d("VehicleConnectHelper", "连接失败，回调外部: " + e.toString());
        // When the connector auto-connects and the error is reconnectable, the global listener
        // gets a new exception with code 4011 instead of the original, unless the original code is
        // 1011.
        if (((VehicleConnector) ConnectionManager.getInstance().get(vin)).isAutoConnectEnabled()
                && AutoReconnectPolicy.isReconnectableError(e) && 1011 != e.errorCode) {
            QuaririaException reportedError = new QuaririaException(4011);
            ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onConnectFail(vin, reportedError);
        } else {
            ConnectGlobalDelegate.getInstance().getVehicleConnectListener().onConnectFail(vin, e);
        }
        // This check reads the reconnect policy's per-vin flag, not the connector's auto-connect
        // flag used above, so the two can disagree.
        if (AutoReconnectPolicy.isReconnectableError(e) && AutoReconnectPolicy.getInstance().isAutoReconnectEnabled(vin)) {
            Context context = InitBusiness.getContext();
            if (context == null) {
                GlobalCache.getInstance();
                context = GlobalCache.getAppContext();
            }
            AliveServiceNotifier.sendConnectFailed(context, vin);
            ((VehicleConnector) ConnectionManager.getInstance().get(vin)).autoConnectVehicle(vehicleProperty);
            return;
        }
        DLog.d("VehicleConnectHelper", "自动重连条件不满足，不发起重连");
        Context context = InitBusiness.getContext();
        if (context == null) {
            GlobalCache.getInstance();
            context = GlobalCache.getAppContext();
        }
        AliveServiceNotifier.sendDisconnectManual(context, vin);
    }
}
