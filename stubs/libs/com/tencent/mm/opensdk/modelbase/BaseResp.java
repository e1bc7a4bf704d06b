/*
 * Stand-in for the WeChat open SDK's response base (com.tencent.mm.opensdk:wechat-sdk-android is served, but its
 * classes fail the JVM's bytecode check, VerifyError, so they cannot run here; a payment service): the
 * members this app uses. See WXAPIFactory's stand-in.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
