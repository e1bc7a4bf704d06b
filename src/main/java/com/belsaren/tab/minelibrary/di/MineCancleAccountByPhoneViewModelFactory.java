/*
 * Supplies MineCancleAccountByPhoneViewModel instances to Dagger by delegating to
 * MineViewModelProvider.obtainMineCancleAccountByPhoneViewModel. Each get() gathers a DataManager
 * and a CompositeDisposable from the saved providers and passes them on, and nothing else is
 * stored or shared.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.MineCancleAccountByPhoneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineCancleAccountByPhoneViewModelFactory implements Factory<MineCancleAccountByPhoneViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Only stores the references. A null module or provider is not rejected here and would surface
   * as a NullPointerException in get().
   */
  public MineCancleAccountByPhoneViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Arguments are evaluated left to right, DataManager then CompositeDisposable, on every call,
   * with no caching. A null from the module throws NullPointerException with this message.
   */
  @Override
  public MineCancleAccountByPhoneViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainMineCancleAccountByPhoneViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineCancleAccountByPhoneViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineCancleAccountByPhoneViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
