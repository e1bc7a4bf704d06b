package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.OtaSetViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies OtaSetViewModel from ServiceViewModelModule. Providers are kept, so dependencies are
 * looked up per get().
 */
public final class OtaSetViewModelFactory implements Factory<OtaSetViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OtaSetViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OtaSetViewModel get() {
    // Each call asks both providers again and calls the module again. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOtaSetViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtaSetViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OtaSetViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Module call with resolved values; the result is returned without a null check.
   */
  public static OtaSetViewModel provideOtaSetViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideOtaSetViewModel(dataManager, compositeDisposable);
  }
}
