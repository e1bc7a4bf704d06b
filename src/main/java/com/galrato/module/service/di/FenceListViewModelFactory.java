/*
 * Supplies FenceListViewModel instances to Dagger by resolving a DataManager and a
 * CompositeDisposable from Providers and giving them to
 * ServiceViewModelModule.provideFenceListViewModel. Only references are kept at construction time.
 * The dependencies are fetched anew on each get() call, and the module is called again each time.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.FenceListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FenceListViewModelFactory implements Factory<FenceListViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FenceListViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The DataManager is resolved before the CompositeDisposable. A null from the module ends in a
   * NullPointerException carrying the quoted message.
   */
  @Override
  public FenceListViewModel get() {
    return Preconditions.checkNotNull(
        module.provideFenceListViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FenceListViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FenceListViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module with the caller's own instances; the providers and the null check in get()
   * are both bypassed.
   */
  public static FenceListViewModel provideFenceListViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideFenceListViewModel(dataManager, compositeDisposable);
  }
}
