/*
 * Produces MyPersonViewModel objects for Dagger by handing a DataManager and a
 * CompositeDisposable, both read from their providers on each get(), to
 * MineViewModelModule.provideMyPersonViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyPersonViewModelFactory implements Factory<MyPersonViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyPersonViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyPersonViewModel get() {
    // DataManager is fetched first, then CompositeDisposable, in Java's left-to-right order.
    // Nothing is stored between calls, and a null from the module is rejected with a
    // NullPointerException carrying this text.
    return Preconditions.checkNotNull(
        module.provideMyPersonViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the providers are not resolved here.
   */
  public static Factory<MyPersonViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyPersonViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Uses the module directly with resolved values; unlike get() it lets a null result through.
   */
  public static MyPersonViewModel provideMyPersonViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideMyPersonViewModel(dataManager, compositeDisposable);
  }
}
