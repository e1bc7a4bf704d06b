/*
 * Builds MineCancleAccountViewModel instances through Dagger's Factory by calling
 * MineViewModelProvider.obtainMineCancleAccountViewModel with a DataManager and a
 * CompositeDisposable from the held providers. Construction only records these references; each
 * get() repeats the full provider-then-module sequence.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.MineCancleAccountViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineCancleAccountViewModelFactory implements Factory<MineCancleAccountViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MineCancleAccountViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The DataManager is obtained before the CompositeDisposable, and then the module builds the
   * result. A null return is not passed through: it throws NullPointerException with this message.
   */
  @Override
  public MineCancleAccountViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainMineCancleAccountViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as new with these three arguments, typed as Factory.
   */
  public static Factory<MineCancleAccountViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineCancleAccountViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
