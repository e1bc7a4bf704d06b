/*
 * Decides per VIN whether the caller waits for the vehicle-info request or is answered at once.
 */
package com.quariria.key.business;

import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.GetVehicleInfoRequest;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.SPHelper;
import com.quariria.key.util.TextUtils;

public class VehicleInfoManager {
    /**
     * Synchronized on the class, so two calls do not interleave their check and request; the
     * request itself completes later on its listener.
     */
    public static synchronized void fetchVehicleInfo(String vin, QuaririaCallback proxyCallback) {
        
        // With a stored MAC, success is reported at once and the request only refreshes it;
        // without one, success waits for MacSaveCallback to store it.
        boolean hasSavedMac = TextUtils.isNotEmpty(SPHelper.getIns(InitBusiness.getContext()).getValue("KEY_LOCAL_MAC_ADDRESS_PRE".concat(vin)));
        String tag = VehicleInfoManager.class.getSimpleName();
        LogUtils.d(tag, "" + hasSavedMac);
        
        if (hasSavedMac) {
            proxyCallback.onSuccess();
            RequestCenter.getVehicleInfoByVin(new GetVehicleInfoRequest(vin), new MacSaveOnlyListener(vin));
        } else {
            RequestCenter.getVehicleInfoByVin(new GetVehicleInfoRequest(vin), new MacSaveCallback(proxyCallback, vin));
        }
    }
}
