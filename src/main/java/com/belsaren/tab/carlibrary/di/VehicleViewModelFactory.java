/*
 * Creates VehicleViewModel through obtainVehicleViewModel on the held module, which takes a data
 * manager, a CompositeDisposable, a Netty service manager, a Bluetooth connection manager and a
 * Gson instance. All five come from providers that are stored untouched and queried only when get
 * runs, once each per call. The result is null-checked before it is returned.
 */
package com.belsaren.tab.carlibrary.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.netty.NettyServiceManager;
import com.belsaren.tab.carlibrary.model.VehicleViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VehicleViewModelFactory implements Factory<VehicleViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    private final Provider<NettyServiceManager> nettyClient;

    private final Provider<BluetoothConnectManager> bluetoothClient;

    private final Provider<Gson> gson;

    /**
     * Argument order is repository, disposables, netty client, bluetooth client, Gson, and create
     * forwards them in that order; no argument is validated.
     */
    public VehicleViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                   Provider<CompositeDisposable> disposables, Provider<NettyServiceManager> nettyClient,
                                   Provider<BluetoothConnectManager> bluetoothClient, Provider<Gson> gson) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
        this.nettyClient = nettyClient;
        this.bluetoothClient = bluetoothClient;
        this.gson = gson;
    }

    public static Factory<VehicleViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,Provider<CompositeDisposable> disposables,
                                               Provider<NettyServiceManager> nettyClient, Provider<BluetoothConnectManager> bluetoothClient, Provider<Gson> gson)
    {
        return new VehicleViewModelFactory(module, repository, disposables, nettyClient, bluetoothClient, gson);
    }


    @Override
    public VehicleViewModel get() {
        // The provider values are passed in the module method's parameter order; a null return
        // raises NullPointerException with the message.
        return Preconditions.checkNotNull(module.obtainVehicleViewModel(repository.get(), disposables.get(), nettyClient.get(), bluetoothClient.get(), gson.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
