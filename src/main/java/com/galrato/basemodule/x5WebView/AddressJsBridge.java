package com.galrato.basemodule.x5WebView;

import android.content.Context;

import com.galrato.basemodule.ui.web.WebJsBridge;

/**
 * The "AndroidJs" bridge of the X5 pages: the same page calls as WebJsBridge, handed to the
 * screen bound to it. Answers go back through X5WebCustomizeView.
 */
public class AddressJsBridge extends WebJsBridge {

    public AddressJsBridge(X5WebCustomizeView webView, Context context) {
        super(null, context);
    }

    public void bind(app.contract.WebJsBridge callback) {
        setCallback(callback);
    }
}
