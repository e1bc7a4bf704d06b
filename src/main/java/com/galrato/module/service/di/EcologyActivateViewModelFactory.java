/*
 * Supplies EcologyActivateViewModel instances to Dagger by handing a DataManager and a
 * CompositeDisposable, both read from stored Providers, to
 * ServiceViewModelModule.provideEcologyActivateViewModel. The providers stay untouched until
 * get(). Every get() then resolves them afresh and calls the module again, because nothing is
 * cached in this class.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.EcologyActivateViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EcologyActivateViewModelFactory implements Factory<EcologyActivateViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EcologyActivateViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The arguments are resolved in order, DataManager before CompositeDisposable. If the module
   * returns null, checkNotNull raises NullPointerException with the quoted text.
   */
  @Override
  public EcologyActivateViewModel get() {
    return Preconditions.checkNotNull(
        module.provideEcologyActivateViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EcologyActivateViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EcologyActivateViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Direct path to the module for callers that already hold the dependencies; it skips the null
   * check done in get().
   */
  public static EcologyActivateViewModel provideEcologyActivateViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideEcologyActivateViewModel(dataManager, compositeDisposable);
  }
}
