/*
 * Re-runs third-party setup when logout is called, using one shared instance created on first use.
 * It acts only if the stored flag for the startup user agreement is set. It then initialises
 * sharing, push, the X5 web view and the application's other SDKs, in that order. Otherwise it
 * does nothing.
 */
package com.galrato.basemodule.base;

import android.content.Context;

import com.galrato.basemodule.jgPush.JgPushManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.x5WebView.X5Initializer;

import com.belsaren.umlibrary.share.ShareManager;

public class LogoutManager {

    private static LogoutManager instance;

    private LogoutManager() {
    }

    public static LogoutManager getInstance() {
        if (instance == null) {
            instance = new LogoutManager();
        }

        return instance;
    }

    public void logout(Context context){
        if (AppSpState.getInstance().getAppStartUserAgreement()) {
            ShareManager.getInstance().init(context, true);
            JgPushManager.getInstance().initPush(context);
            X5Initializer.getInstance().init(context);
            BaseApplication.getInstance().initSdks();
        }
    }
}
