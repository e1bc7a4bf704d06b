/*
 * Supplies CommonViewModel instances to Dagger through
 * ServiceViewModelModule.provideCommonViewModel, feeding it a DataManager and a
 * CompositeDisposable taken from stored Providers. The providers are read only inside get(). As a
 * result, every request resolves the dependencies again and calls the module again.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.model.CommonViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CommonViewModelFactory implements Factory<CommonViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CommonViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * If the module yields null, checkNotNull throws NullPointerException with the quoted message,
   * so the caller never receives null.
   */
  @Override
  public CommonViewModel get() {
    return Preconditions.checkNotNull(
        module.provideCommonViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CommonViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Bypasses the providers and the null check and forwards the given instances straight to the
   * module.
   */
  public static CommonViewModel provideCommonViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideCommonViewModel(dataManager, compositeDisposable);
  }
}
