/*
 * Hands out AllBusinessViewModel instances via Dagger's Factory by calling
 * MineViewModelProvider.obtainAllBusinessViewModel with a DataManager and a CompositeDisposable
 * pulled from the stored providers. Only the module and the two providers are kept, and each
 * request goes through them again.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.AllBusinessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AllBusinessViewModelFactory implements Factory<AllBusinessViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AllBusinessViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The DataManager provider is read first, then the CompositeDisposable provider, and then the
   * module is called. A null result is rejected with a NullPointerException that carries this
   * message.
   */
  @Override
  public AllBusinessViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainAllBusinessViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory equal to the constructor, returning the interface type.
   */
  public static Factory<AllBusinessViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AllBusinessViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
