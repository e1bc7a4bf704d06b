/*
 * Supplies SoftUpdateViewModel to Dagger. Each get() call reads a DataManager and a
 * CompositeDisposable from providers, passes them to
 * SettingsViewModelModule.provideSoftUpdateViewModel and rejects a null result. create() and the
 * static provideSoftUpdateViewModel offer the same module call, one without calling the
 * constructor directly and one without providers.
 */
package com.galrato.module.settings.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.settings.viewmodel.SoftUpdateViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SoftUpdateViewModelFactory implements Factory<SoftUpdateViewModel> {
  private final SettingsViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SoftUpdateViewModelFactory(SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static Factory<SoftUpdateViewModel> create(SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SoftUpdateViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  @Override
  public SoftUpdateViewModel get() {
    // Providers are read anew on each call. The module returns the SoftUpdateViewModel already in
    // its owner's store when one exists, so repeated get() calls may yield the same object.
    SoftUpdateViewModel provided = module.provideSoftUpdateViewModel(dataManagerProvider.get(), compositeDisposableProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards ready arguments to the module, skipping both the providers and the null check that
   * get() applies.
   */
  public static SoftUpdateViewModel provideSoftUpdateViewModel(SettingsViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideSoftUpdateViewModel(dataManager, compositeDisposable);
  }
}
