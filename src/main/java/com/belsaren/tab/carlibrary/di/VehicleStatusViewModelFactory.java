/*
 * Adapts the module's obtainVehicleStatusViewModel to Dagger's Factory interface. The constructor
 * only stores the module and the three providers. Each get() reads the DataManager,
 * NettyServiceManager and CompositeDisposable providers in that order and passes the values to the
 * module. A null return is turned into a NullPointerException instead of being handed to the
 * caller.
 */
package com.belsaren.tab.carlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.library.netty.NettyServiceManager;
import com.belsaren.tab.carlibrary.model.VehicleStatusViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a VehicleStatusViewModel through the module from a DataManager, a NettyServiceManager and
 * a CompositeDisposable. Nothing is cached between calls.
 */
public final class VehicleStatusViewModelFactory implements Factory<VehicleStatusViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> dataSourceProvider;

    /**
     * Unlike the two-dependency factories, this one also feeds the view model a
     * NettyServiceManager.
     */
    private final Provider<NettyServiceManager> nettyClientProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public VehicleStatusViewModelFactory(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<NettyServiceManager> nettyClientProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.nettyClientProvider = nettyClientProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public VehicleStatusViewModel get() {
        // If a provider throws, the module is never called.
        return Preconditions.checkNotNull(module.obtainVehicleStatusViewModel(dataSourceProvider.get(), nettyClientProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VehicleStatusViewModel> create(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<NettyServiceManager> nettyClientProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // Static counterpart to the constructor that builds one factory around the given module
        // and providers.
        return new VehicleStatusViewModelFactory(module, dataSourceProvider, nettyClientProvider, compositeDisposableProvider);
    }
}
