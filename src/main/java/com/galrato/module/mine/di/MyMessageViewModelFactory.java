/*
 * Supplies MyMessageViewModel instances for Dagger. It keeps MineViewModelModule with DataManager
 * and CompositeDisposable providers, and every get() resolves both and passes them to
 * provideMyMessageViewModel.
 */
package com.galrato.module.mine.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyMessageViewModelFactory implements Factory<MyMessageViewModel> {
  private final MineViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyMessageViewModelFactory(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyMessageViewModel get() {
    // The DataManager provider is called before the CompositeDisposable provider, following Java's
    // left-to-right argument evaluation. The module runs on each call with no caching, and a null
    // return triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyMessageViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; no provider is touched yet.
   */
  public static Factory<MyMessageViewModel> create(MineViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyMessageViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Calls the module with given values and skips the null check that get() has.
   */
  public static MyMessageViewModel provideMyMessageViewModel(MineViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideMyMessageViewModel(dataManager, compositeDisposable);
  }
}
