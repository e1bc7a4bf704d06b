/*
 * Stand-in for the JPush Android SDK (cn.jpush / cn.jiguang; the registry serves only the
 * server SDK), written from this app's calls: the service the app declares for the SDK; it has nothing to run here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
