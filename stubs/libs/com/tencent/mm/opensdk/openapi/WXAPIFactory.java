/*
 * Stand-in for the WeChat open SDK's API factory (com.tencent.mm.opensdk:wechat-sdk-android is served,
 * but its API implementation fails the JVM's bytecode check, VerifyError, so it cannot run here; a
 * payment service). There is no WeChat here: a payment request is answered as a payment the user
 * cancelled (unpaid), handed back as WeChat hands a result back, to the app's wxapi.WXPayEntryActivity,
 * whose handleIntent gives it to the app's handler; any other request reaches no WeChat and is refused.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    /** The result code WeChat gives a payment the user cancelled. */
    static final int CANCELLED = -2;
    private static final String EXTRA_PAY_CODE = "wxapi_standin_pay_code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            Intent back = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(EXTRA_PAY_CODE, CANCELLED);
            if (!(context instanceof Activity)) {
                back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(back);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_PAY_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_PAY_CODE, CANCELLED);
            resp.errStr = "cancelled";
            handler.onResp(resp);
            return true;
        }
    }
}
