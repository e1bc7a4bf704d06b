/*
 * Creates ClearAccountViewModel instances on demand for Dagger by feeding a DataManager and a
 * CompositeDisposable, taken from two providers, into
 * SettingsViewModelModule.provideClearAccountViewModel. The constructor only stores references,
 * and all dependency lookup happens inside get().
 */
package com.galrato.module.settings.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.settings.viewmodel.ClearAccountViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ClearAccountViewModelFactory implements Factory<ClearAccountViewModel> {
  private final SettingsViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Fields are final and set once. Neither provider is checked for null here, so a null provider
   * fails only when get() dereferences it.
   */
  public ClearAccountViewModelFactory(
      SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ClearAccountViewModel get() {
    // Each call resolves fresh values from both providers before invoking the module. A null
    // result is rejected with a NullPointerException rather than passed on.
    return Preconditions.checkNotNull(
        module.provideClearAccountViewModel(
            dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClearAccountViewModel> create(
      SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ClearAccountViewModelFactory(
        module, dataManagerProvider, compositeDisposableProvider);
  }

  /** Proxies {@link SettingsViewModelModule#provideClearAccountViewModel(DataManager, CompositeDisposable)}. */
  public static ClearAccountViewModel proxyProvideClearAccountViewModel(
      SettingsViewModelModule instance,
      DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    // Bypasses the providers and the null check, returning exactly what the module's method yields
    // for the given arguments.
    return instance.provideClearAccountViewModel(dataManager, compositeDisposable);
  }
}
