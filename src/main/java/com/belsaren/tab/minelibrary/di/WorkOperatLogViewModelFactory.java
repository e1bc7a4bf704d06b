/*
 * Creates WorkOperatLogViewModel instances for Dagger through
 * MineViewModelProvider.obtainWorkOperatLogViewModel, feeding it a DataManager and a
 * CompositeDisposable from the held providers. The constructor only records the module and
 * providers, and each get() runs the full lookup-and-build sequence again.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkOperatLogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkOperatLogViewModelFactory implements Factory<WorkOperatLogViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkOperatLogViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The arguments are evaluated left to right on every call, and nothing is remembered between
   * calls. If the module returns null, checkNotNull throws NullPointerException with this message.
   */
  @Override
  public WorkOperatLogViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainWorkOperatLogViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, typed as Factory.
   */
  public static Factory<WorkOperatLogViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkOperatLogViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
