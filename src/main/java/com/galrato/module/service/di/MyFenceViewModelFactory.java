/*
 * Supplies MyFenceViewModel instances to Dagger by passing a DataManager and a
 * CompositeDisposable, each read from its Provider, to
 * ServiceViewModelModule.provideMyFenceViewModel. The providers are left untouched until get().
 * Each get() call resolves them again and asks the module again.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.MyFenceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyFenceViewModelFactory implements Factory<MyFenceViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyFenceViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The dependencies are resolved in argument order. If the module returns null, checkNotNull
   * throws NullPointerException with the message below, so null never leaves this method.
   */
  @Override
  public MyFenceViewModel get() {
    return Preconditions.checkNotNull(
        module.provideMyFenceViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyFenceViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyFenceViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Hands the given instances to the module directly, without provider lookups or the null check.
   */
  public static MyFenceViewModel provideMyFenceViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideMyFenceViewModel(dataManager, compositeDisposable);
  }
}
