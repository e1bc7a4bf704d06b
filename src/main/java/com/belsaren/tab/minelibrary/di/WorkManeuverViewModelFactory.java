/*
 * Builds WorkManeuverViewModel objects via Dagger's Factory by passing a DataManager and a
 * CompositeDisposable, pulled from stored providers, to
 * MineViewModelProvider.obtainWorkManeuverViewModel. The only state is the three final references
 * set at construction.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkManeuverViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkManeuverViewModelFactory implements Factory<WorkManeuverViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkManeuverViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The DataManager provider runs before the CompositeDisposable provider on each call, and no
   * result is cached. checkNotNull rejects a null from the module with a NullPointerException.
   */
  @Override
  public WorkManeuverViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainWorkManeuverViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shortcut for the constructor that exposes just the Factory type.
   */
  public static Factory<WorkManeuverViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkManeuverViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
