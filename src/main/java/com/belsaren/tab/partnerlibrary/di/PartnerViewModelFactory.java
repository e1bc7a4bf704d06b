/*
 * Dagger factory for the PartnerViewModel used by the partner main screen. get resolves a
 * DataManager and a CompositeDisposable through its providers and passes them to the module's
 * providePartnerViewModel. It throws NullPointerException when the module returns null. The
 * factory keeps no result, so sharing or reuse is left to the providers and the module.
 */
package com.belsaren.tab.partnerlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.partnerlibrary.model.PartnerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PartnerViewModelFactory implements Factory<PartnerViewModel> {
  private final PartnerViewModelModule module;
  private final Provider<DataManager> dataManagerProvider;
  /**
   * Read on every get, so each new view model may be given its own disposable container.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PartnerViewModelFactory(PartnerViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PartnerViewModel get() {
    return Preconditions.checkNotNull(module.providePartnerViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerViewModel> create(PartnerViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PartnerViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
