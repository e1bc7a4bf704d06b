/*
 * Creates LoginPwdViewModel objects for a Dagger graph: get() obtains a DataManager and a
 * CompositeDisposable from their providers and passes them to
 * SettingsViewModelModule.provideLoginPwdViewModel. None of the three stored references is
 * validated at construction.
 */
package com.galrato.module.settings.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.settings.viewmodel.LoginPwdViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPwdViewModelFactory implements Factory<LoginPwdViewModel> {
  private final SettingsViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LoginPwdViewModelFactory(
      SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LoginPwdViewModel get() {
    // Both providers are consulted on each request, DataManager first. If the module returns null,
    // a NullPointerException with the message below is thrown instead.
    return Preconditions.checkNotNull(
        module.provideLoginPwdViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPwdViewModel> create(
      SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Wraps the constructor without extra logic.
    return new LoginPwdViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /** Proxies {@link SettingsViewModelModule#provideLoginPwdViewModel(DataManager, CompositeDisposable)}. */
  public static LoginPwdViewModel proxyProvideLoginPwdViewModel(
      SettingsViewModelModule instance,
      DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    // Skips the providers and the null check, so the module's return value reaches the caller even
    // when it is null.
    return instance.provideLoginPwdViewModel(dataManager, compositeDisposable);
  }
}
