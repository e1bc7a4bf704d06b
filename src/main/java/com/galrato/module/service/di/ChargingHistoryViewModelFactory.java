/*
 * Supplies ChargingHistoryViewModel instances to Dagger by passing a DataManager and a
 * CompositeDisposable, each drawn from its Provider, to
 * ServiceViewModelModule.provideChargingHistoryViewModel. The providers are only stored when the
 * factory is built. They are resolved on every get() call, so each request reaches the module
 * again.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.ChargingHistoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChargingHistoryViewModelFactory implements Factory<ChargingHistoryViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChargingHistoryViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The DataManager is resolved before the CompositeDisposable. If the module returns null,
   * checkNotNull throws NullPointerException with the message below rather than passing null on.
   */
  @Override
  public ChargingHistoryViewModel get() {
    return Preconditions.checkNotNull(
        module.provideChargingHistoryViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargingHistoryViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChargingHistoryViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module directly with the given instances, with no provider lookup and no null check.
   */
  public static ChargingHistoryViewModel provideChargingHistoryViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideChargingHistoryViewModel(dataManager, compositeDisposable);
  }
}
