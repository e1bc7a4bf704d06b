/*
 * Supplies MineFansListViewModel objects via Dagger's Factory by delegating to
 * MineViewModelProvider.obtainMineFansListViewModel, giving it a DataManager and a
 * CompositeDisposable from the stored providers. The constructor only saves the module and
 * providers for later use in get().
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.MineFansListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineFansListViewModelFactory implements Factory<MineFansListViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MineFansListViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Each request re-reads both providers, DataManager first, and calls the module again.
   * checkNotNull rejects a null result with a NullPointerException carrying this text.
   */
  @Override
  public MineFansListViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainMineFansListViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed as Factory.
   */
  public static Factory<MineFansListViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineFansListViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
