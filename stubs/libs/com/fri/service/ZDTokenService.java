/*
 * Stand-in for a vendor hardware-key SDK that is not public (no registry serves it): the token service the vendor app runs (not installed here).
 */
package com.fri.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ZDTokenService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
