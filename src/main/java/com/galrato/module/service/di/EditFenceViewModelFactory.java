/*
 * Supplies EditFenceViewModel instances to Dagger by passing a DataManager and a
 * CompositeDisposable, each taken from its Provider, to
 * ServiceViewModelModule.provideEditFenceViewModel. The constructor stores the providers without
 * calling them. Every get() resolves them again and asks the module for a fresh result.
 */
package com.galrato.module.service.di;

import com.galrato.basemodule.data.DataManager;
import com.galrato.module.service.viewmodel.EditFenceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditFenceViewModelFactory implements Factory<EditFenceViewModel> {
  private final ServiceViewModelModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditFenceViewModelFactory(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * If the module hands back null, checkNotNull throws NullPointerException with the message
   * below, so get() never returns null.
   */
  @Override
  public EditFenceViewModel get() {
    return Preconditions.checkNotNull(
        module.provideEditFenceViewModel(dataManagerProvider.get(), compositeDisposableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditFenceViewModel> create(ServiceViewModelModule module,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditFenceViewModelFactory(module, dataManagerProvider, compositeDisposableProvider);
  }

  /**
   * Forwards the supplied dependencies to the module without any provider lookup or null check.
   */
  public static EditFenceViewModel provideEditFenceViewModel(ServiceViewModelModule instance,
      DataManager dataManager, CompositeDisposable compositeDisposable) {
    return instance.provideEditFenceViewModel(dataManager, compositeDisposable);
  }
}
