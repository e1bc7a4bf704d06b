/*
 * Supplies WorkBusInforViewModel objects to Dagger by passing a DataManager and a
 * CompositeDisposable, fetched from stored providers, to
 * MineViewModelProvider.obtainWorkBusInforViewModel. The factory only holds references, and the
 * actual construction is left to the module.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkBusInforViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkBusInforViewModelFactory implements Factory<WorkBusInforViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * No null checks are made here; a missing module or provider shows up as a NullPointerException
   * inside get().
   */
  public WorkBusInforViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The DataManager is fetched before the CompositeDisposable on each call, and nothing is cached.
   * A null result throws NullPointerException.
   */
  @Override
  public WorkBusInforViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainWorkBusInforViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkBusInforViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkBusInforViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
