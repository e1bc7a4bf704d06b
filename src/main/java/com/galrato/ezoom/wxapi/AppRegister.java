/*
 * Broadcast receiver that, for every intent it receives, creates a WeChat API object from the
 * context and registers the app id with it; the intent's contents are never read.
 */
package com.galrato.ezoom.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp("<WX_APP_ID>");
    }
}
