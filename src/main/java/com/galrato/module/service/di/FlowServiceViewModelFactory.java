/*
 * Supplies FlowServiceViewModel instances to Dagger by taking a DataManager and a
 * CompositeDisposable from stored Providers and passing them to
 * ServiceViewModelModule.provideFlowServiceViewModel. The providers are read only inside get(). As
 * a result, each request resolves both dependencies again and calls the module again.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.FlowServiceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FlowServiceViewModelFactory implements Factory<FlowServiceViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public FlowServiceViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Arguments are evaluated left to right. If the module returns null, checkNotNull throws
   * NullPointerException with the message below rather than letting null reach the caller.
   */
  @Override
  public FlowServiceViewModel get() {
    return Preconditions.checkNotNull(
        module.provideFlowServiceViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlowServiceViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FlowServiceViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Skips the providers and the null check, passing the given dependencies straight to the module.
   */
  public static FlowServiceViewModel provideFlowServiceViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideFlowServiceViewModel(dataManager, compositeDisposable);
  }
}
