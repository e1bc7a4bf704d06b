/*
 * Supplies VehicleChargeViewModel instances by calling obtainVehicleChargeViewModel on the
 * CarViewModelFactory module. The constructor stores the module and four providers: DataManager,
 * NettyServiceManager, Gson and CompositeDisposable. Each get() reads all four providers, passes
 * the values on and throws if the module returns null.
 */
package com.belsaren.tab.carlibrary.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.netty.NettyServiceManager;
import com.belsaren.tab.carlibrary.model.VehicleChargeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a VehicleChargeViewModel through the module. Here the Gson provider comes before CompositeDisposable,
 * matching the parameter order of obtainVehicleChargeViewModel.
 */
public final class VehicleChargeViewModelFactory implements Factory<VehicleChargeViewModel> {
    private final CarViewModelFactory module;

    private final Provider<DataManager> dataSourceProvider;

    private final Provider<NettyServiceManager> nettyClientProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * The constructor and create() take CompositeDisposable last, unlike the other factories here,
     * so callers must pass the arguments in this order.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public VehicleChargeViewModelFactory(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<NettyServiceManager> nettyClientProvider, Provider<Gson> gsonProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.nettyClientProvider = nettyClientProvider;
        this.gsonProvider = gsonProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public VehicleChargeViewModel get() {
        // Arguments are evaluated left to right: DataManager, NettyServiceManager, Gson, then
        // CompositeDisposable. Swapping two providers of different types would not compile, but
        // the order still has to follow the module method's signature.
        return Preconditions.checkNotNull(module.obtainVehicleChargeViewModel(dataSourceProvider.get(), nettyClientProvider.get(), gsonProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart to the constructor, with the same five parameters in the same order.
     */
    public static Factory<VehicleChargeViewModel> create(CarViewModelFactory module,
            Provider<DataManager> dataSourceProvider,
            Provider<NettyServiceManager> nettyClientProvider, Provider<Gson> gsonProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new VehicleChargeViewModelFactory(module, dataSourceProvider, nettyClientProvider, gsonProvider, compositeDisposableProvider);
    }
}
