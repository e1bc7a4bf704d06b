package com.galrato.basemodule.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galrato.basemodule.utils.spState.AppSpState;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * The WebView of the app's H5 pages: JavaScript and storage on, page and download events to one
 * listener, web links kept inside and other schemes handed to the listener, file inputs answered
 * through the hosting activity's result, geolocation asked of the user when a page wants it, and
 * the calls that hand the signed-in user, a new login and a WeChat payment result to the page.
 */
public class AdvancedWebView extends WebView {
    public static final int REQUEST_CODE_FILE_PICKER = 51426;
    public static final int REQUEST_CODE_GEOLOCATION = 51427;

    /** A page's geolocation request that waits for the user's answer to the permission prompt. */
    private static GeolocationPermissions.Callback pendingGeolocation;
    private static String pendingOrigin;

    private WeakReference<Activity> activity;
    private WebViewListener listener;
    private ValueCallback<Uri[]> fileCallback;
    private boolean geolocationEnabled;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** What the JavaScript-bridge pages need on top of every page's settings: a page scaled to the view. */
    public void initWebSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                if (listener != null) {
                    listener.onExternalPageRequest(url);
                }
                return true;
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                Activity host = activity == null ? null : activity.get();
                if (host == null) {
                    return false;
                }
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = callback;
                host.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER);
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Activity host = activity == null ? null : activity.get();
                if (!geolocationEnabled || host == null) {
                    callback.invoke(origin, false, false);
                } else if (ContextCompat.checkSelfPermission(host, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    pendingGeolocation = callback;
                    pendingOrigin = origin;
                    ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_GEOLOCATION);
                }
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (listener != null) {
                listener.onDownloadRequested(url, userAgent, mimetype, contentLength, contentDisposition,
                        URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });
    }

    /** The activity that answers file inputs and permission prompts, and who hears of the pages. */
    public void setListener(Activity activity, WebViewListener listener) {
        this.activity = new WeakReference<>(activity);
        this.listener = listener;
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setGeolocationEnabled(boolean enabled) {
        geolocationEnabled = enabled;
        getSettings().setGeolocationEnabled(enabled);
    }

    /** Hands the files the user chose (or none) to the page that asked. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_FILE_PICKER && fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            fileCallback = null;
        }
    }

    /** Answers a page's waiting geolocation request; false when the result is not the web view's. */
    public static boolean handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_GEOLOCATION || pendingGeolocation == null) {
            return false;
        }
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        pendingGeolocation.invoke(pendingOrigin, granted, false);
        pendingGeolocation = null;
        pendingOrigin = null;
        return true;
    }

    /** Goes back a page when there is one; true when the page has no history left. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        stopLoading();
        setListener(null, null);
        destroy();
    }

    /** Hands the signed-in user to the page (its syncUserInfo function). */
    public void syncUserInfo() {
        callJs("syncUserInfo", new Gson().toJson(AppSpState.getInstance().getUserInfo()));
    }

    /** Tells the page that the user has just signed in, with the new access token. */
    public void updateLoginInfo() {
        callJs("updateLoginInfo", AppSpState.getInstance().getLoginAccessToken());
    }

    /** Hands the WeChat mini-program payment result to the page. */
    public void setWXMiniPayCallBack(String resultCode) {
        callJs("wxMiniPayCallBack", resultCode);
    }

    /** Hands the last known location to the page (its refreshLocation function). */
    public void refreshLocation() {
        callJs("refreshLocation", new Gson().toJson(AppSpState.getInstance().getAddMapAddress()));
    }

    /** Asks the page for what to share; it answers through the bridge's share call. */
    public void refreshShare() {
        callJs("refreshShare", "");
    }

    /** Hands the address the user picked to the page. */
    public void setUserShippingAddress(String address) {
        callJs("setUserShippingAddress", address);
    }

    private void callJs(String function, String param) {
        evaluateJavascript(jsCall(function, param), null);
    }

    /** The script that calls a page function with one string argument, quoted and escaped. */
    public static String jsCall(String function, String param) {
        String safe = param == null ? "" : param.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        return function + "('" + safe + "')";
    }

    /** What the pages report to the screen that shows them. */
    public interface WebViewListener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String userAgent, String mimetype, long contentLength,
                                 String contentDisposition, String extra);

        void onExternalPageRequest(String url);
    }
}
