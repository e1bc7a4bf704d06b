package com.galrato.basemodule.x5WebView;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import logging2.AppLogger;

/**
 * Starts Tencent's X5 web engine once the user has agreed to the terms, so the X5 pages can use
 * it; where the engine cannot load, QbSdk falls back to the system WebView.
 */
public final class X5Initializer {
    private static final X5Initializer INSTANCE = new X5Initializer();

    private X5Initializer() {
    }

    public static X5Initializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                AppLogger.info("X5 web engine ready, X5 core: " + isX5);
            }
        });
    }
}
