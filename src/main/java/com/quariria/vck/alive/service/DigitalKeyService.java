/*
 * A sticky Android service that hands its create, start and destroy events to the ServiceManager
 * singleton, which does the work; binding returns an empty local binder.
 */
package com.quariria.vck.alive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class DigitalKeyService extends Service {
    private LocalBinder mBinder = new LocalBinder();

    public DigitalKeyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service attaches itself after super.onCreate, so the manager can read config and
        // post the foreground notification before any start command arrives.
        ServiceManager.getInstance().onServiceAttached(DigitalKeyService.this);
    }

    @Override
    public void onDestroy() {
        ServiceManager.getInstance().onServiceDestroyed((Context) DigitalKeyService.this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceManager.getInstance().handleStartCommand(DigitalKeyService.this, intent);
        // START_STICKY asks the system to recreate the service after a kill and redeliver a null
        // intent, which the manager treats as a system restart.
        return START_STICKY;
    }

    public class LocalBinder extends Binder {
    }
}
