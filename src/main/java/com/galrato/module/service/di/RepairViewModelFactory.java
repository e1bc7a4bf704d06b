/*
 * Supplies RepairViewModel instances by delegating to ServiceViewModelModule. The module and two
 * providers are stored at construction. Each get call asks both providers for a value and passes
 * the pair through the static proxy to provideRepairViewModel. A null result is rejected before it
 * can be returned.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.RepairViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RepairViewModelFactory implements Factory<RepairViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RepairViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override

  public RepairViewModel get() {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so get never hands out null. Each call goes to both providers again.
    return Preconditions.checkNotNull(proxyProvideRepairViewModel(module, dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepairViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Static equivalent of the constructor. Nothing is built until get is called on the returned
    // factory.
    return new RepairViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  public static RepairViewModel proxyProvideRepairViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    // Takes already resolved arguments rather than providers, so the module method can be called
    // directly without a factory instance.
    return instance.provideRepairViewModel(dataManager, compositeDisposable);
  }
}
