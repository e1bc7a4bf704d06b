/*
 * Builds ExperienceViewModel by delegating to obtainExperienceViewModel on the stored module with
 * five dependencies: a data manager, a CompositeDisposable, a Netty service manager, a Bluetooth
 * connection manager and a Gson instance. The constructor and create only keep the providers. get
 * resolves all five at call time and passes them in that order, and a null result from the module
 * becomes an exception.
 */
package com.belsaren.tab.carlibrary.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.netty.NettyServiceManager;
import com.belsaren.tab.carlibrary.model.ExperienceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ExperienceViewModelFactory implements Factory<ExperienceViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    private final Provider<NettyServiceManager> nettyClient;

    private final Provider<BluetoothConnectManager> bluetoothClient;

    private final Provider<Gson> gson;

    /**
     * Parameter order here is repository, disposables, netty client, bluetooth client, Gson, and
     * create must pass them in the same order. Nothing is null-checked at this point.
     */
    public ExperienceViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                      Provider<CompositeDisposable> disposables, Provider<NettyServiceManager> nettyClient,
                                      Provider<BluetoothConnectManager> bluetoothClient, Provider<Gson> gson)
    {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
        this.nettyClient = nettyClient;
        this.bluetoothClient = bluetoothClient;
        this.gson = gson;
    }

    public static Factory<ExperienceViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                  Provider<CompositeDisposable> disposables , Provider<NettyServiceManager> nettyClient,
                                                  Provider<BluetoothConnectManager> bluetoothClient, Provider<Gson> gson)
    {
        return new ExperienceViewModelFactory(module, repository, disposables, nettyClient, bluetoothClient, gson);
    }


    @Override
    public ExperienceViewModel get() {
        // Every provider is queried on each call; a null view model raises NullPointerException
        // with the message.
        return Preconditions.checkNotNull(module.obtainExperienceViewModel(repository.get(), disposables.get(), nettyClient.get(),
                bluetoothClient.get(), gson.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
