package com.galrato.basemodule.x5WebView;

/** Names the JavaScript object under which the X5 pages reach the app's bridge. */
public class JsBridge2 {
    public String getInterfaceName() {
        return "AndroidJs";
    }
}
