package com.quariria.key.business.connect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quariria.key.business.InitBusiness;
import com.quariria.key.components.implementation.log.LogUtils;

/**
 * Handles a link the vehicle side dropped: tells the keep-alive service, which shows it in its
 * notification and the widget.
 */
public final class PassiveDisconnectHandler {

    public void handle(String vin) {
        Context context = InitBusiness.getContext();
        LogUtils.d("PassiveDisconnectHandler", "vehicle link dropped, notify keep-alive service");
        if (context == null || TextUtils.isEmpty(vin)) {
            return;
        }
        Intent intent = new Intent("com.quariria.vck.alive.service.ACTION_DISCONNECT_AUTO");
        intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
