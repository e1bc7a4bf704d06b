/*
 * Dagger factory that creates a RewardShoppingMallViewModel each time get is called. It draws a
 * DataManager and a CompositeDisposable from the supplied providers, passes them to the module's
 * provideRewardShoppingMallViewModel, and rejects a null result with NullPointerException. Both
 * providers are consulted anew on each call, and the factory stores no instance of its own.
 */
package com.belsaren.tab.partnerlibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.partnerlibrary.model.RewardShoppingMallViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RewardShoppingMallViewModelFactory implements Factory<RewardShoppingMallViewModel> {
  private final PartnerViewModelModule module;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RewardShoppingMallViewModelFactory(PartnerViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RewardShoppingMallViewModel get() {
    return Preconditions.checkNotNull(module.provideRewardShoppingMallViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it performs no null checks on the module or
   * the providers.
   */
  public static Factory<RewardShoppingMallViewModel> create(PartnerViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RewardShoppingMallViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
