package com.galrato.basemodule.x5WebView;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * The page client of the X5 web views: links stay inside the view; screens override the page
 * callbacks they need.
 */
public class X5WebViewClient extends WebViewClient {
}
