/*
 * Stand-in for Umeng Share (com.umeng.umsdk:share-core is not served; the real one hands off to
 * WeChat), written from this app's calls: the WeChat callback activity the app's WXEntryActivity extends; it sends the
 * intent nowhere (there is no WeChat here) and logs the responses it is given.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null) {
            android.util.Log.i("UmengShare", "wechat response " + resp.getType() + " " + resp.errCode);
        }
    }
}
