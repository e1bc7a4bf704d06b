/*
 * Produces AllBusinessTypeViewModel objects for Dagger. Each get() fetches a DataManager and a
 * CompositeDisposable from the held providers and passes both to
 * MineViewModelProvider.obtainAllBusinessTypeViewModel, and the constructor and create() only wire
 * up those three references.
 */
package com.belsaren.tab.minelibrary.di;

import com.galrato.basemodule.data.DataManager;
import com.belsaren.tab.minelibrary.model.AllBusinessTypeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AllBusinessTypeViewModelFactory implements Factory<AllBusinessTypeViewModel> {
  private final MineViewModelProvider module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * No argument is checked here; a null module or provider only fails later, when get()
   * dereferences it.
   */
  public AllBusinessTypeViewModelFactory(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Calls the module on every request without caching, so whether instances are shared depends on
   * the module and providers. A null return throws NullPointerException.
   */
  @Override
  public AllBusinessTypeViewModel get() {
    return Preconditions.checkNotNull(
        module.obtainAllBusinessTypeViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllBusinessTypeViewModel> create(
      MineViewModelProvider module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AllBusinessTypeViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }
}
