/*
 * Supplies WorkBusRelationViewModel instances to Dagger. Each get() takes a DataManager and a
 * CompositeDisposable from the stored providers and hands them to
 * MineViewModelProvider.obtainWorkBusRelationViewModel, and the factory keeps only the module and
 * these providers.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkBusRelationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkBusRelationViewModelFactory implements Factory<WorkBusRelationViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkBusRelationViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Providers and the module are called afresh every time, so this class does not decide whether
   * the view model is shared. A null result throws NullPointerException with the given text.
   */
  @Override
  public WorkBusRelationViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainWorkBusRelationViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned as Factory.
   */
  public static Factory<WorkBusRelationViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkBusRelationViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
