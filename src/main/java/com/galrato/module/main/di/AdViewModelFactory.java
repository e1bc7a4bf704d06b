/*
 * Supplies an AdViewModel on request by pulling a DataManager and a CompositeDisposable from their
 * providers and handing both to MainModule.provideAdViewModel. A null result is rejected.
 */
package com.galrato.module.main.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.main.viewmodel.AdViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AdViewModelFactory implements Factory<AdViewModel> {
  private final MainModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AdViewModelFactory(
      MainModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AdViewModel get() {
    // Each call reads both providers again and asks the module again, so nothing is cached here.
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideAdViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry that only calls the constructor. The three arguments are stored as given, with no
   * null checks.
   */
  public static Factory<AdViewModel> create(
      MainModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AdViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
