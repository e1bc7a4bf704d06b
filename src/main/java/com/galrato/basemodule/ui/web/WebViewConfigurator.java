package com.galrato.basemodule.ui.web;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every H5 page of the app gets: the page fits the screen, zoom only where the
 * screen allows it, text at its own size, and cached content used by the web's rules. The screens
 * call it under three names.
 */
public final class WebViewConfigurator {
    private static final WebViewConfigurator INSTANCE = new WebViewConfigurator();

    private WebViewConfigurator() {
    }

    public static WebViewConfigurator getInstance() {
        return INSTANCE;
    }

    public void configure(WebView webView, Activity activity, boolean supportZoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(supportZoom);
        settings.setBuiltInZoomControls(supportZoom);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public void setupWebView(WebView webView, Activity activity, boolean supportZoom) {
        configure(webView, activity, supportZoom);
    }

    public void initWebView(WebView webView, Activity activity, boolean supportZoom) {
        configure(webView, activity, supportZoom);
    }
}
