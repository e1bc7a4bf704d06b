/*
 * Supplies AccountSecurityViewModel to Dagger. Each get() call pulls a DataManager and a
 * CompositeDisposable from their providers, passes them to
 * SettingsViewModelModule.provideAccountSecurityViewModel and rejects a null result. The static
 * create method and the static provideAccountSecurityViewModel helper reach the same module call
 * without the caller building the factory or holding the providers.
 */
package com.galrato.module.settings.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.settings.viewmodel.AccountSecurityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountSecurityViewModelFactory implements Factory<AccountSecurityViewModel> {
  private final SettingsViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AccountSecurityViewModelFactory(SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static Factory<AccountSecurityViewModel> create(SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AccountSecurityViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  @Override
  public AccountSecurityViewModel get() {
    // Both providers are read on every call, so a provider that makes new objects yields a fresh
    // CompositeDisposable each time. The module then decides whether a new view model is built or
    // one already in its owner's store is returned.
    AccountSecurityViewModel provided = module.provideAccountSecurityViewModel(dataManagerProvider.get(), compositeDisposableProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes ready arguments straight to the module, skipping the providers and the null check that
   * get() applies.
   */
  public static AccountSecurityViewModel provideAccountSecurityViewModel(
      SettingsViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return instance.provideAccountSecurityViewModel(dataManager, compositeDisposable);
  }
}
