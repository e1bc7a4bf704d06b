/*
 * Supplies a PrivacyViewModel by pulling a DataManager and a CompositeDisposable from providers
 * into MainModule.providePrivacyViewModel. It follows the same pattern as AdViewModelFactory, and
 * a null result throws a NullPointerException.
 */
package com.galrato.module.main.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.main.viewmodel.PrivacyViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PrivacyViewModelFactory implements Factory<PrivacyViewModel> {
  private final MainModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PrivacyViewModelFactory(
      MainModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PrivacyViewModel get() {
    // Both providers are read on each call. Depending on the module, every get may therefore give
    // a separate view model with its own disposable.
    return Preconditions.checkNotNull(
        module.providePrivacyViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain wrapper over the constructor, with no argument checks.
   */
  public static Factory<PrivacyViewModel> create(
      MainModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PrivacyViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
