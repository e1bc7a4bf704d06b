/*
 * Stand-in for the WeChat open SDK's API (com.tencent.mm.opensdk:wechat-sdk-android is served, but its
 * API implementation fails the JVM's bytecode check, VerifyError, so it cannot run here; a payment
 * service): the members this app calls. The API itself is WXAPIFactory's stand-in.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
