/*
 * Supplies MyVehicleOtaViewModel300N instances to Dagger by resolving four dependencies from their
 * Providers and passing them to ServiceViewModelModule.provideMyVehicleOtaViewModel300N. Those
 * dependencies are a DataManager, a CompositeDisposable, a NettyServiceManager and a Gson.
 * Construction records the module and the providers only. Each get() call performs all four
 * lookups and calls the module again, and this class caches nothing.
 */
package com.galrato.module.service.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel300N;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyVehicleOtaViewModel300NFactory implements Factory<MyVehicleOtaViewModel300N> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NettyServiceManager> nettyConnectManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are stored without being called or checked. A null provider would therefore fail
   * only when get() runs, not here.
   */
  public MyVehicleOtaViewModel300NFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NettyServiceManager> nettyConnectManagerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.nettyConnectManagerProvider = nettyConnectManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Java evaluates the arguments left to right: DataManager, then CompositeDisposable, then
   * NettyServiceManager, then Gson. If the module returns null, checkNotNull throws
   * NullPointerException with the quoted message rather than handing null to the caller.
   */
  @Override
  public MyVehicleOtaViewModel300N get() {
    return Preconditions.checkNotNull(
        module.provideMyVehicleOtaViewModel300N(dataManagerProvider.get(), compositeDisposableProvider.get(), nettyConnectManagerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyVehicleOtaViewModel300N> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NettyServiceManager> nettyConnectManagerProvider,
      Provider<Gson> gsonProvider) {
    return new MyVehicleOtaViewModel300NFactory(module, dataManagerProvider, compositeDisposableProvider, nettyConnectManagerProvider, gsonProvider);
  }

  /**
   * Static route for callers that already hold all four dependencies. It skips the provider
   * lookups and the null check performed in get().
   */
  public static MyVehicleOtaViewModel300N provideMyVehicleOtaViewModel300N(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable, NettyServiceManager nettyConnectManager,
      Gson gson) {
    return instance.provideMyVehicleOtaViewModel300N(dataManager, compositeDisposable, nettyConnectManager, gson);
  }
}
