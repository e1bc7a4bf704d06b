/*
 * Shared key names for a web view's URL and title, plus a plain URL key.
 */
package com.galrato.basemodule.base;

public class WebViewConstants {

    public static final String webViewUrlKey = "web_view_url";
    public static final String webViewTitleKey = "web_view_title";
    public static final String urlKey = "url";
}
