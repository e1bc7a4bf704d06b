/*
 * Stand-in for the WeChat open SDK's payment response (com.tencent.mm.opensdk:wechat-sdk-android is served, but its
 * classes fail the JVM's bytecode check, VerifyError, so they cannot run here; a payment service): the
 * members this app uses. See WXAPIFactory's stand-in.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
