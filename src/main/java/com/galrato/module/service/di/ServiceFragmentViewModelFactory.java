/*
 * Produces ServiceFragmentViewModel instances for injection by calling the module's
 * provideServiceFragmentViewModel. The module and the DataManager and CompositeDisposable
 * providers are fixed at construction. Each get resolves the providers afresh and sends the values
 * through the static proxy. The result is checked for null, so a module returning null fails with
 * a NullPointerException.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.ServiceFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ServiceFragmentViewModelFactory implements Factory<ServiceFragmentViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ServiceFragmentViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override

  public ServiceFragmentViewModel get() {
    // checkNotNull passes a non-null view model through unchanged and throws a
    // NullPointerException with this text otherwise. Providers are consulted per call.
    return Preconditions.checkNotNull(proxyProvideServiceFragmentViewModel(module, dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceFragmentViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Static shortcut for the constructor; construction has no side effects beyond storing
    // references.
    return new ServiceFragmentViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  public static ServiceFragmentViewModel proxyProvideServiceFragmentViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    // Static so the module call can be made with concrete arguments, independent of any factory
    // instance.
    return instance.provideServiceFragmentViewModel(dataManager, compositeDisposable);
  }
}
