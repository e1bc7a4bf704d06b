/*
 * Builds PwdFragmentViewModel instances for dependency injection by passing a DataManager and a
 * CompositeDisposable from their providers to VerifyModule.providePwdFragmentViewModel.
 */
package com.galrato.basemodule.ui.verify;

import com.galrato.basemodule.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PwdFragmentViewModelFactory implements Factory<PwdFragmentViewModel> {
  private final VerifyModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PwdFragmentViewModelFactory(VerifyModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PwdFragmentViewModel get() {
    // Each call pulls fresh values from both providers and delegates to the module; a null result
    // throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.providePwdFragmentViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the new factory typed as its
   * Factory interface.
   */
  public static Factory<PwdFragmentViewModel> create(VerifyModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PwdFragmentViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module method directly with already-resolved arguments, skipping the providers and
   * the null check done in get.
   */
  public static PwdFragmentViewModel proxyProvidePwdFragmentViewModel(VerifyModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    return instance.providePwdFragmentViewModel(dataManager, compositeDisposable);
  }
}
