/*
 * Supplies AcControlViewModel instances by calling obtainAcControlViewModel on the held
 * CarViewModelFactory module. The constructor and create only store the module and the four
 * providers, so nothing is resolved until get runs. Each get asks every provider for a value at
 * that moment and passes the values to the module in the order repository, disposables, netty
 * client, Gson.
 */
package com.belsaren.tab.carlibrary.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.netty.NettyServiceManager;
import com.belsaren.tab.carlibrary.model.AcControlViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AcControlViewModelFactory implements Factory<AcControlViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> repository;

    private final Provider<CompositeDisposable> disposables;

    private final Provider<NettyServiceManager> nettyClient;

    private final Provider<Gson> gson;

    /**
     * No argument is checked here, so a null module or provider only shows up as a
     * NullPointerException on the first get.
     */
    public AcControlViewModelFactory(CarViewModelFactory module, Provider<DataManager> repository,
                                     Provider<CompositeDisposable> disposables, Provider<NettyServiceManager> nettyClient,
                                     Provider<Gson> gson) {
        this.module = module;
        this.repository = repository;
        this.disposables = disposables;
        this.nettyClient = nettyClient;
        this.gson = gson;
    }

    /**
     * Static counterpart of the constructor, typed as the Factory interface so callers depend only
     * on get.
     */
    public static Factory<AcControlViewModel> create(CarViewModelFactory module, Provider<DataManager> repository,
                                                 Provider<CompositeDisposable> disposables,
                                                 Provider<NettyServiceManager> nettyClient, Provider<Gson> gson)
    {
        return new AcControlViewModelFactory(module, repository, disposables, nettyClient, gson);
    }

    @Override
    public AcControlViewModel get() {
        // A null result from the module is turned into a NullPointerException carrying the message
        // below, so callers of get never receive null.
        return Preconditions.checkNotNull(module.obtainAcControlViewModel(repository.get(), disposables.get(), nettyClient.get(),
                gson.get()), "Cannot return" +
                " null from a non-@Nullable @Provides method");
    }
}
