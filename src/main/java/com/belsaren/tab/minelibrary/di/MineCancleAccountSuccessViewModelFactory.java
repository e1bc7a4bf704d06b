/*
 * Produces MineCancleAccountSuccessViewModel objects for Dagger. Whenever get() runs, the stored
 * DataManager and CompositeDisposable providers are queried and their values go to
 * MineViewModelProvider.obtainMineCancleAccountSuccessViewModel, so the factory itself holds just
 * the module and these two providers.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.MineCancleAccountSuccessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineCancleAccountSuccessViewModelFactory implements Factory<MineCancleAccountSuccessViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MineCancleAccountSuccessViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The providers and the module are called again on each request, so the factory does not decide
   * whether results are shared. checkNotNull turns a null result into a NullPointerException with
   * the message given.
   */
  @Override
  public MineCancleAccountSuccessViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainMineCancleAccountSuccessViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the Factory interface.
   */
  public static Factory<MineCancleAccountSuccessViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineCancleAccountSuccessViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
