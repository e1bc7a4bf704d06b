/*
 * Stand-in for the WeChat open SDK's payment request (com.tencent.mm.opensdk:wechat-sdk-android is served, but its
 * classes fail the JVM's bytecode check, VerifyError, so they cannot run here; a payment service): the
 * members this app uses. See WXAPIFactory's stand-in.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
