/*
 * Runs the activator's delayed bind-activate write on the looper it is given, which
 * VehicleActivator sets to the main looper. Only message 2050 is acted on, and the write uses the
 * VIN of the activator's currently stored vehicle.
 */
package com.quariria.key.business.activator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainThreadHandler extends Handler {
    private VehicleActivator activator;

    public MainThreadHandler(VehicleActivator activator, Looper looper) {
        super(looper);
        this.activator = activator;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Delayed start of the bind-activate write to the vehicle
        if (msg.what == 2050) {
            VehicleActivator.writeBindActivateData(this.activator, VehicleActivator.getVin(this.activator));
        }
    }
}
