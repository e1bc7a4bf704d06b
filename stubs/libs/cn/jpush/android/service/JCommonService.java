/*
 * Stand-in for JPush's Android SDK (JCommonService, the service the app subclasses so that the
 * SDK's long link runs in it), which no registry serves. No push link is kept on this machine.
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
