/*
 * Yields ProvinceViewModel instances for Dagger. Each get() takes a DataManager and a
 * CompositeDisposable from the stored providers and passes them to
 * MineViewModelModule.provideProvinceViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.ProvinceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProvinceViewModelFactory implements Factory<ProvinceViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProvinceViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProvinceViewModel get() {
    // DataManager is resolved before CompositeDisposable, as arguments are evaluated left to
    // right. The module is consulted on every call, and a null return is turned into a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideProvinceViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor; no provider is called or checked here.
   */
  public static Factory<ProvinceViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProvinceViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module with ready values and returns its result unchecked, unlike get().
   */
  public static ProvinceViewModel provideProvinceViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideProvinceViewModel(dataManager, compositeDisposable);
  }
}
