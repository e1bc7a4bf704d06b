/*
 * Supplies LoginPwdConViewModel instances to Dagger by combining a DataManager and a
 * CompositeDisposable, drawn from two providers, through
 * SettingsViewModelModule.provideLoginPwdConViewModel. Construction stores references only, and
 * every lookup waits until get().
 */
package com.galrato.module.settings.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.settings.viewmodel.LoginPwdConViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPwdConViewModelFactory implements Factory<LoginPwdConViewModel> {
  private final SettingsViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LoginPwdConViewModelFactory(
      SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LoginPwdConViewModel get() {
    // Runs the module method anew on every call, so repeated get() calls mean repeated module
    // calls. checkNotNull converts a null result into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideLoginPwdConViewModel(
            dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, exposed as a static factory that returns the Factory
   * interface type.
   */
  public static Factory<LoginPwdConViewModel> create(
      SettingsViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LoginPwdConViewModelFactory(
        module, dataManagerProvider, compositeDisposableProvider);
  }

  /** Proxies {@link SettingsViewModelModule#provideLoginPwdConViewModel(DataManager, CompositeDisposable)}. */
  public static LoginPwdConViewModel proxyProvideLoginPwdConViewModel(
      SettingsViewModelModule instance,
      DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    // Forwards the caller's arguments unchanged and returns the result as is, with no null check.
    return instance.provideLoginPwdConViewModel(dataManager, compositeDisposable);
  }
}
