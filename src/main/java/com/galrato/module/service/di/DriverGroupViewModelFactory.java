/*
 * Supplies DriverGroupViewModel instances to Dagger by resolving a DataManager and a
 * CompositeDisposable from their Providers and passing them to
 * ServiceViewModelModule.provideDriverGroupViewModel. Construction only records the module and the
 * providers. The lookups happen inside get(), once for every instance requested.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.DriverGroupViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DriverGroupViewModelFactory implements Factory<DriverGroupViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DriverGroupViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The DataManager is fetched first, then the CompositeDisposable. A null return from the module
   * throws NullPointerException with the message below instead of being passed on.
   */
  @Override
  public DriverGroupViewModel get() {
    return Preconditions.checkNotNull(
        module.provideDriverGroupViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverGroupViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DriverGroupViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module with already-built dependencies; no provider is consulted and the result is
   * not checked for null.
   */
  public static DriverGroupViewModel provideDriverGroupViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideDriverGroupViewModel(dataManager, compositeDisposable);
  }
}
