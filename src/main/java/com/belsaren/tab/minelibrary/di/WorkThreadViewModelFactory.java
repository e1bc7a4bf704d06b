/*
 * Dagger factory that builds a WorkThreadViewModel on demand: each get() asks both providers for a
 * DataManager and a CompositeDisposable and passes them to the module's obtainWorkThreadViewModel,
 * refusing a null result.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.WorkThreadViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkThreadViewModelFactory implements Factory<WorkThreadViewModel> {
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

  public WorkThreadViewModelFactory(MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<WorkThreadViewModel> create(MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkThreadViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  @Override
  public WorkThreadViewModel get() {
    // A null from the module throws NullPointerException with this message, so callers never get
    // null; whether calls share instances depends on provider scoping.
    return Preconditions.checkNotNull(module.obtainWorkThreadViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
