/*
 * Receives WeChat SDK callbacks for payment. onCreate creates the API object and gives it the
 * launching intent, which is passed on to onReq or onResp. A response is posted on the default
 * EventBus inside a MessageEvent with code 12, and the activity then finishes. Requests are only
 * logged.
 */
package com.galrato.ezoom.wxapi

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import events.MessageEvent
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null
    private val tag = "TAG"

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi =  WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // This activity is the handler, so the callbacks come back to onReq or onResp.
        wxApi?.handleIntent(intent, this)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onReq(req: BaseReq) {
        Log.d(tag, "onReq:$req")
    }

    override fun onResp(resp: BaseResp) {
        EventBus.getDefault().post(MessageEvent(12).apply {
            this.response = resp
        })
        // Finishes right after posting, so subscribers get the result once the activity has
        // closed.
        finish()
    }

}
