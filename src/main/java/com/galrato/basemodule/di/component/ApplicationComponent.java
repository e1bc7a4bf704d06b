/*
 * Dagger component interface for the application scope, with AppModule supplying its bindings.
 * Each abstract getter exposes one object: the context, application, Gson, data manager, remote
 * API, PKI manager, Netty client, Bluetooth manager or preference store. The default methods are
 * aliases that forward to those getters and return whatever the target returns.
 */
package com.galrato.basemodule.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.preference.PreferenceStore;
import com.galrato.basemodule.data.network.RemoteApi;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.library.pki.PkiCertManager2;

import javax.inject.Singleton;

import app.di2.FragmentQualifier;
import di.module.AppModule;
import dagger.Component;

@Singleton
@Component(modules = {AppModule.class})
public interface ApplicationComponent {
    // The Context carries a qualifier, so an injection site must use the same qualifier to receive
    // this binding.
    @FragmentQualifier
    Context getContext();
    Application getApplication();
    Gson getGson();
    DataManager getRepository();
    RemoteApi getNetworkService();
    PkiCertManager2 getPkiManager();
    NettyServiceManager getNettyClient();
    BluetoothConnectManager getBluetoothComponent();
    PreferenceStore getPreferenceStore();
    // Member-injection entry point for the application object.
    void inject(BaseApplication application);

    // The names the screens ask by, for the objects above.
    default DataManager getDataManager() {
        return getRepository();
    }

    default DataManager DataManager() {
        return getRepository();
    }

    // g() is another alias for getRepository. All four DataManager defaults return the result of
    // that one call.
    default DataManager g() {
        return getRepository();
    }

    default DataManager getUserComponent() {
        return getRepository();
    }

    default PreferenceStore preferenceStore() {
        return getPreferenceStore();
    }

    default BluetoothConnectManager getBleComponent() {
        // Both Bluetooth aliases go through getBluetoothComponent, so they return the same object
        // it does.
        return getBluetoothComponent();
    }

    default BluetoothConnectManager bluetoothConnectManager() {
        return getBluetoothComponent();
    }

    default NettyServiceManager getNettyManager() {
        // Forwards to getNettyClient.
        return getNettyClient();
    }

    // The PKI client's steps that need the storage permission (MainActivity.checkStore).
    default PkiCertManager2 pluginLaunch() {
        return getPkiManager();
    }
}
