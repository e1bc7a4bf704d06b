/*
 * Dagger factory for ControlPasswordViewModel. get() draws a DataManager and a CompositeDisposable
 * from their providers and passes both to VerifyModule.provideControlPasswordViewModel, rejecting
 * a null result. The static proxy calls the same module method with caller-supplied arguments and
 * no null check.
 */
package com.galrato.basemodule.ui.verify;

import com.galrato.basemodule.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ControlPasswordViewModelFactory implements Factory<ControlPasswordViewModel> {
  private final VerifyModule module;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Queried once per get() call and never cached here.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ControlPasswordViewModelFactory(VerifyModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ControlPasswordViewModel get() {
    // VerifyModule uses these provider values only when its ViewModelStore has no
    // ControlPasswordViewModel yet; otherwise the stored instance comes back and the new values go
    // unused.
    return Preconditions.checkNotNull(module.provideControlPasswordViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ControlPasswordViewModel> create(VerifyModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Equivalent to calling the constructor.
    return new ControlPasswordViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Proxies {@link VerifyModule#provideControlPasswordViewModel(DataManager, CompositeDisposable)}.
   */
  public static ControlPasswordViewModel proxyProvideControlPasswordViewModel(VerifyModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideControlPasswordViewModel(dataManager, compositeDisposable);
  }
}
