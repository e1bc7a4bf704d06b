/*
 * Supplies RemoteControlViewModel instances by delegating to the CarViewModelFactory module, with
 * five dependencies: DataManager, CompositeDisposable, NettyServiceManager,
 * BluetoothConnectManager and Gson. The constructor only stores the module and providers. Each
 * get() reads every provider, hands the values to obtainRemoteControlViewModel and rejects a null
 * result, so nothing is cached between calls.
 */
package com.belsaren.tab.carlibrary.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.netty.NettyServiceManager;
import com.belsaren.tab.carlibrary.model.RemoteControlViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RemoteControlViewModelFactory implements Factory<RemoteControlViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> dataSourceProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * The Netty and Bluetooth providers give the view model its two connection managers.
     */
    private final Provider<NettyServiceManager> nettyClientProvider;

    private final Provider<BluetoothConnectManager> bluetoothManagerProvider;

    private final Provider<Gson> gsonProvider;

    public RemoteControlViewModelFactory(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<NettyServiceManager> nettyClientProvider,
            Provider<BluetoothConnectManager> bluetoothManagerProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.nettyClientProvider = nettyClientProvider;
        this.bluetoothManagerProvider = bluetoothManagerProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RemoteControlViewModel get() {
        // Java evaluates the arguments left to right, so the providers are read in the order
        // DataManager, CompositeDisposable, Netty, Bluetooth, then Gson. An exception from any of
        // them stops the module call. A null view model raises NullPointerException with the
        // message shown.
        return Preconditions.checkNotNull(module.obtainRemoteControlViewModel(dataSourceProvider.get(), compositeDisposableProvider.get(), nettyClientProvider.get(), bluetoothManagerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart to the constructor, taking the same six arguments in the same order.
     */
    public static Factory<RemoteControlViewModel> create(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<NettyServiceManager> nettyClientProvider,
            Provider<BluetoothConnectManager> bluetoothManagerProvider,
            Provider<Gson> gsonProvider) {
        return new RemoteControlViewModelFactory(module, dataSourceProvider, compositeDisposableProvider, nettyClientProvider, bluetoothManagerProvider, gsonProvider);
    }
}
