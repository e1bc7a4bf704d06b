/*
 * Opens a WeChat mini program through the WeChat open SDK, taking its original id and page path
 * from a WebJsBean and choosing the mini program type from the app's environment setting.
 */
package com.galrato.basemodule.utils;

import android.app.Activity;

import app.config3.AppConfigManager;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belsaren.bean.web.WebJsBean;

/**
 * 微信小程序启动工具类
 * 用于启动微信小程序
 */
public class WxMiniProgramLauncher {

    private static WxMiniProgramLauncher instance;

    private WxMiniProgramLauncher() {
    }

    /**
     * Lazily created; holds no state.
     */
    public static WxMiniProgramLauncher getInstance() {
        if (instance == null) {
            instance = new WxMiniProgramLauncher();
        }
        return instance;
    }

    /**
     * 启动微信小程序
     */
    public void launchMiniProgram(Activity context, WebJsBean jsBean) {
        // A null bean sends no request.
        if (jsBean == null) {
            return;
        }
        jsBean.getWxAppId();

        // 创建IWXAPI实例
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        // 构建请求
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = jsBean.getWxUserName(); // 小程序原始ID
        req.path = jsBean.getWxPath(); // 小程序页面路径

        // Environment type 0 maps to SDK type 2, the preview build; any other value maps to 0, the
        // release build.
        if (AppConfigManager.getInstance().getEnvironmentType() == 0) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;
        }

        // 发送请求
        wxApi.sendReq(req);
    }
}
