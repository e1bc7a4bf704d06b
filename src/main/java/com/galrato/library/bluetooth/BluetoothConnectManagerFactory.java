/*
 * Dagger factory that builds a BluetoothConnectManager from a context provider and a DataManager
 * provider. Each get call asks both providers again and constructs a new instance. Any
 * single-instance behaviour must therefore come from the component that wraps this factory.
 */
package com.galrato.library.bluetooth;

import android.content.Context;

import com.galrato.basemodule.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothConnectManagerFactory implements Factory<BluetoothConnectManager> {
    private final Provider<Context> contextProvider;

    private final Provider<DataManager> dataManagerProvider;

    public BluetoothConnectManagerFactory(Provider<Context> contextProvider,
            Provider<DataManager> dataManagerProvider) {
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static Factory<BluetoothConnectManager> create(Provider<Context> contextProvider,
                                                     Provider<DataManager> dataManagerProvider) {
        return new BluetoothConnectManagerFactory(contextProvider, dataManagerProvider);
    }

    @Override
    public BluetoothConnectManager get() {
        // The providers are passed in constructor order: context first, then data manager.
        return new BluetoothConnectManager(contextProvider.get(), dataManagerProvider.get());
    }
}
