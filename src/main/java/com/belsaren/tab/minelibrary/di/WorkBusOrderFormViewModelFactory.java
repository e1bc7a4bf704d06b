/*
 * Produces WorkBusOrderFormViewModel objects for Dagger by delegating to
 * MineViewModelProvider.obtainWorkBusOrderFormViewModel, which receives a DataManager and a
 * CompositeDisposable read from the held providers. Construction just stores those references for
 * get() to use.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkBusOrderFormViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkBusOrderFormViewModelFactory implements Factory<WorkBusOrderFormViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The references are not validated, so a null provider fails only when get() calls it.
   */
  public WorkBusOrderFormViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Both providers are queried again on every call, DataManager first, with no caching. A null
   * module result is turned into a NullPointerException with this message.
   */
  @Override
  public WorkBusOrderFormViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainWorkBusOrderFormViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkBusOrderFormViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkBusOrderFormViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
