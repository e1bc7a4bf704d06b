/*
 * Supplies AddWorkThreadViewModel instances through Dagger's Factory interface by delegating to
 * MineViewModelProvider.obtainAddWorkThreadViewModel. A DataManager and a CompositeDisposable are
 * drawn from their providers at each request, so this class keeps no state beyond the module and
 * the two providers.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.AddWorkThreadViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddWorkThreadViewModelFactory implements Factory<AddWorkThreadViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddWorkThreadViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the DataManager provider runs before the
   * CompositeDisposable one. A null from the module becomes a NullPointerException carrying this
   * message.
   */
  @Override
  public AddWorkThreadViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainAddWorkThreadViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor, typed as Factory.
   */
  public static Factory<AddWorkThreadViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddWorkThreadViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
