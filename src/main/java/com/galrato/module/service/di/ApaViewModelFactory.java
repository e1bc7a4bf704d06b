/*
 * Supplies ApaViewModel instances to Dagger by passing four dependencies, each taken from its own
 * Provider, to ServiceViewModelModule.provideApaViewModel. The constructor and create only store
 * the module and the providers. No dependency is resolved until get() runs, so building this
 * factory never touches the rest of the graph. Every get() call resolves all four providers again
 * and asks the module again, and this class caches nothing.
 */
package com.galrato.module.service.di;

import com.google.gson.Gson;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.netty.NettyServiceManager;
import com.galrato.module.service.viewmodel.ApaViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ApaViewModelFactory implements Factory<ApaViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NettyServiceManager> nettyConnectManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ApaViewModelFactory(ServiceViewModelModule module,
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
   * Java evaluates the arguments left to right, so the data manager is resolved first and Gson
   * last. If the module returns null, checkNotNull throws NullPointerException with the quoted
   * message instead of handing null to the caller.
   */
  @Override
  public ApaViewModel get() {
    return Preconditions.checkNotNull(
        module.provideApaViewModel(dataManagerProvider.get(), compositeDisposableProvider.get(), nettyConnectManagerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApaViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NettyServiceManager> nettyConnectManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ApaViewModelFactory(module, dataManagerProvider, compositeDisposableProvider, nettyConnectManagerProvider, gsonProvider);
  }

  /**
   * Static route that takes ready-made dependencies. It skips both the provider lookups and the
   * null check that get() performs.
   */
  public static ApaViewModel provideApaViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable,
      NettyServiceManager nettyConnectManager, Gson gson) {
    return instance.provideApaViewModel(dataManager, compositeDisposable, nettyConnectManager, gson);
  }
}
