/*
 * Supplies ServiceViewModel for injection by forwarding to
 * ServiceViewModelModule.provideServiceViewModel. The factory stores the module and two providers
 * and touches none of them until get is called. At that point it resolves DataManager and
 * CompositeDisposable, calls the module via the static proxy, and throws if the module produced
 * null.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.ServiceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ServiceViewModelFactory implements Factory<ServiceViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ServiceViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override

  public ServiceViewModel get() {
    // The providers are resolved on every get call. A null from the module triggers a
    // NullPointerException with this message rather than a null return.
    return Preconditions.checkNotNull(proxyProvideServiceViewModel(module, dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Same as calling the constructor; only references are kept.
    return new ServiceViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  public static ServiceViewModel proxyProvideServiceViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    // Direct module call with resolved values, bypassing the providers.
    return instance.provideServiceViewModel(dataManager, compositeDisposable);
  }
}
