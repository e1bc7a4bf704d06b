/*
 * Hands out MineCouponFragmentViewModel objects for Dagger by passing a DataManager and a
 * CompositeDisposable, pulled from stored providers, to
 * MineViewModelProvider.obtainMineCouponFragmentViewModel. The three final fields are the only
 * state, and they are set once in the constructor.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.MineCouponFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineCouponFragmentViewModelFactory implements Factory<MineCouponFragmentViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MineCouponFragmentViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Nothing is memoized: each call queries both providers and the module anew. If the module
   * yields null, checkNotNull throws NullPointerException rather than returning it.
   */
  @Override
  public MineCouponFragmentViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainMineCouponFragmentViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper that returns the factory as its interface type.
   */
  public static Factory<MineCouponFragmentViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineCouponFragmentViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
