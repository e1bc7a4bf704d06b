/*
 * Tracks the VehicleConnector objects held in the inherited multiton pool and uses their state to
 * drive Bluetooth and keep-alive activity for the whole process. refreshBleConnection counts
 * connected connectors, then connecting ones. When both counts are zero it stops scanning,
 * releases the BLE manager, stops advertising and stops keep-alive; otherwise it starts
 * keep-alive. releaseAll switches every pooled connector to its secure key and clears the saved
 * SDK login token.
 */
package com.quariria.key.business.connect;

import android.content.Context;

import com.quariria.key.alive.KeepAliveManager;
import com.quariria.key.base.BaseFactory;
import com.quariria.key.ble.BleManager;
import com.quariria.key.ble.advertise.BleAdvertiser;
import com.quariria.key.business.InitBusiness;
import com.quariria.key.business.VehicleConnector;
import com.quariria.key.cache.AccountCache;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.components.implementation.log.LogUtils;

import java.util.Map;

public class ConnectionManager extends BaseFactory {
    /**
     * Volatile so that the double-checked locking in getInstance never gives another thread a
     * partly constructed instance. The second null check inside the lock stops two racing threads
     * from each creating one.
     */
    private static volatile ConnectionManager instance;
    private String tag;
    private KeepAliveManager connectionService;

    private ConnectionManager() {
        this.tag = ConnectionManager.class.getSimpleName();
        // One keep-alive controller per manager, started and stopped only from
        // refreshBleConnection.
        this.connectionService = new KeepAliveManager();
    }

    public static ConnectionManager getInstance() {
        if (instance == null) {
            synchronized (ConnectionManager.class) {
                if (instance == null) {
                    instance = new ConnectionManager();
                }
            }
        }
        return instance;
    }

    public final void releaseAll() {
        Map<String, Object> map = getMultitonPool();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // Pool values that are not connectors are skipped by this instanceof check, here and
            // in refreshBleConnection.
            if (value instanceof VehicleConnector) {
                ((VehicleConnector) value).enableSecureKey();
            }
        }
        try {
            // Runs after the connector loop. If loading or saving the account cache fails, the
            // error is only logged, so this step never throws out of releaseAll.
            AccountCache.getInstance().loadIfChanged(InitBusiness.getContext()).setSdkLoginToken("").onSave(InitBusiness.getContext());
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
    }

    public final void refreshBleConnection() {
        Map<String, Object> map = getMultitonPool();
        int connectedCount = 0;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if ((value instanceof VehicleConnector) && ((VehicleConnector) value).isConnected()) {
                connectedCount++;
            }
        }
        LogUtils.d(this.tag, "getConnectedCount  count:-----> " + connectedCount);
        // The connecting count is taken only when nothing is connected, so a single connected
        // vehicle skips the second loop and goes straight to starting keep-alive.
        if (connectedCount == 0) {
            int connectingCount = 0;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object value = entry.getValue();
                if ((value instanceof VehicleConnector) && ((VehicleConnector) value).isConnecting()) {
                    connectingCount++;
                }
            }
            LogUtils.d(this.tag, "getConnectingCount count:-----> " + connectingCount);
            // No vehicle is connected or connecting: shut down BLE activity and keep-alive
            if (connectingCount == 0) {
                BleManager.getInstance().stopScan();
                BleManager.getInstance().release();
                BleAdvertiser.getInstance().stopAdvertising();
                this.connectionService.stopKeepAlive();
                return;
            }
        }
        // Reached when at least one connector is connected or connecting. The application context
        // from GlobalCache is used when InitBusiness has none.
        Context context = InitBusiness.getContext();
        if (context == null) {
            GlobalCache.getInstance();
            context = GlobalCache.getAppContext();
        }
        this.connectionService.startKeepAlive(context);
    }

    @Override
    public Object generate() {
        // Returns a new connector on every call.
        return new VehicleConnector();
    }
}
