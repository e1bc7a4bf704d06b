/*
 * Creates RpaViewModel instances on request using ServiceViewModelModule.provideRpaViewModel. Two
 * providers are held alongside the module and resolved only when get runs. Their values reach the
 * module through the static proxy method. A null result ends in a NullPointerException instead of
 * being returned.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.RpaViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RpaViewModelFactory implements Factory<RpaViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RpaViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override

  public RpaViewModel get() {
    // Resolves DataManager first, then CompositeDisposable, on each call. checkNotNull turns a
    // null view model from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(proxyProvideRpaViewModel(module, dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RpaViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Static factory method; it only captures the arguments.
    return new RpaViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  public static RpaViewModel proxyProvideRpaViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    // Lets callers that already hold resolved dependencies invoke the module method without going
    // through providers.
    return instance.provideRpaViewModel(dataManager, compositeDisposable);
  }
}
