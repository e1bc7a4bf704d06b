/*
 * Creates MineCouponViewModel instances for Dagger through
 * MineViewModelProvider.obtainMineCouponViewModel. On every get(), a DataManager and a
 * CompositeDisposable are read from the held providers and passed to the module, and the class
 * keeps no other data.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.MineCouponViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineCouponViewModelFactory implements Factory<MineCouponViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Stores the references without checking them, so a null provider only fails once get() calls
   * it.
   */
  public MineCouponViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Providers are evaluated left to right on each call, with no caching. A null module result
   * raises NullPointerException with this message.
   */
  @Override
  public MineCouponViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainMineCouponViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineCouponViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineCouponViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
