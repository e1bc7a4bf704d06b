/*
 * Dagger factory that produces an OperatingProfitViewModel on demand. On every get it asks both
 * providers for a fresh value, in argument order with the data manager first, and hands the pair
 * to the module's provideOperatingProfitViewModel. The module's result is null-checked and a null
 * throws NullPointerException. No view model is kept, so repeated gets return whatever the module
 * builds each time.
 */
package com.belsaren.tab.partnerlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.partnerlibrary.model.OperatingProfitViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OperatingProfitViewModelFactory implements Factory<OperatingProfitViewModel> {
  private final PartnerViewModelModule module;
  /**
   * Held, not resolved, so each get can receive a different DataManager if the provider returns
   * one.
   */
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OperatingProfitViewModelFactory(PartnerViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OperatingProfitViewModel get() {
    return Preconditions.checkNotNull(module.provideOperatingProfitViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OperatingProfitViewModel> create(PartnerViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OperatingProfitViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
