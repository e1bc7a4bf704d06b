package com.galrato.basemodule.x5WebView;

import android.content.Context;
import android.util.AttributeSet;

import com.galrato.basemodule.ui.web.AdvancedWebView;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view of the app's H5 pages: JavaScript and storage on, and the calls that hand the
 * signed-in user's token, the location, an address, a share result and a WeChat payment result
 * to the page (the same page functions as AdvancedWebView calls).
 */
public class X5WebCustomizeView extends WebView {

    public X5WebCustomizeView(Context context) {
        super(context);
    }

    public X5WebCustomizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5WebCustomizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /** A loaded page gets the signed-in user's token. */
    public void onPageLoadFinished() {
        sendMessageToken();
    }

    public void release() {
        stopLoading();
        removeAllViews();
        destroy();
    }

    /** Tells the page the signed-in user's access token. */
    public void sendMessageToken() {
        callJs("updateLoginInfo", AppSpState.getInstance().getLoginAccessToken());
    }

    /** Hands the last known location to the page. */
    public void sendCoordinate() {
        callJs("refreshLocation", new Gson().toJson(AppSpState.getInstance().getAddMapAddress()));
    }

    public void sendShareSuccess() {
        callJs("shareSuccess", "");
    }

    public void setUserShippingAddress(String address) {
        callJs("setUserShippingAddress", address);
    }

    public void setWXMiniPayCallBack(String resultCode) {
        callJs("wxMiniPayCallBack", resultCode);
    }

    private void callJs(String function, String param) {
        evaluateJavascript(AdvancedWebView.jsCall(function, param), null);
    }
}
