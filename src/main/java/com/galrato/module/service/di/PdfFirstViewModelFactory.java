package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.PdfFirstViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies PdfFirstViewModel from ServiceViewModelModule. The data manager and disposable are
 * fetched only when get() runs.
 */
public final class PdfFirstViewModelFactory implements Factory<PdfFirstViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PdfFirstViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PdfFirstViewModel get() {
    // Both providers are resolved again, data manager first, and the module is called again on
    // each get(). A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePdfFirstViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdfFirstViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PdfFirstViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Passes ready values to the module and returns the result unchecked.
   */
  public static PdfFirstViewModel providePdfFirstViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.providePdfFirstViewModel(dataManager, compositeDisposable);
  }
}
