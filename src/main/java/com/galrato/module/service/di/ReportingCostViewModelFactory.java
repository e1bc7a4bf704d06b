/*
 * Builds ReportingCostViewModel objects on demand by forwarding to the module's
 * provideReportingCostViewModel. The factory keeps the module plus providers for DataManager and
 * CompositeDisposable. get resolves both providers at call time, routes them through the static
 * proxy, and refuses a null view model. create offers the same construction as a static call.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.ReportingCostViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReportingCostViewModelFactory implements Factory<ReportingCostViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ReportingCostViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override

  public ReportingCostViewModel get() {
    // Both providers are queried on every get, not once at construction. A null returned by the
    // module makes checkNotNull throw a NullPointerException with the given text.
    return Preconditions.checkNotNull(proxyProvideReportingCostViewModel(module, dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportingCostViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Returns a new factory wrapping the same three collaborators. No view model is created here.
    return new ReportingCostViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  public static ReportingCostViewModel proxyProvideReportingCostViewModel(
      ServiceViewModelModule instance, DataManager dataManager,
      CompositeDisposable compositeDisposable) {
    // Plain static forwarding call, usable with concrete DataManager and CompositeDisposable
    // values instead of providers.
    return instance.provideReportingCostViewModel(dataManager, compositeDisposable);
  }
}
