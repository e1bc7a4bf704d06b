/*
 * Receiver that hooks into the keep-alive SDK's business broadcasts. When the SDK reports a
 * vehicle found by VIN, it logs the VIN and asks the key manager, reached through the application
 * component, to connect to that vehicle.
 */
package com.galrato.library.bluetooth;

import android.content.Context;
import android.content.Intent;

import com.quariria.vck.alive.receiver.BusinessBroadcastReceiver;
import com.galrato.basemodule.base.BaseApplication;
import com.tencent.mars.xlog.Log;

public class AppAliveBroadcastReceiver extends BusinessBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onVehicleFind(Context context, String vin) {
        super.onVehicleFind(context, vin);

        Log.i("App唤醒", "准备连接:" + vin);

        BaseApplication baseApplication = BaseApplication.getInstance();
        // Success needs no action here; a failure message is only logged, and no retry is
        // attempted.
        baseApplication.getAppComponent().bluetoothConnectManager().getKeyManager().connectVehicle(vin, new ResultCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String message) {
                Log.d("App唤醒", "连接失败:" + message);
            }
        });
    }
}
