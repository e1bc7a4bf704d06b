/*
 * Callback activity for WeChat responses. Requests and responses are logged after the parent class
 * handles them. A mini-program launch result is turned into an RxBus event carrying the payment
 * result code, and the activity then closes itself.
 */
package com.galrato.ezoom.wxapi;

import com.galrato.basemodule.utils.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.belsaren.bean.base.RxBusBean;

import logging2.AppLogger;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        AppLogger.log("WXEntryActivity 微信返回 onReq type" + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        AppLogger.log("WXEntryActivity 微信返回 onResp " + baseResp.getType()
                + " code " + baseResp.errCode + " errMsg " + baseResp.errStr);
        // Only mini-program launch responses go further; other response types are only logged here
        // and do not call finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast relies on the type check above.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
            AppLogger.log("WXEntryActivity launchMiniProResp "
                    + launchMiniProResp.getType() + "  extraData " + extraData);
            RxBusBean bean = new RxBusBean();
            // This message code labels the bean for listeners of this event; extMsg is carried
            // over unchanged as the payment result code, even when it is null.
            bean.setMsgCode("event_wx_min_payment_result_code");
            bean.setPaymentResultCode(extraData);
            RxBus.getInstance().post(bean);
            finish();
        }
    }
}
