package com.quariria.key.business;

import android.content.Context;

import com.quariria.key.tools.SPHelper;

/**
 * The key data kept on the phone for one user and one vehicle: the key slot number the vehicle
 * assigned, stored under the VIN followed by the user id.
 */
public final class VehicleKeyStore {

    private VehicleKeyStore() {
    }

    public static void reset(Context context, String userId, String vin) {
        if (context == null || vin == null) {
            return;
        }
        SPHelper.getIns(context).setKeySlotNo(vin + (userId == null ? "" : userId), "");
    }
}
