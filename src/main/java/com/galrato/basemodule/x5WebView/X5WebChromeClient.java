package com.galrato.basemodule.x5WebView;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The chrome client of the X5 web views; screens override the progress, title and file-chooser
 * callbacks they need.
 */
public class X5WebChromeClient extends WebChromeClient {
}
