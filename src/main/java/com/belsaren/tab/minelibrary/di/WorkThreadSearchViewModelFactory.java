/*
 * Dagger factory that builds a WorkThreadSearchViewModel on demand: each get() asks both providers
 * for a DataManager and a CompositeDisposable and passes them to the module's
 * obtainWorkThreadSearchViewModel, refusing a null result.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkThreadSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkThreadSearchViewModelFactory
    implements Factory<WorkThreadSearchViewModel> {
  /**
   * Module whose obtain method does the construction; get() calls it on every request.
   */
  private final MineViewModelProvider module;

  /**
   * Providers are only asked inside get(), so the factory can be made before its dependencies
   * exist.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkThreadSearchViewModelFactory(
      MineViewModelProvider module, Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<WorkThreadSearchViewModel> create(
      MineViewModelProvider module, Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkThreadSearchViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  @Override
  public WorkThreadSearchViewModel get() {
    // A null from the module throws NullPointerException with this message, so callers never get
    // null; whether two calls share a DataManager or CompositeDisposable depends on how the
    // providers are scoped.
    return Preconditions.checkNotNull(module.obtainWorkThreadSearchViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
