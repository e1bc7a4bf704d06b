/*
 * Application startup. After the base class setup it initializes DialogX with this application,
 * calls LogoutManager's logout, copies area.db through AssetDatabaseCopier, and initializes the
 * ServiceLocator with the application context. All of this runs in that order on every process
 * start.
 */
package com.galrato.ezoom;

import android.util.Log;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.LogoutManager;
import com.kongzue.dialogx.DialogX;
import com.belsaren.tab.minelibrary.greendao.AssetDatabaseCopier;

import locator.ServiceLocator;

public class MyApplication extends BaseApplication {
    private static final String TAG = MyApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "App onCreate");
        DialogX.init(this);
        LogoutManager.getInstance().logout(this.getApplicationContext());
        AssetDatabaseCopier.copyDatabase(this.getApplicationContext(),"area.db");
        ServiceLocator.getInstance().init(getApplicationContext());
    }
}
