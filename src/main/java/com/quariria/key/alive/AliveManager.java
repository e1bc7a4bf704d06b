package com.quariria.key.alive;

import android.content.Context;
import android.text.TextUtils;

import com.quariria.key.business.InitBusiness;
import com.quariria.vck.alive.config.AliveConfigHelper;
import com.quariria.vck.alive.service.ServiceManager;

/**
 * Whether the keep-alive module is keeping a vehicle alive: monitoring is on, the vehicle is one
 * of the monitored vins and the keep-alive service runs. Such a vehicle's link is looked for
 * among the system's connected and bonded devices before a scan.
 */
public final class AliveManager {
    private static final AliveManager INSTANCE = new AliveManager();

    private AliveManager() {
    }

    public static AliveManager getInstance() {
        return INSTANCE;
    }

    public boolean isAlive(String vin) {
        Context context = InitBusiness.getContext();
        if (context == null || TextUtils.isEmpty(vin)) {
            return false;
        }
        AliveConfigHelper config = AliveConfigHelper.getInstance(context);
        return config.isMonitorEnabled()
                && config.getVehicleVinSet() != null
                && config.getVehicleVinSet().contains(vin)
                && ServiceManager.isServiceRunning(context, ServiceManager.serviceClassName);
    }
}
