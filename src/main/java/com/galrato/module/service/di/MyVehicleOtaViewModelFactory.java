/*
 * Supplies MyVehicleOtaViewModel instances to Dagger by passing four dependencies, each taken from
 * its own Provider, to ServiceViewModelModule.provideMyVehicleOtaViewModel. Those dependencies are
 * a DataManager, a CompositeDisposable, a NettyServiceManager and a Gson. The constructor and
 * create only keep references. Each get() resolves all four providers again and asks the module
 * for a new result.
 */
package com.galrato.module.service.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.module.service.viewmodel.MyVehicleOtaViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyVehicleOtaViewModelFactory implements Factory<MyVehicleOtaViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NettyServiceManager> nettyConnectManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Nothing is resolved or validated here. A null provider would only surface as a
   * NullPointerException on the first get().
   */
  public MyVehicleOtaViewModelFactory(ServiceViewModelModule module,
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
   * The dependencies are resolved in argument order, with Gson last. A null from the module makes
   * checkNotNull throw NullPointerException carrying the message below.
   */
  @Override
  public MyVehicleOtaViewModel get() {
    return Preconditions.checkNotNull(
        module.provideMyVehicleOtaViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), nettyConnectManagerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyVehicleOtaViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NettyServiceManager> nettyConnectManagerProvider,
      Provider<Gson> gsonProvider) {
    return new MyVehicleOtaViewModelFactory(module, dataManagerProvider, compositeDisposableProvider, nettyConnectManagerProvider, gsonProvider);
  }

  /**
   * Calls the module with caller-supplied instances. This bypasses the providers and leaves the
   * result unchecked for null.
   */
  public static MyVehicleOtaViewModel provideMyVehicleOtaViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable, NettyServiceManager nettyConnectManager,
      Gson gson) {
    return instance.provideMyVehicleOtaViewModel(dataManager, compositeDisposable, nettyConnectManager, gson);
  }
}
