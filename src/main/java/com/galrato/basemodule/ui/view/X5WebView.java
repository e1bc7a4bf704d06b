package com.galrato.basemodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galrato.basemodule.x5WebView.X5WebCustomizeView;

/** The app's X5 web view under the name the account-cancel screen binds. */
public class X5WebView extends X5WebCustomizeView {
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
