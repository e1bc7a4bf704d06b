/*
 * Hands out WorkBusOneRecordViewModel objects through Dagger's Factory by calling
 * MineViewModelProvider.obtainWorkBusOneRecordViewModel with a DataManager and a
 * CompositeDisposable from the saved providers. Its three final fields hold all of its state, and
 * they are set once in the constructor.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkBusOneRecordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkBusOneRecordViewModelFactory implements Factory<WorkBusOneRecordViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkBusOneRecordViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The arguments are evaluated left to right, DataManager then CompositeDisposable, each time
   * get() runs, and earlier results are not kept. checkNotNull throws NullPointerException if the
   * module returns null.
   */
  @Override
  public WorkBusOneRecordViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainWorkBusOneRecordViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equal to new, returning the interface.
   */
  public static Factory<WorkBusOneRecordViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkBusOneRecordViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
