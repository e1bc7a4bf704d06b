/*
 * Supplies ChargingManagerViewModel instances to Dagger by resolving a DataManager and a
 * CompositeDisposable from their Providers and handing both to
 * ServiceViewModelModule.provideChargingManagerViewModel. Nothing is resolved at construction.
 * Each get() asks both providers and the module anew, because this class holds no built instance.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.ChargingManagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChargingManagerViewModelFactory implements Factory<ChargingManagerViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChargingManagerViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The providers are queried in argument order. A null result from the module is turned into a
   * NullPointerException carrying the message below, so callers never receive null from here.
   */
  @Override
  public ChargingManagerViewModel get() {
    return Preconditions.checkNotNull(
        module.provideChargingManagerViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargingManagerViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChargingManagerViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Direct call into the module with caller-supplied dependencies; unlike get(), the result is not
   * null-checked.
   */
  public static ChargingManagerViewModel provideChargingManagerViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideChargingManagerViewModel(dataManager, compositeDisposable);
  }
}
