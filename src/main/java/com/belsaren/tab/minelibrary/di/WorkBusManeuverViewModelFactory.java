/*
 * Creates WorkBusManeuverViewModel instances for Dagger. At each get(), the stored providers
 * supply a DataManager and a CompositeDisposable, which go to
 * MineViewModelProvider.obtainWorkBusManeuverViewModel, and the result is checked for null before
 * it is returned.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkBusManeuverViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkBusManeuverViewModelFactory implements Factory<WorkBusManeuverViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkBusManeuverViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * A fresh provider lookup and module call happen per request, so sharing depends only on the
   * module and the providers. A null from the module becomes a NullPointerException with this
   * message.
   */
  @Override
  public WorkBusManeuverViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainWorkBusManeuverViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as Factory.
   */
  public static Factory<WorkBusManeuverViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkBusManeuverViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
